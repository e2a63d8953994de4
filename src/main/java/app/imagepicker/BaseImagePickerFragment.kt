package app.imagepicker

import app.R
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.mappers.BaseBindingFragment
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import app.dispatch.SwitchLambda
import app.ui.handlers.ImageLoading
import app.poland.kyc.ScopeResolver
import java.io.File
import app.bottomsheet.BottomSheetItemsFragment
import app.snackbar3.SnackbarInfo
import app.snackbar3.SnackbarStateHolder

abstract class BaseImagePickerFragment<VB : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBindingFragment<VB, ImagePickerUiModel>(bindingInflater), BitmapCache {

    /**
     * Resolved on first access rather than when the fragment is constructed.
     */
    val snackbarSubject: SnackbarStateHolder by lazy { ScopeResolver(this, 25).invoke() as SnackbarStateHolder }

    /**
     * Set by the camera action before launch and read back when the capture result arrives. Null
     * means no capture file exists.
     */
    var photoFile: File? = null

    /** The presenter, as it takes the picked photo. */
    val bitmapSaver: BitmapSaver
        get() = getPresenter() as BitmapSaver

    /**
     * Each time a picker fragment is constructed, this replaces the process-wide VM policy with an
     * empty one, which drops any VM checks set earlier.
     */
    init {
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder().build()
        )
    }

    fun showSnackbar(
        message: CharSequence,
        withRetry: Boolean
    ) {
        snackbarSubject.show(
            if (withRetry) {
                // The retry label comes from the pending state. If that state is null, the action
                // has no label.
                SnackbarInfo(
                    message = message,
                    actionLabel = pendingState?.snackbarActionLabel,
                    action = { showPhotoOptionsSheet() }
                )
            } else {
                SnackbarInfo(message = message)
            }
        )
    }

    fun showPhotoOptionsSheet() {

        val items =
            arrayListOf(
                BottomSheetDialogItem(
                    1,
                    pendingState?.takePhotoLabel,
                    R.drawable.profile_settings_add_photo_take_photo_icon,
                    null
                ),
                BottomSheetDialogItem(
                    2,
                    pendingState?.choosePhotoLabel,
                    R.drawable.profile_settings_logout_icon,
                    null
                )
            )

        // The remove option is offered only when a photo is set and the label is not blank.
        if (
            (getPresenter() as SeonManager).currentPhoto != null &&
            !pendingState?.removePhotoLabel.isNullOrBlank()
        ) {
            items.add(
                BottomSheetDialogItem(
                    3,
                    pendingState?.removePhotoLabel,
                    R.drawable.profile_button_remove,
                    null
                )
            )
        }

        // The presenter receives the picked item id: 1 takes a photo, 2 chooses one, 3 removes the
        // current photo.
        BottomSheetItemsFragment()
            .apply {
                menuItems = items
                action = (getPresenter() as SeonManager)::onBottomSheetMenuItemClicked
            }
            .show(
                parentFragmentManager,
                "BottomSheetMenuFragment"
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 5611 is the camera request and 4811 the gallery request, matching
        // PhotoFragmentActionRunnable. Other codes and non-OK results are ignored.
        if (requestCode == 5611 && resultCode == RESULT_OK) {
            // The image is read from photoFile, not from the result intent. If there is no file,
            // the result is dropped.
            photoFile?.absolutePath
                ?.let { absolutePath ->
                    bitmapSaver.save(BitmapFactory.decodeFile(absolutePath), photoFile)
                }
        } else if (requestCode == 4811 && resultCode == RESULT_OK) {
            // Gallery picks arrive as a URI in the result intent. A null intent passes a null URI
            // on.
            ImageLoading.loadBitmap(
                requireContext(),
                data?.data,
                SwitchLambda(22, this),
                null,
                null
            )
        }
    }
}
