/*
 * Lists how a session is attributed, each constant carrying a string value identical to its name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class SessionAttributionType(
  public val `value`: String,
) {
  /**
   * Declared first, so its ordinal is 0.
   */
  SESSION_ATTRIBUTION_TYPE_UNSPECIFIED("SESSION_ATTRIBUTION_TYPE_UNSPECIFIED"),
  SESSION_ATTRIBUTION_TYPE_PUSH_NOTIFICATION("SESSION_ATTRIBUTION_TYPE_PUSH_NOTIFICATION"),
  SESSION_ATTRIBUTION_TYPE_AF_LINK("SESSION_ATTRIBUTION_TYPE_AF_LINK"),
  SESSION_ATTRIBUTION_TYPE_DEEP_LINK("SESSION_ATTRIBUTION_TYPE_DEEP_LINK"),
}
