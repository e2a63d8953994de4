/*
 * Enumerates period codes, each paired with a string value identical to its constant name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class Period(
  public val `value`: String,
) {
  PERIOD_UNSPECIFIED("PERIOD_UNSPECIFIED"),
  PERIOD_ALL("PERIOD_ALL"),
  PERIOD_H1("PERIOD_H1"),
  PERIOD_H2("PERIOD_H2"),
  PERIOD_ET1("PERIOD_ET1"),
  PERIOD_ET2("PERIOD_ET2"),
}
