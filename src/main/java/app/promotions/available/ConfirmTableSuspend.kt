package app.promotions.available

import kotlinx.coroutines.CoroutineScope
import promotion.available.OptInClick

// Opts the user in to the promotion of the clicked table.
internal fun confirmTable(
    viewModel: AvailablePromotionsViewModel,
    action: OptInClick,
): suspend CoroutineScope.() -> Unit = {
    val optInToPromotionUseCase = viewModel.optInToPromotionUseCase
    val promotionId = action.promotionId
    val optInCode = action.optInCode
    optInToPromotionUseCase.optInPromotion(optInCode = optInCode, promotionId = promotionId)
}
