/*
 * Builds the promo rewards screen state by combining the rewards stream with the bonus config and
 * mapping each pair through PromoRewardsUiMapper. Collection starts in onActive, and each mapped
 * state goes to updateState. onReset moves the shared promotions pager to the available promotions
 * page.
 */
package promo.rewards

import com.bumptech.glide.c_2
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import app.featureflags3.UserFeatureBonusConfigProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlow
import app.bonus.napoleon.PromoRewardsUiMapper
import app.promotions.ui.PromotionsSharedContract
import app.napoleon.promo.NapoleonPromoRewardsHolder as GetPromoRewardsUseCase
import promo.rewards.PromoRewardsContract as PromoRewardsActionListener
import app.effect.BaseInteractorViewModel
import app.navigation4.ActionData

class PromoRewardsViewModel(
  private val promotionsAndBonusesSharedContract: PromotionsSharedContract,
  private val getPromoRewardsUseCase: GetPromoRewardsUseCase,
  private val promoRewardsScreenMapper: PromoRewardsUiMapper,
  private val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider,
) : BaseInteractorViewModel<ActionData>(), PromoRewardsActionListener {

  // Emits the first bonus config value taken from the provider's observable
  private val bonusConfigFlow = c_2.c0(flow {
    // first() suspends until the provider yields a value and then stops collecting, so later
    // config changes do not reach this flow.
    emit(userFeatureBonusConfigProvider.bonusConfig.first())
  })

  override fun onActive() {
    // combine emits nothing until both sources have produced a value. After that, each new rewards
    // emission is mapped with the latest config.
    collectFlow(prepareFlow(combine(getPromoRewardsUseCase.promoRewardsFlow(),
        bonusConfigFlow) { promoRewards, bonusConfig ->
      promoRewardsScreenMapper.mapToPromoRewardsState(promoRewards, bonusConfig)
    })) { state -> updateState(state) }
  }

  // Leads the user to the available promotions page
  override fun onReset() {
    promotionsAndBonusesSharedContract.selectPage(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION)
  }
}
