/*
 * Contract a Hilt component implements to inject dependencies into OtpVerifyActivity.
 */
package com.garvanix.view.activities;

public interface OtpVerifyActivity_GeneratedInjector {
  void injectOtpVerifyActivity(OtpVerifyActivity otpVerifyActivity);
}
