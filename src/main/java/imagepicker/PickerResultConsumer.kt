package imagepicker

import app.imagepicker.BitmapRequest
import io.reactivex.rxjava3.functions.Action

/** A granted photo permission: the request's screen opens the camera ([source] 1) or the gallery (0). */
class PickerResultConsumer(private val request: BitmapRequest, private val source: Int) : Action {

    override fun run() {
        val view = request.view() as PhotoSourceView
        if (source == 1) view.openCamera() else view.openGallery()
    }
}
