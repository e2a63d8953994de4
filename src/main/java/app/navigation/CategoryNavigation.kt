package app.navigation

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.core.navigator.ComposeNavigator

/**
 * Opens a casino category's full game list: a category is a section (the game clicks report the
 * section's id and name as the category's), shown as the section's show-all screen.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposeNavigator.navigateToCategory(categoryId: String, categoryName: String, analyticsData: CasinoAnalyticsData?) =
    navigateToScreen(CasinoScreenType.SHOW_ALL, ShowAllArgsData(categoryId, categoryName, null, ProductVertical.CASINO))
