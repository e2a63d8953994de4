package app.view

import app.R
import app.navigation.base.NavigationView
import app.snackbar3.SnackbarInfo
import io.reactivex.rxjava3.functions.Consumer

class ViewStateConsumer(val idx: Int, val view: NavigationView) : Consumer<Any> {

  override fun accept(data: Any) {
    when (idx) {
      // The network state: losing the connection is told with a snackbar.
      else -> {
        val connected = data as Boolean
        if (!connected) {
          view.showSnackbar(SnackbarInfo(2000, R.string.network_unavailable, null, true, null, null))
        }
      }
    }
  }
}
