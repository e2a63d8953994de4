package navigationhandlers

import app.kyc.document.KycDocumentFragment
import app.kyc.document.KycDocumentPresenter

/**
 * What the KYC document screen opens once the gallery permission is granted (BoundReferenceInvoker kind 21), by
 * the bottom sheet item [action] as the presenter's onBottomSheetMenuItemClicked numbers them: 2 the gallery
 * picker, 4 the document picker.
 */
class INavigationHandler(
    private val action: Int,
    private val presenter: KycDocumentPresenter,
) : () -> Unit {

    override fun invoke() {
        val view = presenter.getView() as KycDocumentFragment
        when (action) {
            2 -> view.openGalleryPicker()
            4 -> view.openDocumentPicker()
        }
    }
}
