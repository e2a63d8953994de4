package app.ui.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted by a sheet's view once its setup has run. Kind 17 (the survey sheet, which starts hidden)
 * brings the sheet up to its collapsed height; the survey's Expand event opens it fully later.
 */
class BottomSheetRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            17 -> (target as BottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_COLLAPSED
            else -> error("BottomSheetRunnable kind $kind has no action")
        }
    }
}
