package com.sdk.getidlib.presentation.features.document_type

/** The document image source screen: the user takes the image from the gallery or the camera. */
interface PickDocumentImageContract {
    interface View

    interface Presenter {
        fun setView(view: View)
        fun onStart()
        fun showDocumentImageLibrary()
        fun showDocumentImageCamera()
    }
}
