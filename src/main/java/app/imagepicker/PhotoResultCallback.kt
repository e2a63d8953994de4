/*
 * Finishes a pick started through ImagePickerHandler's launchers. Action type 0 treats the result
 * as a camera capture and decodes the handler's tempFile into saveBitmap. Any other value loads
 * the returned Uri through ImageLoading. Results other than RESULT_OK are dropped.
 */
package app.imagepicker

import android.app.Activity.RESULT_OK
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dispatch.SwitchLambda
import app.ui.handlers.ImageLoading

class PhotoResultCallback(
    private val viewModel: ImagePickerHandler,
    private val actionType: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Here 0 means camera, while in PhotoViewModelActionRunnable 0 means gallery, so each
        // launcher's callback needs the matching value.
        when (actionType) {
            0 -> {
                if (result.resultCode == RESULT_OK) {
                    this.viewModel.tempFile?.absolutePath
                        ?.let { absolutePath ->
                            this.viewModel.saveBitmap(BitmapFactory.decodeFile(absolutePath), this.viewModel.tempFile)
                        }
                }
            }
            else -> {
                if (result.resultCode == RESULT_OK) {
                    ImageLoading.loadBitmap(
                        this.viewModel.fragment.requireContext(),
                        result.data?.data,
                        SwitchLambda(23, this.viewModel),
                        null,
                        null
                    )
                }
            }
        }
    }
}
