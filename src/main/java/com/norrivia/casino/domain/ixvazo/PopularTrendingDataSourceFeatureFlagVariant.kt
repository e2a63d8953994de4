/*
 * Lists three feature-flag variants, each tied to a lowercase string value.
 */
package com.norrivia.casino.domain.ixvazo

enum class PopularTrendingDataSourceFeatureFlagVariant(val value: String) {
    CMS("cms"),
    SNOWFLAKE("snowflake"),
    QWAK("qwak");

    companion object
}
