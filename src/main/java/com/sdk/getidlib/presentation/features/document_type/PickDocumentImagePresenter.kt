package com.sdk.getidlib.presentation.features.document_type

/**
 * The document image source screen's presenter. The gallery and camera screens it leads to are stand-ins
 * (no camera or GetID service here) and show no screen, so both choices end here.
 */
class PickDocumentImagePresenter : PickDocumentImageContract.Presenter {
    private var view: PickDocumentImageContract.View? = null

    override fun setView(view: PickDocumentImageContract.View) {
        this.view = view
    }

    override fun onStart() {
    }

    override fun showDocumentImageLibrary() {
    }

    override fun showDocumentImageCamera() {
    }
}
