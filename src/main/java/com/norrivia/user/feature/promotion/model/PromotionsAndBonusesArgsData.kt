package com.norrivia.user.feature.promotion.model

import com.norrivia.core.navigator.ScreenArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import kotlinx.parcelize.Parcelize

/**
 * Opens the promotions and bonuses hub on the given page.
 */
@Parcelize
data class PromotionsAndBonusesArgsData(val pageType: PromotionsAndBonusesPageType) : ScreenArgsData
