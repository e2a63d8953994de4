package app.version.dialog

import app.core.concurrency.RxSchedulers
import app.dispatch6.MultiTaskHandler
import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import versionupdate.UpdateDownloader
import app.state.ParcelableStateStore
import app.version.state.VersionRepository
import com.norrivia.version.feature.model.VersionArgsData
import com.norrivia.version.feature.model.VersionDialogState
import com.norrivia.version.feature.model.VersionUiStateType
import versionapi.VersionAnalytics
import versionupdate.VersionUpdateUseCase

/**
 * The app-version dialog's presenter (built by ModuleDefinitionFactory 14 from the dialog's arguments): the
 * version data it shows and the dialog's state, which starts in INITIAL_STATE with no progress.
 */
class VersionScreenViewModel(
    val argsData: VersionArgsData,
    val repository: VersionRepository,
    val updateInteractor: VersionUpdateUseCase,
    val analytics: VersionAnalytics,
) : InteractorPresenter<VersionFragment>() {

    val stateHolder = ParcelableStateStore(VersionDialogState(VersionUiStateType.INITIAL_STATE, 0))

    /** The dialog's state store under the name the download's error step dispatches to (MultiTaskHandler 26). */
    val navigationKeyHandler1: ParcelableStateStore<VersionDialogState>
        get() = stateHolder

    /** The update file download that the dialog falls back to when no store route is available. */
    val downloader = UpdateDownloader()

    /** The running download's subscription; null until the first download starts. */
    var downloadDisposable: Disposable? = null

    /** The schedulers the download subscribes and reports on. */
    val schedulers: DownloadSchedulers
        get() = DownloadSchedulers(schedulers())

    /** The download moved on: the dialog shows it in progress at [progress] percent. */
    fun onDownloadProgress(progress: Int) {
        stateHolder.updateState { it.copy(uiState = VersionUiStateType.PROGRESSING, progress = progress) }
    }

    /** The download failed: the dialog shows its error, and a click on it starts over (MultiTaskHandler 26). */
    fun onDownloadError(error: Throwable) {
        MultiTaskHandler(26, this).accept(error)
    }

    /** The download finished: the dialog shows it complete. */
    fun onDownloadCompleted() {
        stateHolder.updateState { it.copy(uiState = VersionUiStateType.PROGRESSING, progress = 100) }
    }

    /** The app's schedulers under the name the download picks its io scheduler by. */
    class DownloadSchedulers(schedulers: RxSchedulers) {
        val io: Scheduler = schedulers.ioScheduler
    }
}
