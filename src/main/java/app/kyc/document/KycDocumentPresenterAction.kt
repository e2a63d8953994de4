package app.kyc.document

import android.os.Bundle

/**
 * [KycActionHandler]'s events as the account-config subscriber calls them: the account's data-feature value, once
 * known, goes into the event bundle ("DataFeatureAccount") and the handler of the same [kind] logs the event.
 */
class KycDocumentPresenterAction(
    @JvmField val kind: Int,
    @JvmField val presenter: KycDocumentPresenter,
) : (String?) -> Unit {

    override fun invoke(dataFeatureAccount: String?) {
        KycActionHandler(kind, presenter)(Bundle().apply { putString("DataFeatureAccount", dataFeatureAccount) })
    }
}
