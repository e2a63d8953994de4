package app.navigation

import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.core.navigator.ComposeNavigator

/** Opens the user's account (the casino app bar's account button). */
fun ComposeNavigator.navigateToAccount() = navigateToScreen(CasinoUserScreenType.ACCOUNT)

/** Opens the deposit screen (the casino app bar's deposit button). */
fun ComposeNavigator.navigateToDeposit() = navigateToScreen(CasinoUserScreenType.DEPOSIT)

/** Opens the game search dialog, with no query of its own. */
fun ComposeNavigator.navigateToSearch() = navigateToScreen(CasinoDialogScreenType.SEARCH, SearchArgsData())
