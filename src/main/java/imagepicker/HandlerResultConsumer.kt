package imagepicker

import app.imagepicker.ImagePickerHandler
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import io.reactivex.rxjava3.functions.Action

/**
 * A granted photo permission: the handler takes a photo ([source] 1) or opens the gallery (0), as
 * its photo menu's camera and gallery choices do.
 */
class HandlerResultConsumer(private val handler: ImagePickerHandler, private val source: Int) : Action {

    override fun run() {
        handler.onBottomSheetMenuItemClicked(BottomSheetDialogItem(if (source == 1) 1 else 2, null, null, null))
    }
}
