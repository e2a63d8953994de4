/*
 * Distinguishes received notifications from opened ones, plus an unspecified case, each tied to an
 * identical string value.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class NotificationType(
  public val `value`: String,
) {
  NOTIFICATION_TYPE_UNSPECIFIED("NOTIFICATION_TYPE_UNSPECIFIED"),
  NOTIFICATION_TYPE_RECEIVE("NOTIFICATION_TYPE_RECEIVE"),
  NOTIFICATION_TYPE_OPEN("NOTIFICATION_TYPE_OPEN"),
}
