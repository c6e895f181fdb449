package com.garvanix.model

/**
 * geocode-address returns the same address fields as a user's address.
 */
typealias LocationData = UserAddress
