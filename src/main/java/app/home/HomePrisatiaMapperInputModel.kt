/*
 * Section id, title and jackpot list, with the money, currency and image settings used to map
 * them.
 */
package app.home

import jackpot.domain.JackpotDetails as Jackpot
import java.text.NumberFormat

data class HomePrisatiaMapperInputModel(
    val sectionId: String,
    val sectionTitle: String,
    val prisatia: List<Jackpot>,
    val moneyFormat: NumberFormat,
    val currency: String,
    val imageBaseUrl: String,
    val imageFormat: String,
)
