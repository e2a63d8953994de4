package registration.kycscan

import android.text.SpannableStringBuilder
import app.imagepicker.ImagePickerLabels

class KycScanPermissionUiState(
    val title: CharSequence,
    val subtitle: CharSequence?,
    val message: CharSequence?,
    val actionLabel: CharSequence?,
    val showCamera: Boolean,
    val showGallery: Boolean,
    val showPermissionAction: Boolean,
    override val removePhotoLabel: String?,
    cameraLabel: CharSequence,
    galleryLabel: CharSequence,
    cameraPermissionDeniedMessage: CharSequence,
    galleryPermissionDeniedMessage: CharSequence,
    permissionDeniedAction: CharSequence,
    // The selfie and consent outcome the scan screen hands on (RegistrationKycScanPresenter.observeScanState);
    // the ID scan takes no selfie and asks no consent, so none is set.
    val isSelfieTakenArg: Boolean = false,
    val isSelfieSkippedArg: Boolean = false,
    val isConsentArg: Boolean = false,
) : ImagePickerLabels(
    SpannableStringBuilder(cameraLabel),
    SpannableStringBuilder(galleryLabel),
    "",
    SpannableStringBuilder(cameraPermissionDeniedMessage),
    SpannableStringBuilder(galleryPermissionDeniedMessage),
    SpannableStringBuilder(permissionDeniedAction),
)
