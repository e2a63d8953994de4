/*
 * Lists the corner positions for multimedia, each carrying a string value spelled exactly like its
 * constant name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class MultimediaPosition(
  public val `value`: String,
) {
  MULTIMEDIA_POSITION_UNSPECIFIED("MULTIMEDIA_POSITION_UNSPECIFIED"),
  UPPER_LEFT("UPPER_LEFT"),
  LOWER_LEFT("LOWER_LEFT"),
  UPPER_RIGHT("UPPER_RIGHT"),
  LOWER_RIGHT("LOWER_RIGHT"),
}
