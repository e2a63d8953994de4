/*
 * Turns each OkHttpClient emitted upstream into a Retrofit proxy for one service interface and
 * hands it to downstream. Every branch repeats the same builder steps: base URL, then the
 * wrapper's configure, then the client, then build and create. Kind 0 yields RemoteConfigService,
 * 1 to 6 yield the offer, stats, promotions, casino, social and content services, and any other
 * value yields the events service. Since downstream.emit suspends, each emit returns only after
 * downstream has taken the service.
 */
package app.remoteconfig.api

import kotlinx.coroutines.flow.FlowCollector
import app.network2.BaseConfigRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import casino.CasinoService
import content.ContentService
import events.EventsService
import offer.OfferService
import promotions.PromotionsService
import social.SocialService
import stats.StatsService

// Builds the API selected by kind for each emitted client and passes it downstream
class ApiCallCollector(
    val downstream: FlowCollector<Any?>,
    val wrapper: BaseConfigRepository<*, *>,
    val baseUrl: String,
    val kind: Int
) : FlowCollector<Any?>{

    /**
     * Each emission builds a new Retrofit instance and service. value must be an OkHttpClient, so
     * null or any other type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {

        // kind is fixed per instance, so a collector produces the same service type for every
        // client it receives.
        when(kind){
            0->{

                val n = value as OkHttpClient
                val callClient = n
                // Retrofit's baseUrl throws IllegalArgumentException when the URL is invalid or
                // has a path not ending in a slash. configure runs after it, so a base URL that
                // configure sets would replace this one, while the client set next overrides any
                // client that configure sets.
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .let(wrapper::configure)
                    .client(callClient)
                    .build()

                // create only builds a proxy; no request is sent until a method such as
                // fetchAppConfig is called, which then resolves cached-example/app-config against
                // baseUrl.
                val fetchAppConfig = retrofit.create(RemoteConfigService::class.java)
                downstream.emit( fetchAppConfig )
            }

            1->{
                val n = value as OkHttpClient
                val callClient = n
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .let(wrapper::configure)
                    .client(callClient)
                    .build()

                val service = retrofit.create(OfferService::class.java)
                downstream.emit( service )
            }

            2->{
                val n = value as OkHttpClient
                val callClient = n
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .let(wrapper::configure)
                    .client(callClient)
                    .build()

                val service = retrofit.create(StatsService::class.java)
                downstream.emit( service )
            }

            3->{
                val n = value as OkHttpClient
                val callClient = n
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .let(wrapper::configure)
                    .client(callClient)
                    .build()

                val service = retrofit.create(PromotionsService::class.java)
                downstream.emit( service )
            }

            4->{
                val n = value as OkHttpClient
                val callClient = n
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .let(wrapper::configure)
                    .client(callClient)
                    .build()

                val service = retrofit.create(CasinoService::class.java)
                downstream.emit( service )
            }

            5->{
                val n = value as OkHttpClient
                val callClient = n
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .let(wrapper::configure)
                    .client(callClient)
                    .build()

                val service = retrofit.create(SocialService::class.java)
                downstream.emit( service )
            }

            6->{
                val n = value as OkHttpClient
                val callClient = n
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .let(wrapper::configure)
                    .client(callClient)
                    .build()

                val service = retrofit.create(ContentService::class.java)
                downstream.emit( service )
            }

            else->{
                // Any kind other than 0 to 6, negative ones included, builds EventsService.
                val n = value as OkHttpClient
                val callClient = n
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .let(wrapper::configure)
                    .client(callClient)
                    .build()

                val service = retrofit.create(EventsService::class.java)
                // As in every branch, an exception thrown while building or emitting propagates
                // out of emit to whoever collects the flow.
                downstream.emit( service )

            }
        }
    }

}
