package app.analytics2

import accountbinding.FragmentRegistrationKycScanBinding
import feature.bonus.active.ActiveBonusesProviderLambda
import android.net.Uri
import app.common.util.AppUtils
import app.imagepicker.BaseImagePickerFragment
import app.imagepicker.BitmapCache
import app.imagepicker.ImagePickerLabels
import registration.kycscan.KycScanPermissionUiState
import app.navigation4.FragmentCallbacks
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.DialogUiState
import dialog.applyUiState
import java.io.File

class RegistrationKycScanFragment :
    BaseImagePickerFragment<FragmentRegistrationKycScanBinding>(RegistrationKycScanBindingInflater.INFLATER),
    BitmapCache {

    val presenterLazy = lazy(ActiveBonusesProviderLambda(this, 14))

    override fun getPresenter(): FragmentCallbacks = presenterLazy.value as RegistrationKycScanPresenter

    /** Open to the scan callbacks, which close the screen once the scan is accepted. */
    public override fun closeScreen() = super.closeScreen()

    override fun FragmentRegistrationKycScanBinding.onBindingCreated() {
        // Listener kinds are 0 for take photo, 1 for retake and 2 for submit; they must match the
        // cases in RegistrationKycScanClickListener.
        takePhotoView.setOnClickListener(RegistrationKycScanClickListener(this@RegistrationKycScanFragment, 0))
        retakePhotoView.setOnClickListener(RegistrationKycScanClickListener(this@RegistrationKycScanFragment, 1))
        submitButton.setOnClickListener(RegistrationKycScanClickListener(this@RegistrationKycScanFragment, 2))
    }

    override fun FragmentRegistrationKycScanBinding.onBindState(uiState: ImagePickerLabels) {
        val kycState = uiState as KycScanPermissionUiState
        setupToolbar(kycState.title)

        takePhotoView.setTextAndVisibility(kycState.subtitle)
        AppUtils.setTextOrGone(retakePhotoView, kycState.message)
        submitButton.setTextAndVisibility(kycState.actionLabel)
        // 0 is View.VISIBLE and 8 is View.GONE.
        darkBackgroundView.setVisibility(if (kycState.showCamera) 0 else 8)
        darkOverlayView.setVisibility(if (kycState.showGallery) 0 else 8)
        submitButton.setLoading(kycState.showPermissionAction)

        // removePhotoLabel holds the staged image path; when it is null, the previously set image
        // stays in place.
        val imagePath = kycState.removePhotoLabel
        if (imagePath != null) {
            photoImageView.setImageURI(Uri.fromFile(File(imagePath)))
        }
    }

    /** Shows the scan screen's state (the presenter's render): the picker state it is restored to. */
    fun render(uiState: ImagePickerLabels) = restoreState(uiState)

    /** Shows the alert the presenter asks for (the failed scan dialog). */
    fun showDialog(uiState: DialogUiState) {
        MaterialAlertDialogBuilder(requireContext())
            .apply { applyUiState(uiState) }
            .create()
            .show()
    }

    /** The scan step's outcome: with a selfie taken or skipped and the consent given the step is done, and the screen closes. */
    fun handleScanResult(isSelfieTaken: Boolean, isSelfieSkipped: Boolean, isConsent: Boolean) {
        if ((isSelfieTaken || isSelfieSkipped) && isConsent) closeScreen()
    }
}
