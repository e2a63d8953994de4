package com.norrivia.multiplatform.data.core.analytics.generated

/**
 * Kind of content lander; no caller names a specific one yet.
 */
public enum class ContentLanderType(
  public val `value`: String,
) {
  CONTENT_LANDER_TYPE_UNSPECIFIED("CONTENT_LANDER_TYPE_UNSPECIFIED"),
}
