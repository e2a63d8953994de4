package com.norrivia.multiplatform.data.core.analytics.generated

/**
 * Lists registration methods, each paired with a string value spelled identically to its constant
 * name.
 */
public enum class RegistrationType(
  public val `value`: String,
) {
  /**
   * Declared first, so its ordinal is 0.
   */
  REGISTRATION_TYPE_UNSPECIFIED("REGISTRATION_TYPE_UNSPECIFIED"),
  REGISTRATION_TYPE_STANDARD("REGISTRATION_TYPE_STANDARD"),
  REGISTRATION_TYPE_MOJEID("REGISTRATION_TYPE_MOJEID"),
  REGISTRATION_TYPE_ITS_ME("REGISTRATION_TYPE_ITS_ME"),
}
