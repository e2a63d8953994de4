package sheet

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps a bottom sheet clear of the status bar: once the sheet reaches the top its [container]
 * gets the status bar inset as top padding, and the status bar icons follow the sheet.
 */
class InsetsSheetCallback(
    private val container: View?,
    private val insets: WindowInsetsCompat,
) : BottomSheetBehavior.BottomSheetCallback() {
    private var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        apply(bottomSheet)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        apply(bottomSheet)
    }

    private fun apply(bottomSheet: View) {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val atTop = bottomSheet.top < top
        container?.let { it.setPadding(it.paddingLeft, if (atTop) top - bottomSheet.top else 0, it.paddingRight, it.paddingBottom) }
        window?.let { WindowInsetsControllerCompat(it, bottomSheet).isAppearanceLightStatusBars = atTop }
    }
}
