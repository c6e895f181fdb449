package com.garvanix.model

/**
 * Reply of verify-otp; only the shared success and message fields are read.
 */
class VerifyOtpModel : BaseResponseModel()
