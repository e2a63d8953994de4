package insets

import android.view.View

/** Window insets control for platforms before API 30, working on the [view]'s window; [kind] tells the caller's use. */
class LegacyInsetsController(val kind: Int, val view: View)
