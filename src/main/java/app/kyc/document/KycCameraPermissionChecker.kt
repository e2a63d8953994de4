package app.kyc.document

import android.Manifest
import androidx.core.content.ContextCompat
import app.mappers.BaseBindingFragment
import app.user.session.EncodedDocument
import base.PermissionsSupport
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import notifications6.EmptyConsumer
import permission.PermissionUtils
import app.consent.UserRepository
import rx.DisposableExtensions
import kycstate.KycDocumentCameraPermission

/**
 * As a Consumer it handles camera-permission events and animations. As a Function it uploads an
 * encoded document.
 */
internal class KycCameraPermissionChecker(
    private val presenter: KycDocumentPresenter,
) : Consumer<Any>, Function<Any?, Any?> {

    override fun accept(p1: Any) {
        val b_ = p1 as KycDocumentCameraPermission
        (presenter.getView() as BaseBindingFragment).restoreState(b_)
        val permission = arrayOf(Manifest.permission.CAMERA)[0]
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        val hasPermission = ContextCompat.checkSelfPermission(
            PermissionUtils.getContext(presenter.getView() as PermissionsSupport),
            permission,
        ) == 0
        val stateStore = presenter.stateStore
        if (!hasPermission) {
            val state = stateStore.getState() as KycDocumentState
            // A request starts only on the camera step. While uploading is set, repeated events do
            // not start another request.
            if (state.stepType == KycDocumentStepType.CAMERA && !presenter.uploading) {
                presenter.uploading = true
                val disposable = PermissionUtils.requestPermission(presenter.getView() as PermissionsSupport)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmptyConsumer(2), KycEventConsumer(3, presenter))
                DisposableExtensions.add(presenter.disposables, disposable)
            }
        }
        // Checked again on its own. The request above runs asynchronously, so a grant from it is
        // only seen on a later event.
        val permission2 = arrayOf(Manifest.permission.CAMERA)[0]
        val hasPermission2 = ContextCompat.checkSelfPermission(
            PermissionUtils.getContext(presenter.getView() as PermissionsSupport),
            permission2,
        ) == 0
        // The animating flag stops a running animation from restarting. Both the type and the
        // resource id must resolve before the flag is set.
        if (hasPermission2 && !presenter.animating) {
            val state = stateStore.getState() as KycDocumentState
            val animationType = presenter.mapper.getAnimationType(state)
            if (animationType != null) {
                val animationResId = presenter.mapper.getAnimationResId(
                    animationType,
                    stateStore.getState() as KycDocumentState,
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

    override fun apply(p1: Any?): Any? {
        val document = p1 as EncodedDocument?
        val userManager = presenter.userManager
        // Throws when the document is null, and the cast requires userManager to be a
        // UserRepository.
        return (userManager as UserRepository).uploadDocument(document!!)
    }
}
