/*
 * Consumer bound to the KYC scan presenter, whose branch flag picks its role. Any nonzero branch
 * treats the value as an upload error: it tracks the error, shows the failure dialog and logs it.
 * Branch 0 restores a KycScanPermissionUiState into the fragment and then opens the photo options
 * sheet.
 */
package app.analytics2

import io.reactivex.rxjava3.functions.Consumer
import registration.kycscan.KycScanPermissionUiState
import logging.Log2

class RegistrationKycScanResultConsumer(
    private val presenter: RegistrationKycScanPresenter,
    private val branch: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        if (branch != 0) {
            val throwable = value as Throwable
            val eventLogger = presenter.eventLogger
            val message = throwable.message
            eventLogger.trackEvent(
                eventLogger.createBundle("ErrorMessage" to message),
                "Registration_Scan_Kyc_Error"
            )
            presenter.showScanIdFailedDialog()
            Log2.e(throwable)
            return
        }

        val kycScanPermissionUiState = value as KycScanPermissionUiState
        (presenter.getView() as RegistrationKycScanFragment).restoreState(kycScanPermissionUiState)
        (presenter.getView() as RegistrationKycScanFragment).showPhotoOptionsSheet()
    }
}
