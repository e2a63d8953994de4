/*
 * Calls the user transaction endpoints to create a deposit and to page through transaction, bet,
 * virtual game and game histories. The ApiClient base gets a cached HTTP client and a flow that
 * combines the config with login events. getBaseUrl takes the server address from the config's
 * url, and executeRequest builds TransactionApi from Retrofit. Each public method gets the API,
 * awaits getConfig, then sends its request under LINE_PATH.
 */
package history

import app.integration.NetworkClients
import app.content.UserSessionSource
import app.content.ConfigSuspendLambda
import napoleon.licenses.ComposedFlow
import app.network2.ApiClient
import app.network2.ClientSourceInterceptor
import app.freetoplay.FreeToPlayLambda
import app.transactions3.UserTransactionsApiConfig
import app.transactions3.ImageLoader
import app.consent.UserRepository
import app.dalsalio.ApiTransaksDepositBodyRequest
import app.dalsalio.ApiTransaksDepositBodyResponse
import retrofit2.Retrofit
import app.network.RegistrationValidationConfig
import user.transactions.BaseResponse
import transaction.ApiUserTransaction

/**
 * Filled into the encoded {path} segment of every TransactionApi route, so the slash is sent as
 * is, for example api/v1/getGameHistory.
 */
private const val LINE_PATH = "api/v1"

class GameHistoryService(
    okHttpClientProvider: NetworkClients,
    configProvider: ImageLoader,
    val clientSourceTypeInterceptor: ClientSourceInterceptor,
    ) : ApiClient<TransactionApi, UserTransactionsApiConfig>(
    okHttpClientProvider.cachedClient,
    (configProvider as UserSessionSource).let { source ->
        // Combines the config state with the user's login events.
        ComposedFlow(
            source.configRepository.getConfigFlow(),
            kotlinx.coroutines.rx3.d_2.a((source.userManager as UserRepository).getLoginEventsOnIo()),
            ConfigSuspendLambda(source, null, 4),
            3,
        )
    }) {

    // Made once per service, so every configurer returned by getClientConfigurer shares this
    // instance.
    val clientConfigurer = FreeToPlayLambda(1, this)

    override fun UserTransactionsApiConfig.getBaseUrl() = url

    override fun Retrofit.executeRequest(): TransactionApi =
        create(TransactionApi::class.java)

    // Returns a new lambda that forwards each config to clientConfigurer.
    override fun getClientConfigurer(): (RegistrationValidationConfig) -> Unit = { clientConfigurer(it) }

    // A network or HTTP error from the suspend Retrofit call is thrown to the caller, not
    // returned.
    suspend fun createOnlineTransaction(body: ApiTransaksDepositBodyRequest): ApiTransaksDepositBodyResponse {
        val api = getApi()
        // The config is read, but the request path is fixed.
        getConfig()
        return api.createOnlineTransaction(LINE_PATH, body)
    }

    // start and limit pass through unchecked, so start=20, limit=10 sends ?start=20&limit=10.
    suspend fun getPlayerTransactions(start: Int, limit: Int): BaseResponse<List<ApiUserTransaction>> {
        val api = getApi()
        getConfig()
        return api.getPlayerTransactions(LINE_PATH, start, limit)
    }

    // Same sequence as getPlayerTransactions, against getBetsHistory.
    suspend fun getBetsHistory(start: Int, limit: Int): BaseResponse<List<ApiUserTransaction>> {
        val api = getApi()
        getConfig()
        return api.getBetsHistory(LINE_PATH, start, limit)
    }

    // Same sequence, against getVirtualGamesHistory.
    suspend fun getVirtualGamesHistory(start: Int, limit: Int): BaseResponse<List<ApiUserTransaction>> {
        val api = getApi()
        getConfig()
        return api.getVirtualGamesHistory(LINE_PATH, start, limit)
    }

    // Same sequence, against getGameHistory.
    suspend fun getGameHistory(start: Int, limit: Int): BaseResponse<List<ApiUserTransaction>> {
        val api = getApi()
        getConfig()
        return api.getGameHistory(LINE_PATH, start, limit)
    }

}
