/*
 * Holds the license agreement screen's content state and a pending navigation event. Construction
 * starts a background job that joins the licenses flow, fetched with false, and a flow derived
 * from configProvider.configFlow into a ComposedFlow. A LicenseStateCollector that is given this
 * view model collects the combined values. updateState changes data only once stateFlow holds
 * ContentData.
 */
package app.jaltetia

import com.norrivia.multiplatform.common.presentation.BaseViewModel
import app.featureflags3.ConfigProvider
import app.navigation4.BaseEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import app.remoteconfig.task.SuspendTaskLambda
import app.content.state.ContentData
import app.content.state.ContentDataState
import app.content.state.LoadingData
import napoleon.licenses.ComposedFlow
import napoleon.licenses.JalteTiaStore
import napoleon.licenses.UserDataFlowSource

class LicenseAgreementViewModel(
    val getNapoleonLicensesUseCase: UserDataFlowSource,
    val updateNapoleonLicensesUseCase: JalteTiaStore,
    val configProvider: ConfigProvider,
) : BaseViewModel() {

    /**
     * The flow starts as LoadingData. updateState has no effect until a ContentData has been
     * set.
     */
    val stateFlow = MutableStateFlow<ContentDataState<Any?>>(LoadingData)
    /**
     * Pending navigation event. LicenseAgreementScreen acts on it and then sets it back to null.
     */
    val selectedLicense = MutableStateFlow<BaseEvent?>(null)

    init {
        launchInBackground {
            val licensesFlow = getNapoleonLicensesUseCase.fetchData(false)
            val configFlow = kotlinx.coroutines.rx3.d_2.a(
                kotlinx.coroutines.rx3.d_2.b(configProvider.configFlow)
            )

            // collectLatest cancels the collector's work on the previous value when a newer
            // combined value arrives, so only the latest value is fully handled.
            ComposedFlow(
                licensesFlow,
                configFlow,
                SuspendTaskLambda(3, 8, null),
                3
            ).collectLatest(LicenseStateCollector(this@LicenseAgreementViewModel, null))
        }
    }

    // Applies the block to the data of a content state; other states stay as they are.
    fun updateState(block: (Any?) -> Any?) {
        // update may call its lambda more than once under concurrent writes, so block should have
        // no side effects. Example: ContentData(2) with block adding 1 becomes ContentData(3),
        // while LoadingData stays LoadingData.
        stateFlow.update { state ->
            if (state is ContentData) ContentData(block(state.data)) else state
        }
    }
}
