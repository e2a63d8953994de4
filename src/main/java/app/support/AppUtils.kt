package app.support

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager

object AppUtils {
    /**
     * Hides the soft keyboard from the activity's focused view, if any.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The start arguments the activity was started with (put under "activity_args_data"), or null.
     */
    fun parseActivityArgs(activity: Activity): Parcelable? =
        activity.intent?.getParcelableExtra("activity_args_data")
}
