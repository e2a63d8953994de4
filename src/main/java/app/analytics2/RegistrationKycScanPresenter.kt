/*
 * Handles the ID photo taken during registration. saveBitmap keeps the picked bitmap, saves it on
 * the io scheduler, checks it through the mapper and shows a failure dialog on the main thread
 * when the document is invalid. Scan state comes from stateHolder, which the mapper turns into
 * view state off the main thread. onFirstResume renders every state, while observeScanState reads
 * only the current one. Every subscription is added to disposables.
 */
package app.analytics2

import android.graphics.Bitmap
import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.imagepicker.BitmapFiles as BitmapSaver
import kycscan.RegistrationKycScanRepository as KycScanMapper
import logging.Log2
import app.presentation.base.InteractorPresenter
import app.presenter.BitmapSaverContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import app.disposables.plusAssign
import app.state.ParcelableStateStore
import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState
import dialog.DialogUiState
import java.io.File
import app.freetoplay.FreeToPlayLambda

class RegistrationKycScanPresenter(
    private val userManager: UserManager,
    private val mapper: KycScanMapper,
    val eventLogger: UserEventLogger,
) : InteractorPresenter<RegistrationKycScanFragment>(), BitmapSaverContract {

    /**
     * Source for both subscribers of createStateObservable, starting from
     * RegistrationKycScanState(false, null).
     */
    val stateHolder = ParcelableStateStore(RegistrationKycScanState(false, null))

    /** The photo last handed in by the image picker. */
    var bitmap: Bitmap? = null

    /** The user repository the scan upload goes through. */
    val repository: UserManager
        get() = userManager

    /**
     * The field is overwritten even with null. A null bitmap skips saving and checking, so no
     * dialog appears.
     */
    override fun saveBitmap(
        bitmap: Bitmap?,
        file: File?,
    ) {
        this.bitmap = bitmap
        // Only an invalid document gets a reaction here. Errors from saving or checking go to
        // Log2.e and show no dialog.
        val onScanProcessed: (Boolean) -> Unit = { isDocumentValid ->
            if (!isDocumentValid) {
                showScanIdFailedDialog()
            }
        }
        if (bitmap != null) {
            // Saving the bitmap runs off the main thread
            val disposable = Single.just(bitmap)
                .subscribeOn(Schedulers.io())
                .map { BitmapSaver.save(bitmap, file) }
                // A valid scan is staged in the state (its path), so the screen shows it and can upload it.
                .map { saved -> mapper.isDocumentValid(saved).also { if (it) FreeToPlayLambda(20, this)(saved) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onScanProcessed, Log2::e)
            disposables += disposable
        }
    }

    /**
     * firstOrError takes just the current state and passes its three flags to
     * view.handleScanResult. If the stream completes without a value, the error goes to Log2.e.
     */
    override fun observeScanState() {
        val disposable = createStateObservable()
            .firstOrError()
            .subscribe(
                { with(view) { handleScanResult(it.isSelfieTakenArg, it.isSelfieSkippedArg, it.isConsentArg) } },
                Log2::e,
            )
        disposables += disposable
    }

    /**
     * Each subscriber gets its own chain, so mapToViewState runs once per subscriber for each
     * state. Mapping happens on io and delivery on the main thread.
     */
    fun createStateObservable() =
        stateHolder
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { state -> mapper.mapToViewState(state) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike observeScanState, this keeps rendering every later state until disposed.
     */
    override fun onFirstResume() {
        val disposable = createStateObservable()
            .subscribe(view::render, Log2::e)
        disposables += disposable
    }

    /**
     * All three texts are looked up by key from the mapper's localizationManager.
     */
    fun showScanIdFailedDialog() {
        val localizationManager = mapper.localizationManager
        view.showDialog(
            DialogUiState(
                localizationManager.getSpannable("register_scan_id_failed_title"),
                localizationManager.getSpannable("register_scan_id_failed_description"),
                localizationManager.getSpannable("register_scan_id_failed_button"),
                2130970029,
            ),
        )
    }
}
