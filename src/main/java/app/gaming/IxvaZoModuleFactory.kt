/*
 * Supplies one dependency for each integer index: serializers for the offer and QuaveRa API
 * models, mappers, remote and local sources built from NetworkLoggingModule's clients, two
 * promotion statuses and Ktor HTTP clients. The index is fixed when the instance is created. The
 * chosen branch is evaluated again on every invoke, so constructor branches return a new object on
 * each call. Indices that match no branch give Unit.
 */
package app.gaming

import app.di.modules.ModuleDefinitionLambda
import app.network.logging.NetworkLoggingModule
import com.norrivia.lotto.feature.browser.postmessage.model.BrowserPostMessageType
import com.norrivia.multiplatform.data.gaming.offer.data.mapper.IxvaZoRepositoryMapperImpl
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiAudience
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGameKind
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiInfoType
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSectionType
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import com.norrivia.multiplatform.data.gaming.offer.data.source.local.IxvaZoLocalSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.data.source.remote.IxvaZoRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper.QuaveRaMapperImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiAndarBaharWinner
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiBaccaratWinner
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiBoomCityResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiDragonTigerWinner
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiFormType
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiQuaveRaSubType
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiQuaveRaType
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiSweetBonanzaResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaRemoteSourceImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaSseRemoteSourceImpl
import com.norrivia.user.data.promotions.domain.model.Promotion
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import scope.BackgroundScope

/**
 * invoke returns Any, so each caller must cast the result to the type its own index produces.
 */
class IxvaZoModuleFactory(val factoryIndex: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when(factoryIndex) {
            0 -> ApiAudience.serializer()
            1 -> ApiGameKind.serializer()
            2 -> ApiInfoType.serializer()
            3 -> ApiSectionType.serializer()
            4 -> ApiVertical.serializer()
            // Resource id
            5 -> 2131232299
            6 -> Unit
            7 -> IxvaZoRepositoryMapperImpl()
            8 -> {
                val jsonEncoder = NetworkLoggingModule.jsonEncoder
                // Indices 8 and 10 both read the same NetworkLoggingModule.httpClient property for
                // their remote sources.
                val httpClient = NetworkLoggingModule.httpClient.value

                IxvaZoRemoteSourceImpl(httpClient)
            }
            9 -> {
                // The local source receives the BackgroundScope object itself.
                val seonManager = BackgroundScope

                IxvaZoLocalSourceImpl(seonManager)
            }
            10 -> {
                val jsonEncoder = NetworkLoggingModule.jsonEncoder
                val httpClient = NetworkLoggingModule.httpClient.value
                QuaveRaRemoteSourceImpl(httpClient)
            }
            11 -> {
                // The SSE source uses the separate sseHttpClient and sseParser instead of the
                // plain client that indices 8 and 10 use.
                val httpClient = NetworkLoggingModule.sseHttpClient.value
                val parser = NetworkLoggingModule.sseParser

                QuaveRaSseRemoteSourceImpl(httpClient, parser)
            }
            12 -> QuaveRaMapperImpl()
            13 -> ApiAndarBaharWinner.serializer()
            14 -> ApiBaccaratWinner.serializer()
            15 -> ApiBoomCityResult.serializer()
            16 -> ApiDragonTigerWinner.serializer()
            17 -> ApiFormType.serializer()
            18 -> ApiQuaveRaSubType.serializer()
            19 -> ApiQuaveRaType.serializer()
            20 -> ApiSweetBonanzaResult.serializer()
            // Indices 21 and 22 return fixed enum constants and build nothing.
            21 -> Promotion.Status.AVAILABLE
            22 -> Promotion.Status.EXPIRED
            // This branch yields the serializer's descriptor, unlike the other serializer
            // branches, which yield the serializer itself.
            23 -> BrowserPostMessageType.serializer().descriptor
            // Indices 24 to 26 each build a client configured by ModuleDefinitionLambda with
            // another index in that range: 24 uses 25, 25 uses 26 and 26 uses 24. The cast to a
            // config block throws at runtime if that object is not one.
            24 -> HttpClient(ModuleDefinitionLambda(25) as HttpClientConfig<*>.() -> Unit)
            25 -> HttpClient(ModuleDefinitionLambda(26) as HttpClientConfig<*>.() -> Unit)
            26 -> HttpClient(ModuleDefinitionLambda(24) as HttpClientConfig<*>.() -> Unit)
            // Index 27 gives a client with Ktor's default setup and no configuration block.
            27 -> HttpClient()
            28 -> Unit

            else -> Unit
        }
    }
}
