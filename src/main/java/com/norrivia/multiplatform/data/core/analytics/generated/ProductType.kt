package com.norrivia.multiplatform.data.core.analytics.generated

/**
 * Product kinds, each with a string value equal to its name.
 */
public enum class ProductType(
  public val `value`: String,
) {
  PRODUCT_TYPE_UNSPECIFIED("PRODUCT_TYPE_UNSPECIFIED"),
  SPORTS("SPORTS"),
  GAMING("GAMING"),
}
