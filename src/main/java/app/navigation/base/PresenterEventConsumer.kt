/*
 * An RxJava consumer for presenter events, where idx sets the data's type: 0 is a navigation Pair,
 * 1 is a Pair of ServicesStatus and a finish flag, and any other idx is a Throwable.
 */
package app.navigation.base

import app.snackbar3.SnackbarInfo
import com.norrivia.core.navigation.ScreenType
import app.status.ServicesStatus
import com.norrivia.games.core.CrashlyticsReporter
import localization3.TextFormatter
import io.reactivex.rxjava3.functions.Consumer

class PresenterEventConsumer(val presenter: NavigationBasePresenter, val idx: Int) : Consumer<Any> {

  @Suppress("UNCHECKED_CAST")
  override fun accept(data: Any) {
    when (idx) {
      0 -> {
        presenter.navigate(data as Pair<ScreenType, Any?>)
      }
      1 -> {
        val (contentState, finish) = data as Pair<*, *>
        // The finish flag is negated, so finish true gives showSplashScreenForText(text, false).
        presenter.showSplashScreenForText((contentState as ServicesStatus).text, !(finish as Boolean))
      }
      else -> {
        // The error goes to the crash reporter and then appears as a snackbar formatted from the
        // error_unknown key, not from the Throwable.
        val error = data as Throwable

        (presenter.firebaseReporter.value as CrashlyticsReporter).recordError(error)
        val errorMessage = (presenter.textFormatter.value as TextFormatter).formatSpannable("error_unknown")
        (presenter.view as BaseSnackbarActivity<*>).showSnackbar(SnackbarInfo(message = errorMessage))
      }
    }
  }
}
