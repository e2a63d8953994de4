/*
 * Holds the texts and flags of a photo upload screen in one immutable object. The camera, gallery
 * and permission-denied texts go up to ImagePickerLabels. The remaining arguments are kept as this
 * class's own read-only properties.
 */
package photo.upload

import android.text.SpannableStringBuilder
import app.imagepicker.ImagePickerLabels

class PhotoUploadState(
  title: SpannableStringBuilder,
  description: SpannableStringBuilder,
  takeDescription: SpannableStringBuilder,
  takeButtonLabel: SpannableStringBuilder,
  uploadButtonLabel: SpannableStringBuilder,
  cameraEnabled: Boolean,
  imageUrl: String?,
  removable: Boolean,
  cameraLabel: SpannableStringBuilder,
  galleryLabel: SpannableStringBuilder,
  cameraPermissionDeniedMessage: SpannableStringBuilder,
  galleryPermissionDeniedMessage: SpannableStringBuilder,
  permissionDeniedAction: SpannableStringBuilder,
) : ImagePickerLabels(
cameraLabel,
galleryLabel,
"",
cameraPermissionDeniedMessage,
galleryPermissionDeniedMessage,
permissionDeniedAction) {
  /**
   * Each text is taken in as a SpannableStringBuilder but exposed only as a read-only
   * CharSequence, and the builder passed in is stored as is.
   */
  val title: CharSequence = title
  val description: CharSequence = description
  val takeDescription: CharSequence = takeDescription
  val takeButtonLabel: CharSequence = takeButtonLabel
  val uploadButtonLabel: CharSequence = uploadButtonLabel
  val cameraEnabled: Boolean = cameraEnabled
  /**
   * Null when the caller has no image URL to show.
   */
  val imageUrl: String? = imageUrl
  val removable: Boolean = removable
}
