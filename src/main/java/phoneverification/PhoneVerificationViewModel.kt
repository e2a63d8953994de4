/*
 * Keeps the phone verification screen state in two writable flows, uiState and errorState, and
 * merges them with login events and launch config into one read-only state through FlowOperator
 * and ScreenStateLambda. The merged flow runs in viewModelScope only while something collects it.
 * Before the first merge it holds a value mapped from false, false, an empty text, null and a
 * default screen state. The verify and resend coroutines write their outcomes back through
 * applyState, setCameraResult and errorState.
 */
package phoneverification

import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.AlertTileUtilsKt
import androidx.lifecycle.viewModelScope
import app.analytics.user.UserEventLogger
import app.consent.UserRepository
import app.content.LaunchConfigProvider
import app.content.ScreenStateLambda
import app.di.FlowOperator
import app.events.PhoneVerificationScreenState
import app.featureflags3.ConfigProvider
import app.network.NetworkStatusProvider
import app.sse.MappingFlow
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import common.result.BingoProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlow
import domain.DomainUserManager
import domain.ProfileLocalStore

/**
 * userManager and configProvider are cast to UserRepository and LaunchConfigProvider while state
 * is built, so an injected object of another type throws ClassCastException during construction.
 */
class PhoneVerificationViewModel(
    val userPhoneManager: ProfileLocalStore,
    userManager: DomainUserManager,
    val analyticsEventLogger: UserEventLogger,
    val mapper: NetworkStatusProvider,
    configProvider: ConfigProvider,
) : BaseViewModel() {

    val uiState = MutableStateFlow(PhoneVerificationScreenState())
    val errorState = MutableStateFlow<BingoProvider<*>?>(null)

    // Combines login events, config, screen state and error state into the UI model
    val state = FlowOperator(
        upstream = arrayOf(
            MappingFlow(
                upstream = (userManager as UserRepository).loginEvents.asFlow(),
                variant = 27
            ),
            kotlinx.coroutines.rx3.d_2.b((configProvider as LaunchConfigProvider).firstFlow).asFlow(),
            uiState,
            errorState,
        ),
        opId = 27,
        transform = ScreenStateLambda(this, 1)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = mapper.mapToUiState(
            false,
            false,
            "",
            null,
            PhoneVerificationScreenState()
        )
    )

    /** Checks the SMS [code] with the server (see verifyCodeCoroutine). */
    suspend fun verifyCode(code: String) = verifyCodeCoroutine(this, code)

    /**
     * Stores c as the pending navigation that renderContent acts on and then clears; the verify
     * collector passes NavigateBackEvent here.
     */
    fun setCameraResult(c: c_2) {
        uiState.update { it.copy(navigation = c) }
    }

    companion object {
        /**
         * update retries its copy until no concurrent write intervenes, so a navigation change
         * made at the same moment is not lost.
         */
        fun applyState(f: PhoneVerificationViewModel, message: AlertTileUtilsKt) {
            f.uiState.update { it.copy(snackbarMessage = message) }
        }
    }
}
