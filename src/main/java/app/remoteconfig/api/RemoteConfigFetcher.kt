package app.remoteconfig.api

import app.api.ApiRemoteConfigConfig
import app.content.mapping.CachedFlow
import app.content.mapping.FlowBuilders
import app.content.mapping.PushApi
import app.di.FlowOperator
import app.gson.GsonProvider
import app.integration.NetworkClients
import app.net.http.CollectionItem
import app.network2.BaseConfigRepository
import app.network2.ClientSourceInterceptor
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RemoteConfigFetcher(
    okHttpClientProvider: NetworkClients,
    clientSourceTypeInterceptor: ClientSourceInterceptor,
    jsonParser: GsonProvider
) : BaseConfigRepository(jsonParser.getGson()) {
    @JvmField
    val clientProvider: NetworkClients = okHttpClientProvider

    @JvmField
    val sourceTypeInterceptor: ClientSourceInterceptor = clientSourceTypeInterceptor

    override fun initApi(continuation: Continuation<Any?>, config: Any?): Any? {
        val data = config as ApiRemoteConfigConfig
        val client = clientProvider.cachedClient
        val interceptors = arrayOf<CollectionItem>(sourceTypeInterceptor)
        val operator = FlowOperator(client, 20, interceptors)
        val baseUrl = data.baseUrl
        val apiFlow = BaseUrlFlow(operator, this, baseUrl, 0)
        // Arity 2 matches the (value, continuation) pair, and variant 0 reaches the default branch
        // of invoke.
        val setApi = ReferenceInvoker(
            2, this, BaseConfigRepository::class.java, "setApi",
            "setApi(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0
        )
        val pushApi = PushApi(apiFlow, setApi, 4)
        val selector = FirstValueSelector(3, 0, null)
        // Waits for the first value. Unit means it completed without suspending; otherwise
        // COROUTINE_SUSPENDED is passed up and the caller resumes later.
        val result = FlowBuilders.firstValue(CachedFlow(pushApi, selector, 0), continuation)
        return if (result != COROUTINE_SUSPENDED) Unit else result
    }

    /**
     * Only baseUrl matters. With no current config, any non-null new baseUrl counts as a change.
     */
    override fun isConfigChanged(config: Any?): Boolean {
        val newConfig = config as ApiRemoteConfigConfig
        val current = currentConfig as ApiRemoteConfigConfig?
        return current?.baseUrl != newConfig.baseUrl
    }

    suspend fun fetchRemoteConfig(): ApiRemoteConfig? {
        val service = fetchData() as RemoteConfigService
        val config = getConfig() as ApiRemoteConfigConfig
        // The first three values are fixed; only the locale follows the current config.
        return service.fetchAppConfig("com", "prod", "android", config.locale) as ApiRemoteConfig?
    }
}
