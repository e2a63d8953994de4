/*
 * Drives the pending code screen: it turns copy taps into events and, once active, feeds three
 * flows into state and events. The account config flow and a half-second timer each pass through a
 * FenreNiaStateFlow, kind 1 for static content and kind 0 for progress. Both feed updateUiState,
 * so the two state kinds arrive interleaved on the same state stream. A polling use case keyed by
 * the transaction id sends the success event.
 */
package fenrenia

import app.common.util.exhaustive
import app.effect.BaseInteractorViewModel
import app.featureflags3.ConfigProvider
import app.flow2.FenreNiaPollingUseCase
import app.snackbar3.SnackbarInfo
import base.list.BaseUiMapper
import app.navigation4.ActionData
import app.navigation4.ScreenLifecycle
import app.navigation4.ShowErrorDialog
import com.norrivia.user.feature.money.fenrenia.model.FenreNiaArgsData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlow
import resource.cache.FiveMinuteCachePolicy
import resource.cache.LocalizedResourceCache

class FenreNiaViewModel(
    val argsData: FenreNiaArgsData,
    val staticContentMapper: LocalizedResourceCache,
    val progressMapper: FiveMinuteCachePolicy,
    private val snackbarMapper: BaseUiMapper,
    private val userFeatureAccountConfigProvider: ConfigProvider,
    private val checkFenreNiaSuccessUseCase: FenreNiaPollingUseCase,
) : BaseInteractorViewModel<ActionData>(), ScreenLifecycle {

    override fun handleAction(actionData: ActionData) {
        // An action of any other type fails this cast before the base class sees it.
        actionData as FenreNiaUiAction
        super.handleAction(actionData)

        when (actionData) {
            FenreNiaUiAction.CopyCode -> {
                // The clipboard event goes out before the snackbar dialog that confirms the copy.
                emitEvent(CopyToClipboard(argsData.code))
                emitEvent(
                    ShowErrorDialog(
                        model = SnackbarInfo(
                            message = snackbarMapper.formatSpannable(resId = "label_deposit_did_copy_message"),
                        ),
                    ),
                )
            }
        }.exhaustive
    }

    override fun onActive() {
        // The Rx config stream becomes a flow here, and each config it emits rebuilds the static
        // content.
        val accountConfig = userFeatureAccountConfigProvider.configObservable.asFlow()
        flow<FenreNiaUiState> {
            accountConfig.collect(
                FenreNiaStateFlow(
                    downstream = this,
                    viewModel = this@FenreNiaViewModel,
                    stateKind = 1,
                ),
            )
        }.collectFlow(::updateUiState)
        // Each timer tick yields a fresh Progress computed from the current time.
        val timerTicks = timerTickFlow()
        flow<FenreNiaUiState> {
            timerTicks.collect(
                FenreNiaStateFlow(
                    downstream = this,
                    viewModel = this@FenreNiaViewModel,
                    stateKind = 0,
                ),
            )
        }.collectFlow(::updateUiState)
        // Every emission from the polling use case for this transaction sends
        // FenreNiaSuccessEvent.
        checkFenreNiaSuccessUseCase.asFlow(argsData.transactionId)
            .collectFlow { emitEvent(FenreNiaSuccessEvent) }
    }
}
