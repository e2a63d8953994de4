package promotion.available

import com.norrivia.user.data.bonus.v3.domain.model.WelcomeOfferBonus

/** The welcome offers whose details SwitchFunction0 22 maps. */
data class OfferInputWrapper(val welcomeOfferBonuses: List<WelcomeOfferBonus>)
