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
    permissionDeniedAction: CharSequence
) : ImagePickerLabels(
    SpannableStringBuilder(cameraLabel),
    SpannableStringBuilder(galleryLabel),
    "",
    SpannableStringBuilder(cameraPermissionDeniedMessage),
    SpannableStringBuilder(galleryPermissionDeniedMessage),
    SpannableStringBuilder(permissionDeniedAction),
)
