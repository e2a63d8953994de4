package promotion.available

import com.norrivia.user.data.bonus.v3.domain.model.WelcomeOfferBonus

/** One welcome offer as the usage-dialog mapping reads its bonus type. */
data class OfferSource(val offer: WelcomeOfferBonus)
