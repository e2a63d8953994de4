/*
 * Reacts to stream values for the KYC document presenter according to the action code. It stores a
 * user session, applies a state reducer on a Long value or on an error, or shows the
 * camera-permission-denied snackbar. For any other code it refreshes user data. Long values are
 * cast but not otherwise read.
 */
package app.kyc.document

import app.snackbar3.SnackbarInfo
import app.user.session.UserSession
import io.reactivex.rxjava3.functions.Consumer
import permissions.PermissionDeniedException
import app.consent.UserDataRefresher

internal class KycEventConsumer(
    private val action: Int,
    private val presenter: KycDocumentPresenter,
) : Consumer<Any> {

    override fun accept(p1: Any) {
        when (action) {
            0 -> {
                presenter.user = (p1 as UserSession)
            }

            1 -> {
                // The cast only checks the type; a value that is not a Long throws
                // ClassCastException.
                p1 as Long
                presenter.stateStore.updateState(KycStateReducer(5))
            }

            2 -> {
                p1 as Throwable
                presenter.stateStore.updateState(KycStateReducer(7))
            }

            3 -> {
                // Code 3 here and code 8 in KycActionHandler show the same snackbar shape with
                // different descriptions, one for the camera and one for the gallery.
                val throwable = p1 as Throwable
                val view = presenter.getView() as KycDocumentFragment
                val localizationManager = presenter.mapper.localizationManager
                val description =
                    localizationManager.getSpannable("label_id_verification_camera_permission_denied_description")
                // A permanently denied permission can only be granted from the system settings.
                val settingsLabel = if ((throwable as? PermissionDeniedException)?.notRequestableAnymore == true) {
                    localizationManager.getSpannable("label_settings")
                } else {
                    null
                }
                view.showSnackbar(SnackbarInfo(message = description, actionLabel = settingsLabel))
            }

            else -> {
                p1 as Long
                // The refresh is added to the refresher's disposables, so disposing the
                // presenter's disposables does not cancel it.
                UserDataRefresher.refresh(presenter.userInteractor)
            }
        }
    }
}
