/*
 * Separates plain posts from analysis posts; the string values repeat the constant names.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class PostType(
  public val `value`: String,
) {
  POST_TYPE_UNSPECIFIED("POST_TYPE_UNSPECIFIED"),
  POST_TYPE_POST("POST_TYPE_POST"),
  POST_TYPE_ANALYSIS("POST_TYPE_ANALYSIS"),
}
