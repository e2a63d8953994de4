package recentwinners

import app.sectionui.RecentWinnerModel
import com.norrivia.core.model.CountryType
import java.text.NumberFormat

/** What the home screen's recent-winners mapper turns into the carousel's winners. */
data class RecentWinnersMapperInputModel(
    val winNotifications: List<RecentWinnerModel.Win>,
    val winners: List<*>,
    val imageBaseUrl: String,
    val imageFormat: String,
    val currency: String,
    val moneyFormat: NumberFormat,
    val countryType: CountryType,
)
