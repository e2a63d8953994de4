package actionbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

/** An app bar drawn by a toolbar, with the window callback its menu events go to. */
class ToolbarBar(
    val decorToolbar: DecorToolbar,
    val windowCallback: Window.Callback,
) {

    /** The toolbar the app bar decorates. */
    class DecorToolbar(val toolbar: Toolbar)
}
