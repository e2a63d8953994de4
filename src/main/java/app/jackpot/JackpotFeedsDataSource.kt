/*
 * Sets up two public properties when the object is constructed. The first is built from the
 * uncached HTTP client. The second comes from the config provider's content flow and is passed
 * through FlowBuilders.distinctUntilChanged.
 */
package app.jackpot

import app.casino.config.ConfigProvider
import app.content.RemoteConfigFlows
import app.content.mapping.FlowBuilders
import app.dispatch.FlowBuffer
import app.di.FlowOperator
import app.integration.NetworkClients
import com.bumptech.glide.c_2
import com.google.gson.Gson
import kotlinx.coroutines.rx3.d_2

class JackpotFeedsDataSource(okHttpClientProvider: NetworkClients,
                             configProvider: ConfigProvider,
                             val gson: Gson) {

    /**
     * Passing this here hands FlowBuffer a partly built instance: gson, a constructor property, is
     * already set, but feedsState below is still null.
     */
    val feedCache = c_2.b0(FlowBuffer(okHttpClientProvider.uncachedClient, 29, this), 0L, 3)

    /**
     * The cast throws ClassCastException during construction if the ConfigProvider passed in is
     * not a RemoteConfigFlows.
     */
    val feedsState = FlowBuilders.distinctUntilChanged(
        FlowBuffer(d_2.a(d_2.b((configProvider as RemoteConfigFlows).contentFlow)), 27)
    )

}
