package kycupload

import app.analytics2.RegistrationKycScanPresenter
import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState
import io.reactivex.rxjava3.functions.Consumer

/**
 * The KYC scan upload's answer ([kind] 4): the scan state goes back to the one the upload started
 * from, before the answer is handled.
 */
class KycScanUploadConsumer(
    private val presenter: RegistrationKycScanPresenter,
    @JvmField val kind: Int,
    private val state: RegistrationKycScanState,
) : Consumer<Any> {
    override fun accept(value: Any) {
        presenter.stateHolder.updateState { state }
    }
}
