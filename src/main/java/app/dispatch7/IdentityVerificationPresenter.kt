package app.dispatch7

import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.consent.UserRepository
import app.disposables.plusAssign
import app.featureflags3.ConfigProvider
import app.presentation.base.InteractorPresenter
import app.state.ParcelableStateStore
import android.graphics.Bitmap
import app.imagepicker.BitmapFiles
import app.imagepicker.BitmapSaver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import app.user.session.UserSession
import com.norrivia.user.feature.verification.identity.model.IdentityVerificationState
import identityphoto.IdentityPhotoProcessor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable
import photo.upload.PhotoUploadState
import timber.log.Timber

/**
 * The identity verification screen: holds the picked document photo and the upload state, and
 * renders them with the account config through the photo processor's texts.
 */
class IdentityVerificationPresenter(
    private val userManager: UserManager,
    val analyticsManager: UserEventLogger,
    val resourcesProvider: IdentityPhotoProcessor,
    private val configProvider: ConfigProvider,
) : InteractorPresenter<IdentityVerificationFragment>(), BitmapSaver {

    val stateSubject = ParcelableStateStore(IdentityVerificationState())

    val stateHandler = IdentityVerificationStateHandler(stateSubject)

    /** The photo picked for upload; cleared once it was uploaded. */
    var imagePath: String? = null

    /** Set after a successful upload, so the screen closes without asking. */
    var canNavigateNext = false

    /** Photos are scaled down to this many pixels on their longer side before upload. */
    val maxImageSize = 1500

    val userRepository: UserRepository
        get() = userManager as UserRepository

    /** The session of the logged-in user, or null before a login. */
    val userSession: UserSession?
        get() = userRepository.loginEvents.value

    /** A photo from the camera or the gallery: written to a file off the main thread and staged for upload. */
    override fun save(bitmap: Bitmap?, file: File?) {
        if (bitmap == null) return
        disposables += Single.fromCallable { BitmapFiles.save(bitmap, file) }
            .subscribeOn(Schedulers.io())
            .subscribe({ saved -> stateHandler.updateState(IdentityVerificationStateUpdater(saved, 0)) }, Timber::e)
    }

    override fun onFirstResume() {
        val uiStates = Observable.combineLatest(
            stateSubject,
            configProvider.configFlow.asObservable(),
        ) { state, config -> state to config }
            .map { TaggedDispatcher(0, resourcesProvider).apply(it) as PhotoUploadState }
            .observeOn(AndroidSchedulers.mainThread())
        disposables += uiStates.subscribe({ view.restoreState(it) }, Timber::e)
    }
}
