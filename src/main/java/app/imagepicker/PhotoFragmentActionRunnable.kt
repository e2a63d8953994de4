/*
 * Starts photo selection for a presenter's fragment. Action type 0 opens the gallery picker and
 * any other value opens the camera. For the camera it creates a temporary JPEG in the app's
 * external Pictures directory and stores it in the fragment's photoFile. It then passes a
 * FileProvider Uri for that file as the capture output. Request codes 4811 and 5611 must match
 * those checked in BaseImagePickerFragment.onActivityResult.
 */
package app.imagepicker

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import io.reactivex.rxjava3.functions.Action

class PhotoFragmentActionRunnable(
    private val presenter: SeonManager,
    private val actionType: Int
) : Action {

    override fun run() {
        when (actionType) {
            0 -> {
                // The cast sits outside runCatching, so a view of another type throws; a failure
                // to start the picker is swallowed.
                val fragment = presenter.view as BaseImagePickerFragment<*>
                Intent(Intent.ACTION_PICK)
                    .apply { type = "image/*" }
                    .let { runCatching { fragment.startActivityForResult(it, 4811) } }
            }
            else -> {
                val fragment = presenter.view as BaseImagePickerFragment<*>
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .let { intent ->
                        runCatching {
                            // photoFile is set before the Uri is built and the camera starts,
                            // because the !! below and the later result both read it. A null
                            // context or a failed file creation silently cancels the launch.
                            fragment.photoFile = File.createTempFile(
                                /* prefix = */ "photo_",
                                /* suffix = */
                                ".jpg",
                                /* directory = */ fragment.context
                                    ?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                            )
                            // The authority must match the FileProvider declared for the app, or
                            // getUriForFile throws inside runCatching.
                            intent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(
                                    /* context = */ fragment.requireContext(),
                                    /* authority = */
                                    "${fragment.requireContext().packageName}.fileprovider",
                                    /* file = */
                                    fragment.photoFile!!
                                )
                            )
                            fragment.startActivityForResult(
                                /* intent = */ intent,
                                /* requestCode = */ 5611
                            )
                        }
                    }
            }
        }
    }
}
