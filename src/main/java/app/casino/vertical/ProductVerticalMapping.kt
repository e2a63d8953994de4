package app.casino.vertical

import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical

/**
 * The screen-args vertical of a gaming-offer [Vertical], one for one (the reverse of the mapping
 * TalbeMexFlow makes).
 */
fun Vertical.toProductVertical(): ProductVertical = when (this) {
    Vertical.HOME -> ProductVertical.HOME
    Vertical.CASINO -> ProductVertical.CASINO
    Vertical.DICE -> ProductVertical.DICE
    Vertical.LIVE_CASINO -> ProductVertical.LIVE_CASINO
    Vertical.JACKPOT_HUB -> ProductVertical.JACKPOT_HUB
}
