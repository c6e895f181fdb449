package com.garvanix.model

/**
 * The "data" of add-favorite-vendor; no field of it is read.
 */
class FavVendors
