/*
 * Starts a photo pick through ImagePickerHandler's activity-result launchers. Action type 0
 * launches the gallery picker and any other value launches the camera. For the camera, a temporary
 * JPEG is created in the app's external Pictures directory and stored in the handler's tempFile.
 * It is then passed as EXTRA_OUTPUT through a FileProvider Uri, and PhotoResultCallback later
 * decodes it.
 */
package app.imagepicker

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import io.reactivex.rxjava3.functions.Action

class PhotoViewModelActionRunnable(
    private val viewModel: ImagePickerHandler,
    private val actionType: Int
) : Action {

    override fun run() {
        when (actionType) {
            0 -> {
                // The action string equals Intent.ACTION_PICK; any launch failure is caught and
                // discarded.
                Intent("android.intent.action.PICK")
                    .apply { type = "image/*" }
                    .let { runCatching { viewModel.galleryLauncher.launch(it) } }
            }
            else -> {
                MediaStore.ACTION_IMAGE_CAPTURE
                    .let(::Intent)
                    .let { intent ->
                        runCatching {
                            // tempFile must be set before the Uri is built and the launch happens,
                            // because the !! below and PhotoResultCallback read it. A null context
                            // or a file error silently aborts the launch.
                            this.viewModel.tempFile = File.createTempFile(
                                "photo_",
                                /* suffix = */ ".jpg",
                                /* directory = */ this.viewModel.fragment.context
                                    ?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                            )
                            intent.putExtra(
                                /* name = */ MediaStore.EXTRA_OUTPUT,
                                /* value = */ FileProvider.getUriForFile(
                                    /* context = */ this.viewModel.fragment.requireContext(),
                                    /* authority = */ "${this.viewModel.fragment.requireContext()
                                        .packageName}.fileprovider",
                                    /* file = */ this.viewModel.tempFile!!
                                )
                            )
                            this.viewModel.cameraLauncher.launch(intent)
                        }
                    }
            }
        }
    }
}
