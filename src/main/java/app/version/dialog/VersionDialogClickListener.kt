/*
 * Handles clicks for the version dialog in two modes chosen by kind, acting on the presenter's
 * current UI state. In kind 0, from the initial state it starts a store update, opens the in-app
 * update screen, or downloads the package itself after moving to FETCHING. During progress it
 * dismisses the dialog, and after an error it resets to the initial state. Any other kind leaves
 * the screen: for forced input it finishes the activity and those below it with the same affinity,
 * and otherwise it navigates back.
 */
package app.version.dialog

import android.view.View
import app.ui3.navigate
import com.norrivia.core.model.AppType
import com.norrivia.version.feature.model.VersionStatusType
import com.norrivia.version.feature.model.VersionUiStateType
import com.norrivia.version.navigation.VersionScreenType

class VersionDialogClickListener(
    private val host: VersionFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val vm = host.presenter
                val versionDialogState = vm.stateHolder.state
                when (versionDialogState.uiState) {
                    VersionUiStateType.INITIAL_STATE -> {
                        val bonusFooterContentState = vm.updateInteractor
                        val bonusFooterStringMapper = bonusFooterContentState.appUpdateManager
                        val isGooglePlayUpdateEnabled =
                            bonusFooterStringMapper.isGooglePlayUpdateAvailable(AppType.GAMES) ||
                                bonusFooterStringMapper.isStoreUpdateAvailable(
                                    AppType.GAMES,
                                )
                        val inputData = vm.argsData.inputData.status
                        // A forced update goes straight to startUpdate when either update path
                        // exists. An optional update prefers the in-app update screen over the
                        // store when both are available.
                        if (inputData == VersionStatusType.FORCED_REQUIRED && isGooglePlayUpdateEnabled) {
                            bonusFooterStringMapper.startUpdate(
                                AppType.GAMES,
                            )
                        } else if (bonusFooterStringMapper.isGooglePlayUpdateAvailable(AppType.GAMES)) {
                            vm.view.navigate(
                                VersionScreenType.GOOGLE_IN_APP_UPDATE,
                            )
                        } else if (bonusFooterStringMapper.isStoreUpdateAvailable(
                                AppType.GAMES,
                            )
                        ) {
                            bonusFooterStringMapper.startUpdate(
                                AppType.GAMES,
                            )
                        } else {
                            // Reached only when neither update path is available, so the package
                            // is downloaded from the URL in the arguments.
                            val versionDialogUseCase = vm.downloader
                            // Moving to FETCHING first means a second click falls into the empty
                            // FETCHING branch and does not start another download.
                            vm.stateHolder.update { it.copy(uiState = VersionUiStateType.FETCHING) }
                            // A null URL throws here, after the state has already become FETCHING.
                            val url = vm.argsData.inputData.url!!
                            // distinctUntilChanged drops repeated progress values; both the
                            // subscription and the progress, error and completion callbacks run on
                            // the io scheduler.
                            val execute = versionDialogUseCase.download(url)
                                .distinctUntilChanged()
                                .subscribeOn(vm.schedulers.io)
                                .observeOn(vm.schedulers.io)
                                .subscribe(
                                    { vm.onDownloadProgress(it) },
                                    { vm.onDownloadError(it) },
                                    { vm.onDownloadCompleted() },
                                )
                            // Stored on the presenter so a handle to the running download is kept
                            // and not discarded.
                            vm.downloadDisposable = execute
                        }
                    }

                    VersionUiStateType.PROGRESSING -> {
                        vm.view.dismissDialog()
                    }

                    VersionUiStateType.ERROR -> {
                        vm.stateHolder.update { it.copy(uiState = VersionUiStateType.INITIAL_STATE) }
                    }

                    VersionUiStateType.FETCHING -> {}
                }
            }

            else -> {
                val vm = host.presenter
                val versionDialogState = vm.stateHolder.state
                when (versionDialogState.uiState) {
                    // FETCHING and ERROR fall through to the else branch, which throws
                    // IllegalStateException.
                    VersionUiStateType.INITIAL_STATE, VersionUiStateType.PROGRESSING -> {
                        if (vm.argsData.inputData.isForced()) {
                            // When activity is null, the safe call does nothing and the click has
                            // no effect.
                            vm.view.activity?.finishAffinity()
                        } else {
                            vm.view.navigateBack()
                        }
                    }

                    else -> {
                        throw IllegalStateException("Invalid state")
                    }
                }
            }
        }
    }
}
