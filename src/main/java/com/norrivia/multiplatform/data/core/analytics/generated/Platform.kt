/*
 * Names client and backend platforms; each constant's string value equals its name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class Platform(
  public val `value`: String,
) {
  UNSPECIFIED("UNSPECIFIED"),
  IOS("IOS"),
  ANDROID("ANDROID"),
  WEB_MOBILE("WEB_MOBILE"),
  WEB_DESKTOP("WEB_DESKTOP"),
  BACKEND("BACKEND"),
}
