package app.imagepicker

/** The labels a photo-picking screen's state carries for the photo sheet and the retry snackbar. */
interface ImagePickerUiModel {
    val snackbarActionLabel: CharSequence?
    val takePhotoLabel: CharSequence?
    val choosePhotoLabel: CharSequence?
    val removePhotoLabel: CharSequence?
}
