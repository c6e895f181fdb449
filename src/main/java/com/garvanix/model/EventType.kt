/*
 * Has no key annotations, so the JSON keys must literally be id and name.
 */
package com.garvanix.model

data class EventType(
	val id:Int? = null,
	val name: String? = null
)
