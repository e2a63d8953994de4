package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's modal bottom-sheet dialogs (BottomSheetItemsFragment builds its own rows).
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
