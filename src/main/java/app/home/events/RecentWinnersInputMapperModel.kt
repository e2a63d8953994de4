package app.home.events

import app.sectionui.RecentWinnerModel
import com.norrivia.core.model.CountryType
import java.text.NumberFormat

/**
 * What the home screen's recent-winners section is mapped from: the wins and their reactions,
 * whether the user is signed in, and the image and money settings of the home screen's input.
 */
internal data class RecentWinnersInputMapperModel(
    val reactions: List<RecentWinnerModel.Reaction>,
    val isLoggedIn: Boolean,
    val wins: List<RecentWinnerModel.Win>,
    val imageBaseUrl: String,
    val imageFormat: String,
    val currency: String,
    val moneyFormat: NumberFormat,
    val countryType: CountryType,
)
