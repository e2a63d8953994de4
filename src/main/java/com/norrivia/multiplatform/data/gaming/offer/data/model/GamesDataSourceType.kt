/*
 * Names two kinds of games data source; the entries carry no values or behaviour.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

enum class GamesDataSourceType {
    SNOWFLAKE,
    QWAK,
}
