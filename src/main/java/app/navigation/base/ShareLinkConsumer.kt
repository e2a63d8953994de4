/*
 * An RxJava consumer for sharing: idx 0 takes a Throwable and calls showSplashScreenForText(null,
 * false), and any other idx shares the String link through a text/plain ACTION_SEND chooser.
 */
package app.navigation.base

import android.content.Intent
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ShareLinkConsumer(val presenter: NavigationBasePresenter, val idx: Int) : Consumer<Any> {

  override fun accept(data: Any) {
    when (idx) {
      0 -> {
        data as Throwable
        presenter.showSplashScreenForText(null, false)
      }
      else -> {
        val link = data as String
        val context = presenter.view as BaseSnackbarActivity<*>

        try {
          Intent().run {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"

            // With no app able to handle the send intent, the chooser is not opened and nothing
            // appears.
            if (resolveActivity(context.packageManager) != null) {
              context.startActivity(Intent.createChooser(this, ""))
            }
          }
        } catch (e: Throwable) {
          // Errors from building or starting the chooser are logged and go no further.
          Timber.e(e)
        }
      }
    }
  }
}
