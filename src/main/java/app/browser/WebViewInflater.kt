/*
 * Inflates the WebView held in the viewStubWebView stub of a given view, turning any failure into
 * a logged Failure outcome and a null return.
 */
package app.browser

import android.view.View
import android.view.ViewStub
import android.webkit.WebView
import android.widget.Toast
import app.navigation4.NavigationHandler
import logging.Log2
import app.snackbar3.SnackbarInfo
import common.result.Failure
import common.result.Outcome
import common.result.Success

object WebViewInflater {

    fun createWebView(view: View?, showInError: Boolean): WebView? {
        // A missing stub or null view also fails here, because casting null to the non-null
        // WebView type throws.
        val outcome = try {
            val viewStub = view?.findViewById<ViewStub>(app.R.id.viewStubWebView)
            Outcome(Success(viewStub?.inflate() as WebView))
        } catch (e: Throwable) {
            Log2.log(null, emptyArray(), e)
            Outcome(Failure(e))
        }
        // When requested, the error goes to NavigationHandler.showError if the context implements
        // it, otherwise to a Toast of length 1 (LENGTH_LONG).
        if (showInError && outcome.value is Failure) {
            val context = view?.context
            if (context is NavigationHandler) {
                context.showError(SnackbarInfo(4000, "WebView error", null, null))
            } else {
                Toast.makeText(context, "WebView error", 1).show()
            }
        }
        return outcome.getOrNull() as WebView?
    }
}
