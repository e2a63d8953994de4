/*
 * Holds the photo picker's texts: the camera and gallery labels, the optional permission title,
 * the two permission-denied messages and their action label.
 */
package app.imagepicker

import android.text.SpannableStringBuilder

open class ImagePickerLabels(
    cameraLabel: SpannableStringBuilder,
    galleryLabel: SpannableStringBuilder,
    permissionTitle: CharSequence?,
    cameraPermissionDeniedMessage: SpannableStringBuilder,
    galleryPermissionDeniedMessage: SpannableStringBuilder,
    permissionDeniedAction: SpannableStringBuilder,
) {
    /**
     * Each SpannableStringBuilder is kept as the same object, not a copy, so editing it after
     * construction changes the exposed label.
     */
    val cameraLabel: CharSequence = cameraLabel
    val galleryLabel: CharSequence = galleryLabel
    val permissionTitle: CharSequence? = permissionTitle
    val cameraPermissionDeniedMessage: CharSequence = cameraPermissionDeniedMessage
    val galleryPermissionDeniedMessage: CharSequence = galleryPermissionDeniedMessage
    val permissionDeniedAction: CharSequence = permissionDeniedAction

    /** The photo sheet's remove option; none unless the screen's state offers it. */
    open val removePhotoLabel: CharSequence? get() = null
}
