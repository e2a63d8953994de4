/*
 * Returns the incoming insets unchanged; as a set listener, it replaces the view's own inset
 * handling.
 */
package app.main.navigation

import android.view.View
import android.view.WindowInsets

class WindowInsetsListener : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        return windowInsets
    }
}
