package sheetlist

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sheetlistbinding.SheetListBinding

/**
 * A list in a bottom sheet: ActionLambda case 17 resets the list and expands [expandBehavior]'s sheet, or
 * reports a hidden [collapseBehavior] sheet through [onSheetHidden].
 */
abstract class SheetListFragment : Fragment() {

    var binding: SheetListBinding? = null

    var expandBehavior: BottomSheetBehavior<View>? = null

    var collapseBehavior: BottomSheetBehavior<View>? = null

    abstract fun resetList()

    abstract fun onSheetHidden()
}
