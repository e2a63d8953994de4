/*
 * Immutable value holder in which every field is non-null; the sections result is star-projected,
 * so its payload type is not known here.
 */
package app.casino.mapper

import common.result.BingoProvider
import java.text.NumberFormat

data class CasinoScreenMapperInputModel(
    val sectionsResult: BingoProvider<*>,
    val imageBaseUrl: String,
    val imageFormat: String,
    val currency: String,
    val moneyFormat: NumberFormat,
    val isErrorMessageVisible: Boolean,
)
