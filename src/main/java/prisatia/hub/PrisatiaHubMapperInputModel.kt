/*
 * Groups the money format, currency, image base URL and format, and a provider result into one
 * immutable value.
 */
package prisatia.hub

import java.text.NumberFormat

import common.result.BingoProvider

data class PrisatiaHubMapperInputModel(
    val moneyFormat: NumberFormat,
    val currency: String,
    val imageBaseUrl: String,
    val imageFormat: String,
    val prisatiaResult: BingoProvider<*>,
)
