package sheet

import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom sheet dialog as its insets handling sees it. */
interface SheetDialog {
    val behavior: BottomSheetBehavior<*>

    val container: View?

    val window: Window?

    var insetsCallback: InsetsSheetCallback?
}
