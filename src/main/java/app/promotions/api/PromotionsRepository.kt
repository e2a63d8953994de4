package app.promotions.api

import app.featureflags3.UserDataConfig
import app.integration.NetworkClients
import app.network2.BaseConfigRepository

import com.google.gson.Gson

import com.norrivia.user.data.promotions.data.model.ApiStaticPromotion

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class PromotionsRepository(
    private val okHttpClientProvider: NetworkClients,
    gson: Gson
) : BaseConfigRepository<UserDataConfig, PromotionsApi>(gson) {

    /**
     * Collects until cancelled; an error from the client flow or createApi ends collection
     * (it is logged) and keeps the last API set.
     */
    override suspend fun onValueChanged(value: UserDataConfig?) {
        // Rebuild the API whenever the HTTP client changes and hand it to the base repository.
        okHttpClientProvider.cachedClient
            .map { client -> createApi(client, value!!.staticPromotionsUrl) }
            .onEach(::setApi)
            .catch { it.printStackTrace() }
            .collect()
    }

    suspend fun fetchPromotions(): List<ApiStaticPromotion> {
        val api = getApi()
        // A blank configured domain is sent as null, so the query omits it.
        return api.getStaticPromotions(
            languageCode = config.staticPromotionsLanguage,
            platform = "android",
            domain = config.staticPromotionsDomain.takeUnless { it.isBlank() },
        )
    }
}
