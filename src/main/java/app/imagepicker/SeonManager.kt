package app.imagepicker

import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem

/**
 * The presenter of a screen that picks a photo: its view, the photo it holds now (null when none), and the photo
 * sheet's taps (1 take a photo, 2 choose one, 3 remove the current one); picked photos come back through [save].
 */
interface SeonManager : BitmapSaver {
    val view: Any

    val currentPhoto: Any?

    fun onBottomSheetMenuItemClicked(item: BottomSheetDialogItem)
}
