/*
 * Holds a trustee's fields, all nullable; implementing Serializable allows Java object
 * serialization of instances.
 */
package com.garvanix.model.response

import java.io.Serializable

data class TrusteeDetails(
    val id: Int?,
    val full_name: String?,
    val phone: String?,
    val image: String?,
    val trustee_access_code: String?,
    val user_id: Int?
) : Serializable
