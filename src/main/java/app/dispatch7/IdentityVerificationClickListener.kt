/*
 * Handles taps on the two identity verification buttons, chosen by the action code the fragment
 * passes in: 0 opens the photo options, and any other value starts the upload. The upload path
 * reads the presenter's UI state and updates it. It then runs the upload off the main thread and
 * hands success and cleanup to IdentityVerificationRunnable and errors to PresenterConsumer.
 */
package app.dispatch7

import android.view.View
import com.norrivia.user.feature.verification.identity.model.IdentityVerificationState
import app.clicklisteners.UiStateCallable
import handlers.PresenterConsumer
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.single.k_2
import java.util.Objects
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.version.dialog.DispatchingFunction
import app.rxutil.DisposableUtils
import threading.AppSchedulers

class IdentityVerificationClickListener(
    private val fragment: IdentityVerificationFragment,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (action) {
            0 -> launchCameraClickListener(fragment)
            else -> uploadClickListener(fragment)
        }
    }
    
    private fun launchCameraClickListener(fragment: IdentityVerificationFragment) {
        val viewModel = fragment.viewModel.value as IdentityVerificationPresenter
        viewModel.analyticsManager.trackEvent(null, "VerifyIdentity_TakePhoto")
        (viewModel.view as IdentityVerificationFragment).showPhotoOptionsSheet()
    }
    
    private fun uploadClickListener(fragment: IdentityVerificationFragment) {
        val viewModel = fragment.viewModel.value as IdentityVerificationPresenter
        val stateHandler = viewModel.stateHandler
        
        val currentState = stateHandler.getUiState() as IdentityVerificationState
        // Taps are ignored while an upload is running or before an image has been picked;
        // onPrepareContent in the fragment checks the same condition.
        if (currentState.isUploading || currentState.imagePath == null) {
            return
        }
        
        // The state update is applied synchronously on the tap, before any background work is
        // subscribed.
        stateHandler.updateState(DispatchingFunction(9))
        
        viewModel.analyticsManager.trackEvent(null, "VerifyIdentity_Upload")
        
        val single = s0_2(2, UiStateCallable(23, viewModel)).subscribeOn(AppSchedulers.background)
        // Work is subscribed on the background scheduler, and results are observed on the main
        // thread because the success handler touches the fragment's snackbar and navigation.
        val completable = k_2(single, 0, IdentityVerificationFunction(1, viewModel))
            .observeOn(AndroidSchedulers.mainThread())
        val onFinally = IdentityVerificationRunnable(viewModel, 0)
        val onComplete = IdentityVerificationRunnable(viewModel, 1)
        val onError = PresenterConsumer(4, viewModel)
        val observer = v0_2(onError, 3, onComplete)
        Objects.requireNonNull(observer, "observer is null")
        // doFinally runs action 0 after completion, error or disposal, so the state is updated
        // however the upload ends.
        completable.doFinally(onFinally).subscribe(observer)
        // Adding the observer to the presenter's disposables ties the upload's lifetime to that
        // container.
        DisposableUtils.add(viewModel.disposables, observer)
    }
}
