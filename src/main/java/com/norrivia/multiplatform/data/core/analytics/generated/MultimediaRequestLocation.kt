/*
 * Lists where a multimedia request comes from; every constant carries a string value matching its
 * own name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class MultimediaRequestLocation(
  public val `value`: String,
) {
  MULTIMEDIA_REQUEST_LOCATION_UNSPECIFIED("MULTIMEDIA_REQUEST_LOCATION_UNSPECIFIED"),
  SCOREBOARD("SCOREBOARD"),
  TICKET("TICKET"),
  EVENT_LIST("EVENT_LIST"),
  NAVIGATION("NAVIGATION"),
}
