/*
 * Handles clicks on the KYC document screen with one listener class, where the action code given
 * at construction picks the branch that onClick runs. Each branch goes through the fragment's
 * presenter. It either hands a reducer or handler to the presenter's stateStore, opens the
 * document picker or a bottom sheet, starts a camera capture into a cache file, or builds and
 * subscribes a background upload observed on the main thread. Screen state lives in the
 * presenter's stateStore and disposables, not in the listener. The only member all instances share
 * is the single-thread capture executor.
 */
package app.kyc.document

import schedulers.AppSchedulers
import app.content.LaunchConfigProvider
import Dj.PresenterCallback
import Dm.DocumentUploadCallback
import app.rxutil.DisposableUtils
import app.bottomsheet.BottomSheetItemsFragment
import Ir.ListUtils
import androidx.camera.core.ImageCapture
import android.view.View
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import com.norrivia.core.model.CountryType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import app.notifications2.DocumentUploadHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.util.concurrent.Executors
import app.rx.completable.PeekingCompletable

/** Click handler for the KYC document screen; [action] selects which control was clicked. */
class KycDocumentClickListener(
    @JvmField val fragment: KycDocumentFragment,
    @JvmField val action: Int,
) : View.OnClickListener {

    /**
     * The executor is created once when the companion is first used and is never shut down. With a
     * single thread, captures queue one after another and their callbacks run off the main thread.
     */
    private companion object {
        private val captureExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * action is fixed per instance: values 0 to 9 have their own branches, and any other value
     * finishes the activity.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val presenter = fragment.presenter
                presenter.stateStore.updateState(
                    KycStateReducer(25)
                )
            }
            1 -> {
                val presenter = fragment.presenter
                presenter.kycAnalyticsLogger.subscribe(
                    presenter.userManager,
                    presenter.userFeatureAccountConfigProvider,
                    KycDocumentPresenterAction(0, presenter)
                )
                presenter.stateStore.updateState(
                    KycStateReducer(23)
                )
            }
            2 -> {
                val presenter = fragment.presenter
                // The picker opens only while no document image path is stored, so once a path
                // exists further clicks do nothing. The casts assume the store holds a
                // KycDocumentState and the view is a KycDocumentFragment; any other type throws
                // ClassCastException.
                if ((presenter.stateStore.state as KycDocumentState).documentImagePath == null) {
                    (presenter.view as KycDocumentFragment).openDocumentPicker()
                }
            }
            3 -> {
                val presenter = fragment.presenter
                presenter.stateStore.updateState(
                    KycStateReducer(2)
                )
            }
            4 -> {
                val presenter = fragment.presenter
                presenter.stateStore.updateState(
                    KycStateReducer(27)
                )
            }
            5 -> {
                val presenter = fragment.presenter
                val stateStore = presenter.stateStore
                // Only the ADDITIONAL selection type gets the choice sheet. Every other type logs
                // and then updates state through KycActionHandler(11).
                if ((stateStore.state as KycDocumentState).selectionType == KycDocumentSelectionType.ADDITIONAL) {
                    val view = presenter.view as KycDocumentFragment
                    val localizationManager = presenter.mapper.localizationManager
                    // Item IDs 1, 2 and 4 are what the sheet hands back to
                    // onBottomSheetMenuItemClicked, paired with the take-photo, gallery and files
                    // labels. The first label goes through formatSpannable with an empty argument
                    // array; the other two use getSpannable.
                    val sheetItems = ListUtils.listOf(
                        *arrayOf(
                            BottomSheetDialogItem(1, localizationManager.formatSpannable("id_verification_action_sheet_take_photo_button", arrayOf<Any>()), null, null),
                            BottomSheetDialogItem(2, localizationManager.getSpannable("id_verification_action_sheet_open_photo_galery"), null, null),
                            BottomSheetDialogItem(4, localizationManager.getSpannable("id_verification_action_sheet_open_files"), null, null)
                        )
                    )

                    val sheet = BottomSheetItemsFragment()
                    sheet.menuItems = sheetItems
                    // The bound reference captures the presenter as it is at click time, and the
                    // tag passed to show names the sheet within the parent fragment manager.
                    sheet.action = view.presenter::onBottomSheetMenuItemClicked
                    sheet.show(view.parentFragmentManager, "BottomSheetMenuFragment")
                } else {
                    presenter.kycAnalyticsLogger.subscribe(
                        presenter.userManager,
                        presenter.userFeatureAccountConfigProvider,
                        KycDocumentPresenterAction(10, presenter)
                    )
                    stateStore.updateState { KycActionHandler(11, presenter)(it) as KycDocumentState }
                }
            }
            6 -> {
                val presenter = fragment.presenter
                val binding = (presenter.view as KycDocumentFragment).binding
                if (binding != null) {
                    // Close and back become unclickable before the capture starts, and this branch
                    // does not turn them back on. When the binding is null, the capture still goes
                    // ahead.
                    binding.closeButton.isClickable = false
                    binding.backButton.isClickable = false
                }
                val helper = (presenter.view as KycDocumentFragment).cameraHelperLazy.value
                // The file name is the current time in milliseconds, so two captures in the same
                // millisecond get the same name. createNewFile then returns false, which is not
                // checked, and the existing file is used. It throws IOException if the file cannot
                // be created.
                val file = File(
                    helper.context.getCacheDir(),
                    System.currentTimeMillis().toString()
                )
                file.createNewFile()
                val preview = helper.preview
                if (preview != null) {
                    // All captures share one single-thread executor. If there
                    // is no preview, no capture is started and the empty file stays behind.
                    preview.takePicture(
                        ImageCapture.OutputFileOptions.Builder(file).build(),
                        captureExecutor,
                        kotlinx.coroutines.rx3.f_2(helper, 9, file)
                    )
                }
            }
            7 -> {
                val presenter = fragment.presenter
                presenter.stateStore.updateState { KycActionHandler(9, presenter)(it) as KycDocumentState }
            }
            8 -> {
                val presenter = fragment.presenter
                val binding = (presenter.view as KycDocumentFragment).binding
                if (binding != null) {
                    val imageView = binding.imageView
                    // rotationBy adds 180 degrees to the current rotation, so a second click goes
                    // from 180 to 360 rather than back to 0. The state update below runs at once,
                    // not when the animation ends.
                    imageView.animate().rotationBy(180.0f)
                        .withStartAction(ImageRotationAction(imageView, 0))
                        .withEndAction(ImageRotationAction(imageView, 1))
                        .start()
                }
                presenter.stateStore.updateState(
                    KycStateReducer(4)
                )
            }
            9 -> {
                val presenter = fragment.presenter
                val binding = (presenter.view as KycDocumentFragment).binding
                var isPolandFirstStep = false
                if (binding != null) {
                    // The confirm button is disabled before the upload is built, and this branch
                    // does not enable it again.
                    binding.confirmButton.isEnabled = false
                }
                val stateStore = presenter.stateStore
                stateStore.updateState(KycStateReducer(26))
                val configProvider = presenter.userFeatureAccountConfigProvider
                // Poland with a known document on the first camera step uploads through a separate flow
                if ((configProvider as LaunchConfigProvider).countryType == CountryType.POLAND && presenter.argsData.documentId != null) {
                    // isPolandFirstStep is true only when all four conditions hold: country
                    // POLAND, a non-null documentId, cameraStep FIRST and submitted false. For
                    // example, a user in Poland on any later camera step takes the general path.
                    // The cast to LaunchConfigProvider throws if the provider is another type.
                    if ((stateStore.state as KycDocumentState).cameraStep == KycDocumentCameraStepType.FIRST && !presenter.submitted) {
                        isPolandFirstStep = true
                    }
                }
                val kycAnalyticsLogger = presenter.kycAnalyticsLogger
                val userManager = presenter.userManager
                // Action 2 is logged on every submit, and action 3 is logged as well only on the
                // Poland first-step path.
                kycAnalyticsLogger.subscribe(userManager, configProvider, KycDocumentPresenterAction(2, presenter))
                val upload = if (isPolandFirstStep) {
                    kycAnalyticsLogger.subscribe(userManager, configProvider, KycDocumentPresenterAction(3, presenter))
                    // Both paths start from s0_2 with a KycDocumentLoader variant (0 or 1),
                    // subscribed on the background scheduler. Each then passes it to k_2 with the
                    // function that yields the follow-up CompletableSource; only the loader and
                    // that function differ between the paths.
                    val single = s0_2(2, KycDocumentLoader(0, presenter)).subscribeOn(AppSchedulers.background)
                    io.reactivex.rxjava3.internal.operators.single.k_2(single, 0, RegistrationSecondStepSubmitter(2, presenter) as Function<Any, CompletableSource>)
                } else {
                    val single = s0_2(2, KycDocumentLoader(1, presenter)).subscribeOn(AppSchedulers.background)
                    io.reactivex.rxjava3.internal.operators.single.k_2(single, 0, KycCameraPermissionChecker(presenter) as Function<Any, CompletableSource>)
                }
                // Switching to the main thread here makes the completion action, the
                // PeekingCompletable callbacks and the final observer run on the UI thread.
                val observed = upload.observeOn(UiSchedulers.mainThread())
                    .doOnComplete(KycDocumentCompletionAction(2, presenter))
                val presenterCallback = PresenterCallback(25, presenter)
                val defaultConsumer = io.reactivex.rxjava3.internal.functions.c_2.d
                val defaultAction = io.reactivex.rxjava3.internal.functions.c_2.c
                // Only the last slot gets a presenter-specific callback, PresenterCallback(25);
                // the other slots reuse the c_2 defaults.
                val completable = PeekingCompletable(observed, defaultConsumer, defaultConsumer, defaultAction, presenterCallback)
                // The handler and the callback both receive isPolandFirstStep, so the outcome
                // handling can tell the two upload paths apart.
                val uploadHandler = DocumentUploadHandler(presenter, isPolandFirstStep, 1)
                val uploadCallback = DocumentUploadCallback(isPolandFirstStep, presenter, 13)
                val observer = v0_2(uploadCallback, 3, uploadHandler)
                completable.subscribe(observer)
                // Registering the observer in presenter.disposables lets the presenter dispose of
                // this upload together with its other subscriptions.
                DisposableUtils.add(presenter.disposables, observer)
            }
            else -> {
                // activity is null when the fragment is not attached, and in that case the click
                // does nothing.
                val activity = (fragment.presenter.view as KycDocumentFragment).activity
                activity?.finish()
            }
        }
    }
}
