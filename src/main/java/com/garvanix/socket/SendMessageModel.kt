/*
 * Bundles route, Header and ChatNewModel values, each nullable and defaulting to null.
 */
package com.garvanix.socket

data class SendMessageModel(
    var route: String? = null,
    var headers: Header? = null,
    var param: ChatNewModel? = null
)
