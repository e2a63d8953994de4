/*
 * Lets a fragment replace, pick or remove a photo and reports the outcome through onImageChanged.
 * Construction registers a camera launcher and a gallery launcher, resets the process-wide
 * StrictMode VM policy and observes the fragment lifecycle. A menu choice then starts one
 * launcher, with the camera writing into tempFile. saveBitmap stores a bitmap in the cache
 * directory off the main thread before calling onImageChanged. Removal calls onImageChanged(null,
 * null) directly.
 */
package app.imagepicker

import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import android.os.StrictMode
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mappers.BaseBindingFragment
import app.welmerix.UiEventHandler
import app.snackbar3.SnackbarInfo
import bitmaputils.getRotatedBitmap
import bitmaputils.saveToDirectory

class ImagePickerHandler(
    val fragment: BaseBindingFragment<*, *>,
    val onImageChanged: UiEventHandler
) : LifecycleEventObserver {

    var tempFile: File? = null
    var disposable: Disposable? = null
    var labels: ImagePickerLabels? = null

    /**
     * Registered in a property initializer, so the handler must be built before the fragment is
     * created, as registerForActivityResult requires. Both launchers use PhotoResultCallback and
     * differ only in its second argument.
     */
    val cameraLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PhotoResultCallback(this, 0)
    )

    val galleryLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PhotoResultCallback(this, 1)
    )

    init {
        // Replaces the VM policy with an empty one
        val builder = StrictMode.VmPolicy.Builder()
        // setVmPolicy applies to the whole process, not just this fragment, and it is applied
        // again each time a handler is constructed.
        StrictMode.setVmPolicy(builder.build())
        fragment.lifecycle.addObserver(this)
    }

    fun saveBitmap(bitmap: Bitmap?, file: File?) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val savedFile = if (bitmap != null) {
                val rotatedBitmap = if (file != null) {
                    // When getRotatedBitmap returns null, the original bitmap is saved. The
                    // callback below still receives the bitmap as passed in, and it runs on the IO
                    // dispatcher, not the main thread.
                    getRotatedBitmap(file.path, bitmap) ?: bitmap
                } else {
                    bitmap
                }
                saveToDirectory(rotatedBitmap, fragment.requireContext().cacheDir)
            } else {
                null
            }
            onImageChanged(bitmap, savedFile?.path)
        }
    }

    /**
     * The photo menu's choice: 1 takes a photo into a new temp file (read back by the camera
     * result), 2 picks one from the gallery, 3 removes the photo.
     */
    fun onBottomSheetMenuItemClicked(item: BottomSheetDialogItem) {
        // Any other menuId is ignored.
        when (item.menuId) {
            1 -> {
                val context = fragment.requireContext()
                val file = File.createTempFile("photo_", ".jpg", context.cacheDir)
                tempFile = file
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri))
            }
            2 -> galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            3 -> onImageChanged(null, null)
        }
    }

    fun showPermissionDeniedSnackbar(message: CharSequence, showAction: Boolean) {
        fragment.showSnackbar(
            if (showAction)
                SnackbarInfo(message = message, actionLabel = labels?.permissionDeniedAction, action = { LazyProvider(0, this).invoke() })
            else
                SnackbarInfo(message = message)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP is handled; other events leave the disposable untouched.
        if (event == Lifecycle.Event.ON_STOP) {
            disposable?.dispose()
        }
    }
}
