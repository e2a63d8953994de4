package imagepicker

/** A screen that takes a photo from the camera or picks one from the gallery, once allowed to. */
interface PhotoSourceView {
    fun openCamera()

    fun openGallery()
}
