package viewcompat

import android.view.View
import android.view.WindowInsetsController

/** Window insets control through the platform WindowInsetsController (API 30+); [kind] tells the caller's use. */
class InsetsControllerImpl(val kind: Int, var view: View?) {
    var controller: WindowInsetsController? = null
}
