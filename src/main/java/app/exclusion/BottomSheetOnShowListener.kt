/*
 * When a bottom sheet dialog shows, its sheet view is found by id, its peek height is set to its
 * current height without animation, and its grandparent is asked to relayout.
 */
package app.exclusion

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        (di as BottomSheetDialog).findViewById<View>(2131362297)?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.setPeekHeight(it.height, false)
            it.parent.parent.requestLayout()
        }
    }
}
