/*
 * Serves two roles in the KYC document flow. As a consumer, it restores the fragment from a
 * camera-permission state, asks for the camera permission when the camera step lacks it, and
 * starts the step's animation once the permission is held. As a function, it uploads a
 * verification document through the user repository. Both roles share flags on the presenter: the
 * uploading flag keeps the permission request from being issued twice, and the animating flag
 * keeps a running animation from being restarted.
 */
package app.kyc.document

import android.Manifest
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.kyc2.KycDocumentStepResolver
import app.user.session.VerificationDocument
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import notifications6.EmptyConsumer
import permissions.requestPermissions
import app.consent.UserRepository
import app.rxutil.DisposableUtils
import kycstate.KycDocumentCameraPermission

internal class KycCameraPermissionChecker(
    private val presenter: KycDocumentPresenter,
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(p1: Any) {
        val b_ = p1 as KycDocumentCameraPermission
        (presenter.getView() as KycDocumentFragment).restoreState(b_)
        val permission = arrayOf(Manifest.permission.CAMERA)[0]
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        val hasPermission = ContextCompat.checkSelfPermission(
            (presenter.getView() as Fragment).requireContext(),
            permission,
        ) == 0
        val stateStore = presenter.stateStore
        if (!hasPermission) {
            val state = stateStore.state as KycDocumentState
            if (state.stepType == KycDocumentStepType.CAMERA && !presenter.uploading) {
                // The flag is set before subscribing, so any later call skips the request while it
                // stays true. Permission errors go to the consumer that shows the camera-denied
                // snackbar.
                presenter.uploading = true
                val disposable = (presenter.getView() as Fragment).requestPermissions(CAMERA_PERMISSION_REQUEST, permission)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmptyConsumer(2), KycEventConsumer(3, presenter))
                DisposableUtils.add(presenter.disposables, disposable)
            }
        }
        val permission2 = arrayOf(Manifest.permission.CAMERA)[0]
        val hasPermission2 = ContextCompat.checkSelfPermission(
            (presenter.getView() as Fragment).requireContext(),
            permission2,
        ) == 0
        if (hasPermission2 && !presenter.animating) {
            val state = stateStore.state as KycDocumentState
            val animationType = KycDocumentStepResolver.getAnimationType(state)
            // The animation plays only when the resolver gives both a type and a resource id. If
            // either is null, nothing changes and the animating flag stays clear.
            if (animationType != null) {
                val animationResId = KycDocumentStepResolver.getAnimationResId(
                    animationType,
                    stateStore.state as KycDocumentState,
                )
                if (animationResId != null) {
                    val resId = animationResId.toInt()
                    presenter.animating = true
                    presenter.pendingAnimation = animationType
                    (presenter.getView() as KycDocumentFragment).playAnimation(animationType, resId)
                }
            }
        }
    }

    override fun apply(p1: Any): Any {
        val document = p1 as VerificationDocument?
        val userManager = presenter.userManager
        // The document must be non-null, and the user manager must be a UserRepository or the cast
        // throws.
        return (userManager as UserRepository).uploadVerificationDocument(document!!)
    }

    private companion object {
        // The camera permission's request code on the KYC document screen.
        const val CAMERA_PERMISSION_REQUEST = 2405
    }
}
