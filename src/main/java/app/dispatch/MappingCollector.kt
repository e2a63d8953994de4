/*
 * Adapts one upstream flow to many callers. Each instance wraps a downstream collector and a kind
 * fixed at construction. Every emit casts the incoming value to the type its kind expects, then
 * forwards a converted value, forwards the value as is, or drops it. The class holds no state
 * beyond its two fields, so each result depends only on kind and the current value. A value of the
 * wrong type for its kind throws ClassCastException, kinds 10, 14 and 17 throw on any non-success
 * result, and any kind outside 0 to 28 takes the server-sent event branch.
 */
package app.dispatch

import androidx.camera.core.c_2
import app.bingo.model.BingoData
import app.casino.config.CasinoApiConfig
import app.content.ContentPath
import app.content.ContentState
import app.flow.SectionContextFactory
import app.home.events.OfferTitle
import app.jackpot.JackpotEvent
import app.jackpot.JackpotEventEmpty
import app.sse.model.SseData
import app.sse.model.SseEvent
import app.support.model.SplashUser
import app.user.session.UserSession
import analytics3.AnalyticsConfig2
import app.appsflyer.AppsFlyerShareConfig
import extensions.invokeIf
import banner.BannerVisibility
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import com.norrivia.user.config.paymentiq.PaymentIqFeatureFlagConfig
import eventstream.ServerSentEvent
import jackpot.model.JackpotContentWrapper
import kotlinx.coroutines.flow.FlowCollector
import launch.LaunchParams
import launch.NetentLaunchParams

// Maps or filters each upstream value according to [kind] before passing it downstream.
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each call takes exactly one branch; a filtering branch that skips emit ends the call with
     * nothing sent downstream.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = (value as JackpotContentWrapper)
                downstream.emit(BingoProvider<JackpotContentWrapper>(Success(result)))
            }
            1 -> {
                // The emitted flag is just the login state, so a logged-in session gives
                // showWarningForOldApp = true.
                downstream.emit(BannerVisibility(showWarningForOldApp = (value as UserSession).isLoggedIn))
            }
            2 -> {
                val v = value as UserSession
                // isGuest is the negation of isLoggedIn, so a logged-out session yields isGuest =
                // true alongside its accountId.
                downstream.emit(SplashUser(isGuest = !v.isLoggedIn, id = v.accountId))
            }
            3 -> {
                val state = value as ContentState
                downstream.emit(AppsFlyerShareConfig(state.frontendUrl, socialLanderBaseUrl = state.socialLander.baseUrl))
            }
            4 -> {
                downstream.emit((value as ContentState).path)
            }
            5 -> {
                downstream.emit(ContentPath(value as String))
            }
            6 -> {
                val state = value as ContentState
                // A null clickhouse endpoint is sent as an empty string rather than null.
                downstream.emit(AnalyticsConfig2(state.clickhouseEndpoint ?: "", state.remoteConfig))
            }
            7 -> {
                downstream.emit(c_2.F(value as PaymentIqFeatureFlagConfig))
            }
            8 -> {
                downstream.emit((value as UserSession).isLoggedIn)
            }
            9 -> {
                val result = value as BingoData
                val rooms = result.rooms
                // Null or empty rooms become a Failure; otherwise a new BingoData keeps the id and
                // at most the first three rooms, so five rooms give rooms one to three and two
                // rooms stay two.
                downstream.emit(
                    if (rooms.isNullOrEmpty()) {
                        BingoProvider<BingoData>(Failure(Throwable("No bingo rooms found")))
                    } else {
                        BingoProvider<BingoData>(Success(BingoData(result.id, rooms.take(3))))
                    },
                )
            }
            10 -> {
                val result = value as KmpResult<Section>
                downstream.emit(
                    when (result) {
                        is KmpResult.Success -> result.value
                        else -> error("Failed to get jackpot details preview")
                    },
                )
            }
            // Only the remote config URL of the content state is forwarded.
            11 -> {
                downstream.emit((value as ContentState).remoteConfigUrl)
            }
            12 -> {
                val result = value as KmpResult<Sections?>
                downstream.emit(
                    invokeIf(result is KmpResult.Success) {
                        SectionContextFactory(result as KmpResult<com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse>)()
                    },
                )
            }
            13 -> {
                downstream.emit(c_2.F(value as ArrayList<*>))
            }
            14 -> {
                // The failure message is turned into text with toString, so a null message becomes
                // the text null.
                val result = value as KmpResult<Sections?>
                downstream.emit(
                    when (result) {
                        is KmpResult.Success -> result.value
                        else -> error((result as KmpResult.Failure).message.toString())
                    },
                )
            }
            15 -> {
                val config = value as CasinoApiConfig
                // Configs with the jackpot user journey (the hub) off are dropped.
                if (config.featureFlags.showJackpotUserJourney) {
                    downstream.emit(config)
                }
            }
            16 -> {
                // Only true passes; false is dropped.
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            17 -> {
                val result = value as KmpResult<Sections?>
                downstream.emit(
                    when (result) {
                        is KmpResult.Success -> result.value
                        else -> error("Failed to get jackpot hub offer preview")
                    },
                )
            }
            18 -> {
                // A null token is sent as an empty string.
                downstream.emit((value as UserSession).token.orEmpty())
            }
            // The map is looked up by the simple class name of UserAgentApiConfiguration; a
            // missing key or a null value sends nothing.
            19 -> {
                (value as Map<Any?, Any?>)[UserAgentApiConfiguration::class.simpleName]?.let { downstream.emit(it) }
            }
            20 -> {
                // Values of any other type, null included, are dropped without an error.
                if (value is UserAgentApiConfiguration) {
                    downstream.emit(value)
                }
            }
            21 -> {
                // Rooms with a null type are left out, and null rooms give an empty list.
                downstream.emit((value as BingoData).rooms?.mapNotNull { it.type }.orEmpty())
            }
            22 -> {
                downstream.emit((value as OfferTitle).text)
            }
            23 -> {
                downstream.emit(c_2.F(value as ArrayList<*>))
            }
            24 -> {
                // Kinds 24 and 25 both forward only NetentLaunchParams; null and other launch
                // parameter types are dropped.
                val v = value as LaunchParams?
                if (v is NetentLaunchParams) {
                    downstream.emit(v)
                }
            }
            25 -> {
                (value as LaunchParams? as? NetentLaunchParams)?.let { downstream.emit(it) }
            }
            26 -> {
                val config = value as CasinoApiConfig
                // Both values are paired in this order: integrations URL first, country code
                // second.
                downstream.emit(Pair(config.gamingIntegrationsUrl, config.countryCode))
            }
            27 -> {
                val v = value as ServerSentEvent
                // Data that is empty or only whitespace is dropped, so an event whose data is
                // three spaces is not forwarded.
                if (v.data.isNotBlank()) {
                    downstream.emit(v)
                }
            }
            28 -> {
                // Null passes this check because null is not a JackpotEventEmpty, so only empty
                // events are filtered out.
                if ((value as JackpotEvent?) !is JackpotEventEmpty) {
                    downstream.emit(value)
                }
            }
            else -> {
                // Null or blank data is dropped; any other data is wrapped in SseData.
                val v = value as SseEvent
                v.data
                    .takeUnless { it.isNullOrBlank() }
                    ?.let { downstream.emit(SseData(it)) }
            }
        }
    }

}
