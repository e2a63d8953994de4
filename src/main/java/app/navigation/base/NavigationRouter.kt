/*
 * A function object that routes navigation for the presenter; idx 0 takes a Pair of screen type
 * and extras, and any other idx takes a BingoProvider of ScreenData.
 */
package app.navigation.base

import app.ui3.UiHelpers
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import common.result.BingoProvider
import app.navigation4.NavigationHandler

class NavigationRouter(val presenter: NavigationBasePresenter, val idx: Int) : (Any?) -> Unit {

  override fun invoke(data: Any?) {
    when (idx) {
      0 -> {
        val (first, extras) = data as Pair<*, *>
        val screenType = first as ScreenType
        // Dialog screens go back through the presenter's navigate; other screens go to
        // UiHelpers.navigate with the view cast to NavigationHandler.
        if (screenType.isDialog) {
          presenter.navigate(Pair(screenType, extras))
        } else {
          UiHelpers.navigate(presenter.view as NavigationHandler, screenType, extras)
        }
      }
      else -> {
        val screenDataResult = data as BingoProvider<*>
        // A provider without a value leads to no navigation.
        val screenData = screenDataResult.getOrNull() as ScreenData?
        if (screenData != null) {
          UiHelpers.navigate(presenter.view as NavigationHandler, screenData.screenType, screenData.data)
        }
      }
    }
  }
}
