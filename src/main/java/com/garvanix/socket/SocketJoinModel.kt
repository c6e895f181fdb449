/*
 * Carries four nullable integer fields, each null unless set at construction.
 */
package com.garvanix.socket

data class SocketJoinModel (
    var sender_id: Int? = null,
    var receiver_id: Int? = null,
    var type: Int? = null,
    var event_id: Int? = null,
)
