package com.norrivia.multiplatform.data.core.analytics.generated

/**
 * Records whether a registration succeeded or failed; each constant stores its own name as its
 * string value.
 */
public enum class RegistrationResult(
  public val `value`: String,
) {
  REGISTRATION_RESULT_UNSPECIFIED("REGISTRATION_RESULT_UNSPECIFIED"),
  REGISTRATION_RESULT_SUCCESS("REGISTRATION_RESULT_SUCCESS"),
  REGISTRATION_RESULT_FAIL("REGISTRATION_RESULT_FAIL"),
}
