package sheets

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * What a bottom sheet's insets listener keeps: the sheet's behaviour and whether it takes the bottom gesture
 * inset as well.
 */
class BottomSheetInsetsState(
    @JvmField val behavior: BottomSheetBehavior<*>,
    @JvmField val handleGestureInsets: Boolean,
)
