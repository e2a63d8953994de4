/*
 * Bundles the inputs for the home screen mapping: sections result, user, image URL parts, currency
 * with its number format, service message and country.
 */
package app.home

import common.result.BingoProvider
import com.norrivia.core.model.CountryType
import java.text.NumberFormat

data class HomeScreenMapperInputModel(
    val isGameDetailsOpen: Boolean,
    val sectionsResult: BingoProvider<*>,
    val userId: String?,
    val imageBaseUrl: String,
    val imageFormat: String,
    val currency: String,
    val moneyFormat: NumberFormat,
    val serviceMessage: String?,
    val countryType: CountryType,
)
