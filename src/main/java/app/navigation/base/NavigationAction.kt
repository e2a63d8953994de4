package app.navigation.base

import com.norrivia.core.navigation.ScreenType

class NavigationAction(val presenter: NavigationBasePresenter, val idx: Int) : (Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(data: Any?) {
    when (idx) {
      // A screen taken from the navigation queue goes through the presenter's own interception.
      0 -> presenter.navigate(data as Pair<ScreenType, Any?>)
      // The user state is observed only to keep it refreshed while the screen is resumed.
      else -> Unit
    }
  }
}
