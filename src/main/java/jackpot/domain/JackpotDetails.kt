package jackpot.domain

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.JackpotLogoImageUrl
import jackpotmodel.JackpotPotUiModel

/**
 * One jackpot as the widgets and the details screen show it: the offer's jackpot with its pots
 * joined to their live states.
 */
data class JackpotDetails(
    val id: String,
    val sectionId: String,
    val sectionTitle: String,
    val logos: JackpotLogoImageUrl,
    val providerName: String,
    val rulesUrl: String,
    val games: List<Game>,
    val pots: List<JackpotPotUiModel>,
    val eligibleGamesCount: Int,
)
