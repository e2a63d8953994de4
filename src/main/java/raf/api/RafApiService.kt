/*
 * Builds the RafApi from a cached HTTP client with cookie and client-source interceptors, pointed
 * at the configured user API endpoint, and forwards each call to the stored instance.
 */
package raf.api

import app.integration.NetworkClients
import app.integration.withInterceptors
import app.network2.BaseConfigRepository
import app.network2.ClientSourceInterceptor
import app.network3.CookieInterceptor
import app.featureflags3.UserDataConfig
import com.google.gson.Gson
import com.norrivia.user.data.raf.data.model.ClaimCodeRequest
import com.norrivia.user.data.raf.data.model.RedeemCodeRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RafApiService(
    val okHttpClientProvider: NetworkClients,
    val userCookieInterceptor: CookieInterceptor,
    val clientSourceTypeInterceptor: ClientSourceInterceptor,
    gson: Gson,
) : BaseConfigRepository<UserDataConfig, RafApi>(gson) {

    override suspend fun initApi(config: UserDataConfig) {
        // first() takes one built client and stops collecting, so later client values do not
        // rebuild the API; if building fails, catch prints the error, the flow ends empty and
        // first() throws NoSuchElementException.
        okHttpClientProvider.cachedClient
            .withInterceptors(userCookieInterceptor, clientSourceTypeInterceptor)
            .map { client -> createApi(client, config.userApiEndpoint) }
            .onEach(::setApi)
            .catch { it.printStackTrace() }
            .first()
    }

    /**
     * Each call reads getApi() anew, so it uses whatever setApi last stored.
     */
    suspend fun claimCode(request: ClaimCodeRequest) = getApi().claimCode(request)
    suspend fun redeemCode(request: RedeemCodeRequest) = getApi().redeemCode(request)
    suspend fun getStatus(username: String) = getApi().getStatus(username)
    suspend fun getInfo() = getApi().getInfo()
}
