/*
 * An RxJava consumer for splash state: idx 0 passes a Boolean loading flag to showSplashScreen,
 * and any other idx takes a Throwable and calls showSplashScreenForText(null, true).
 */
package app.navigation.base

import io.reactivex.rxjava3.functions.Consumer

class LoadingStateConsumer(val presenter: NavigationBasePresenter, val idx: Int) : Consumer<Any> {

  override fun accept(data: Any) {
    when (idx) {
      0 -> {
        val isLoading = data as Boolean
        presenter.showSplashScreen(isLoading)
      }
      else -> {
        data as Throwable
        presenter.showSplashScreenForText(null, true)
      }
    }
  }
}
