/*
 * Drives the document step of identity verification: it merges user updates, account config, the
 * screen's own state and the country into one stream, resolves that into a view state on a
 * background scheduler, and hands each result to the fragment on the main thread. All screen state
 * lives in stateStore and changes only through updateState calls, which also feed back into that
 * merged stream. Subscriptions are collected in disposables; pause clears them and finishes any
 * animation still marked as running, and resume re-fetches the user while the state says none is
 * loaded. saveStateToBundle turns the current selection into plain strings for restoring.
 */
package app.kyc.document

import app.consent.UserRepository
import app.consent.UserDataRefresher
import app.consent.UserManager
import accountconfig.UserFeatureAccountConfigProvider
import analytics.AnalyticsEventLogger
import app.analytics.user.UserFeatureSubscriber
import android.os.Bundle
import camera.CameraCallbacks
import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAdditionalType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAnimationType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType
import app.content.LaunchConfigProvider
import app.logging.ErrorLogger as LogErrorConsumer
import functions.MapperFunction
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import io.reactivex.rxjava3.internal.operators.observable.y_2
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import java.io.File
import java.io.InputStream
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.d_2
import kycflow.KycSignals
import app.kyc.UserErrorMapper
import app.kyc2.KycDocumentStepResolver
import app.ui.handlers.ComposableLambdas
import Ir.ListUtils
import logging.Loggers
import app.navigation4.FragmentCallbacks
import observers.CallbackObserver
import org.bouncycastle.crypto.engines.a_2
import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.core.Observable as EventStream
import app.logging.ErrorLogger as LogConsumer
import app.rxutil.DisposableUtils
import schedulers.AppSchedulers
import app.state.ParcelableStateStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import app.freetoplay.FreeToPlayLambda
import app.user.session.UserSession as Session

class KycDocumentPresenter(

    val argsData: KycDocumentArgsData,

    val mapper: KycDocumentStepResolver,

    val apiMapper: UserErrorMapper,

    val userManager: UserManager,

    val userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider,

    val userInteractor: UserDataRefresher,

    val cacheDir: File,

    val analyticsEventLogger: AnalyticsEventLogger,

    val kycAnalyticsLogger: UserFeatureSubscriber,

) : InteractorPresenter<Any>(), FragmentCallbacks, CameraCallbacks {

    /**
     * When true at pause, pause completes pendingAnimation at once through handleAnimationEnd,
     * which sets this back to false.
     */
    var animating = false
    var pendingAnimation: KycDocumentAnimationType? = null
    var cameraOpened = false
    var permissionRequested = false
    var uploading = false

    /** Set once the registration's second step is done and the screen finishes; back is then blocked. */
    var stepLoading = false
    // Set once a registration's second step (the Poland first-side upload) went through; later sides take the regular upload.
    var submitted = false
    /**
     * Read only by saveStateToBundle, which writes its accountId as UserId when both are non-null.
     */
    var user: Session? = null

    /**
     * Starts from a default KycDocumentState and is also one of the four sources of the combined
     * stream in onFirstResume, so state changes reach the view through that stream.
     */
    val stateStore = ParcelableStateStore(KycDocumentState())

    override fun onFirstResume() {
        // The injected manager must actually be a UserRepository, or this cast throws
        // ClassCastException; resume makes the same cast.
        val userUpdates = (userManager as UserRepository).observeUser()
        val onEachUser = KycEventConsumer(0, this)
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        val userStream = v_2(userUpdates, onEachUser, emptyConsumer, emptyAction)
        val configProvider = userFeatureAccountConfigProvider as LaunchConfigProvider
        val configStream = d_2.b(configProvider.configFlow)
        val countryStream = J_2.G(configProvider.countryType)
        val combiner = KycStateCombiner
        // RxJava's combineLatest emits nothing until all four sources have emitted once. After
        // that, each emission from any source recombines the latest value of every source.
        val combined = EventStream.combineLatest(userStream, configStream, stateStore, countryStream, combiner)
        val scheduler = AppSchedulers.background
        // Combining and resolving both run on the background scheduler. Only the final view state
        // is moved to the main thread, on the next line.
        val upstream = combined.subscribeOn(scheduler).observeOn(scheduler)
        val viewMapper = MapperFunction(22, mapper)
        val viewStream = W_2(upstream, viewMapper, 0).observeOn(UiSchedulers.mainThread())
        val onViewState = KycCameraPermissionChecker(this)
        val logger = Loggers.DEFAULT
        val onViewError = LogConsumer(logger, 8)
        val viewObserver = CallbackObserver(onViewState, onViewError, emptyAction)
        viewStream.subscribe(viewObserver)
        // Both observers are added to disposables, so they are tracked with the presenter's other
        // subscriptions.
        DisposableUtils.add(disposables, viewObserver)
        // Delayed start signal once the view is set up
        val startStream = KycSignals.initial.delay(200L, TimeUnit.MILLISECONDS, scheduler).observeOn(UiSchedulers.mainThread())
        val onStart = RegistrationSecondStepSubmitter(0, this)
        val onStartError = LogErrorConsumer(logger, 20)
        val startObserver = CallbackObserver(onStart, onStartError, emptyAction)
        startStream.subscribe(startObserver)
        DisposableUtils.add(disposables, startObserver)
    }

    /**
     * This throws NoWhenBranchMatchedException for any selection type other than the three listed,
     * including null. AdditionalOption is written only for ADDITIONAL, and DocumentSide only
     * during the ID-card camera step. UserId is omitted when there is no user or no id.
     */
    fun saveStateToBundle(outState: Bundle) {
        val currentState = stateStore.currentState()
        val docType = currentState.selectionType
        val docTypeString = when (docType) {
            KycDocumentSelectionType.ID_CARD -> "id"
            KycDocumentSelectionType.PASSPORT -> "passport"
            KycDocumentSelectionType.ADDITIONAL -> "additional"
            else -> throw NoWhenBranchMatchedException()
        }
        outState.putString("DocumentType", docTypeString)

        if (docType == KycDocumentSelectionType.ADDITIONAL) {
            val option = currentState.additionalType
            val optionString = when (option) {
                KycDocumentAdditionalType.CAMERA -> "camera"
                KycDocumentAdditionalType.GALLERY -> "gallery"
                KycDocumentAdditionalType.FILE -> "file"
                else -> throw NoWhenBranchMatchedException()
            }
            outState.putString("AdditionalOption", optionString)
        }

        // For example, an ID card at camera step SECOND writes DocumentType "id" and DocumentSide
        // "back". A passport at the camera step writes only "passport", with no side.
        if (currentState.stepType == KycDocumentStepType.CAMERA &&
            docType == KycDocumentSelectionType.ID_CARD) {
            val side = currentState.cameraStep
            val sideString = when (side) {
                KycDocumentCameraStepType.FIRST -> "front"
                KycDocumentCameraStepType.SECOND -> "back"
                KycDocumentCameraStepType.SELFIE -> "selfie"
                else -> throw NoWhenBranchMatchedException()
            }
            outState.putString("DocumentSide", sideString)
        }

        user?.accountId?.let { userId ->
            outState.putString("UserId", userId)
        }
    }

    override fun pause() {
        // Subscriptions are cleared first, and then an animation interrupted by pause is ended by
        // hand, so its step change or delayed action still happens.
        clearSubscriptions()
        if (animating) {
            val animationType = pendingAnimation
            if (animationType != null) {
                handleAnimationEnd(animationType)
            }
        }
    }

    override fun resume() {
        super.resume()
        val currentState = stateStore.currentState()
        // Skipped once the state reports the user as loaded, so repeated resumes do not stack user
        // subscriptions.
        if (!currentState.isUserLoaded) {
            val userUpdates = (userManager as UserRepository).observeUser()
            val onUser = RegistrationSecondStepSubmitter(3, this)
            val logger = Loggers.DEFAULT
            val onError = LogErrorConsumer(logger, 22)
            val observer = v0_2(onUser, 4, onError)
            // A null observer fails here with a NullPointerException carrying the message
            // "observer is null".
            Objects.requireNonNull(observer, "observer is null")
            try {
                // Only the first emitted element is consumed
                userUpdates.subscribe(y_2(observer, 0L))
            } catch (e: NullPointerException) {
                // A NullPointerException from subscribing is rethrown unchanged. Any other
                // Throwable is passed to a_2.f with the message "subscribeActual failed", and the
                // result is thrown.
                throw e
            } catch (e: Throwable) {
                throw a_2.f(e, "subscribeActual failed", e)
            }
            DisposableUtils.add(disposables, observer)
        }
    }

    /** A document picked from the files: copied into the cache under its own name and shown as the file to send. */
    fun uploadFile(fileName: String, inputStream: InputStream) {
        // Only the last path segment of fileName is kept, so "docs/id.png" becomes
        // cacheDir/id.png. An existing cached file with that name is overwritten.
        val file = File(cacheDir, File(fileName).name)
        // Both streams are closed by use even when the copy throws, and in that case the state is
        // not updated.
        inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        // Both the cached copy and the original fileName go into the state update.
        stateStore.updateState { ComposableLambdas(file, this, fileName, 12)(it) as KycDocumentState }
    }

    // Ordinal 0 advances to the next camera step; 1 and 2 run a delayed action.
    fun handleAnimationEnd(
        type: KycDocumentAnimationType,
    ) {
        when (type.ordinal) {
            0 -> {
                val currentState = stateStore.currentState()
                val selectionType = currentState.selectionType
                // Worked example for three steps whose last index is 2: at FIRST (index 0) the
                // next step is SECOND, and at SELFIE (index 2) the test 2 < 2 fails, so nextStep
                // is null and the flow finishes.
                val allSteps = mapper.getCameraSteps(selectionType)
                val currentIndex = allSteps.indexOf(currentState.cameraStep)
                val nextIndex = currentIndex + 1
                val lastIndex = ListUtils.lastIndex(allSteps)
                val nextStep = if (currentIndex < lastIndex) {
                    allSteps.get(nextIndex) as KycDocumentCameraStepType?
                } else {
                    null
                }

                if (nextStep != null) {
                    stateStore.updateState { FreeToPlayLambda(15, nextStep)(it) as KycDocumentState }
                } else {
                    val onLogged = KycDocumentPresenterAction(7, this)
                    kycAnalyticsLogger.subscribe(
                        userManager,
                        userFeatureAccountConfigProvider,
                        onLogged,
                    )
                    UserDataRefresher.refresh(userInteractor)
                    stateStore.updateState(KycStateReducer(1))
                }
            }
            1 -> {
                // The timer emits on the background scheduler and no observeOn follows, so the
                // handler runs off the main thread after 800 ms.
                val timer = EventStream.timer(800L, TimeUnit.MILLISECONDS, AppSchedulers.background)
                val observer = CallbackObserver(KycEventConsumer(1, this), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
                timer.subscribe(observer)
                DisposableUtils.add(disposables, observer)
            }
            2 -> {
                val timer = EventStream.timer(800L, TimeUnit.MILLISECONDS, AppSchedulers.background)
                val observer = CallbackObserver(RegistrationSecondStepSubmitter(1, this), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
                timer.subscribe(observer)
                DisposableUtils.add(disposables, observer)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // This is reached by ordinals 0 to 2 only. Any other ordinal throws first and leaves
        // animating set.
        animating = false
    }

    /** The additional document's source from the bottom sheet: 1 the camera, 2 the gallery, 4 the files. */
    fun onBottomSheetMenuItemClicked(item: BottomSheetDialogItem) {
        // The attached view must be a KycDocumentFragment, or this cast throws before the menu id
        // is checked.
        val view = getView() as KycDocumentFragment
        // Menu ids other than 1, 2 and 4 are ignored.
        when (item.menuId) {
            // The camera choice changes state through KycActionHandler, while the gallery and file
            // choices open pickers on the fragment directly.
            1 -> stateStore.updateState { KycActionHandler(6, this)(it) as KycDocumentState }
            2 -> view.openGalleryPicker()
            4 -> view.openDocumentPicker()
        }
    }
}
