package app.version.dialog

import app.presentation.base.InteractorPresenter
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
}
