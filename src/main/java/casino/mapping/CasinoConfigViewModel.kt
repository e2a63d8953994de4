/*
 * Builds the gaming offer API configuration from the latest casino config and the latest user
 * state each time the tab resumes. The constructor turns the user-id stream and the remote content
 * stream into shared flows. handleResume combines them, pushes the config and auth token into the
 * interceptor, then hands each pair to ConfigCollector kind 0. That collector reads the token back
 * from the interceptor, so the onEach step must run first.
 */
package casino.mapping

import app.casino.config.CasinoApiConfig
import app.casino.config.ConfigProvider
import casino.CasinoUser
import app.content.RemoteConfigFlows
import app.integration.UserStateProvider
import app.notifications.ReferenceDispatcher
import casino.interceptor.CasinoUserInterceptor
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import lifecycle.TabLifecycleObserver
import kotlinx.coroutines.flow.SharedFlow
import app.content.mapping.v0_2

/**
 * Combines casino configuration and user updates into the gaming offer API configuration.
 */
class CasinoConfigViewModel(
    configProvider: ConfigProvider,
    userProvider: UserStateProvider,
    updateGamingApiConfig: ReferenceDispatcher,
    casinoUserInterceptor: CasinoUserInterceptor
) : TabLifecycleObserver() {
    val casinoUserInterceptor: CasinoUserInterceptor
    val configFlow: SharedFlow<CasinoApiConfig>
    /**
     * Sink that ConfigCollector kind 0 calls with each assembled IxvaZoApiConfiguration.
     */
    val updateConfig: (IxvaZoApiConfiguration) -> Unit
    val userFlow: SharedFlow<CasinoUser>

    init {
        @Suppress("UNCHECKED_CAST")
        updateConfig = updateGamingApiConfig as (IxvaZoApiConfiguration) -> Unit
        this.casinoUserInterceptor = casinoUserInterceptor
        userFlow = com.bumptech.glide.c_2.b0(v0_2.n(userProvider.userIdState.asFlow()), 0L, 3)
        configFlow = com.bumptech.glide.c_2.b0(v0_2.n((configProvider as RemoteConfigFlows).contentFlow.asObservable().asFlow()), 0L, 3)
    }

    override fun handleResume() {
        (scope as CoroutineScope).launch {
            // combine emits nothing until both flows have emitted once; after that, each emission
            // of either flow is paired with the other flow's latest value.
            combine(configFlow, userFlow, ::Pair)
                .onEach { (config, user) ->
                    casinoUserInterceptor.updateConfig(config)
                    // This runs before collect, so the token ConfigCollector reads from the
                    // interceptor is this user's token.
                    casinoUserInterceptor.userToken = user.authToken
                }
                .collect(ConfigCollector(0, this@CasinoConfigViewModel))
        }
    }
}
