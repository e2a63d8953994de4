/*
 * ConfigCollector is one FlowCollector shared by several unrelated flows. kind picks the branch,
 * and owner is cast to the type that branch expects, so a wrong kind and owner pairing throws
 * ClassCastException on the first emitted value. Kinds 0, 6 and 8 turn configs into API
 * configurations and pass them to the owner's callbacks. The other kinds forward values into
 * repositories, a fetcher, an Rx emitter or an interaction list. Any kind outside 0 to 8 falls
 * into the localization branch.
 */
package casino.mapping

import android.net.Uri
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.y0
import app.balance.BalanceViewModel
import app.casino.config.CasinoApiConfig
import app.checkout.CheckoutTracker
import casino.CasinoUser
import app.geolocation.GeolocationConfig
import geolocation.GeolocationConfigFetcher
import localization3.LocalizationConfig
import app.stream2.LocalizationRepository
import localization.core.LocalizationManager
import network.metrics.NetworkClientMetricsViewModel
import app.metrics.config.MetricsConfig
import ui.QuickLinkConfig
import quicklink.QuickLinksRepository
import app.registration.BrowserViewModel
import app.registration.WafManager
import app.startup.AppInitializer
import app.wiki.WikiConfig
import com.norrivia.casino.core.model.CasinoAppDomain
import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.ClientMetadata
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.NetworkClientMetricsApiConfiguration
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

// Flow collector whose behaviour is selected by kind; owner is the object the values are handed to.
class ConfigCollector(
    val kind: Int,
    val owner: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            // Receives the Pair built by combine in CasinoConfigViewModel; the token comes from
            // the interceptor, which onEach set just before this call.
            0 -> {
                val (config, userState) = value as Pair<CasinoApiConfig, CasinoUser>
                val viewModel = this.owner as CasinoConfigViewModel
                val token = viewModel.casinoUserInterceptor.userToken
                val language = userState.language
                // While countryCode is null, no configuration is sent at all, rather than one sent
                // with a null country.
                if (config.countryCode != null) {
                    // removeSuffix strips only one trailing slash, so "a/b//" becomes "a/b/".
                    val domainName = config.gamesRestPath.removeSuffix("/")
                    val orderId = KmpPlatform.ANDROID
                    val multipleActions = config.casinoLiveStateApi.removeSuffix("/")
                    
                    val bet = config.casinoAppDomain
                    // CASINO and DICE map to the same-named AppDomain; any other value becomes
                    // ALL.
                    val ticketType = when (bet) {
                        CasinoAppDomain.CASINO -> AppDomain.CASINO
                        CasinoAppDomain.DICE -> AppDomain.DICE
                        else -> AppDomain.ALL
                    }
                    val url = config.countryCode
                    // Arguments in order: trimmed games path, platform, country code, trimmed
                    // live-state path, token, domain, language.
                    viewModel.updateConfig(
                        IxvaZoApiConfiguration(domainName, orderId, url, multipleActions, token, ticketType, language)
                    )
                }
            }
            1 -> {
                val viewModel = this.owner as BrowserViewModel
                // The state is updated to true unless the cached state is a WafManager.
                if (viewModel.stateCache.currentState !is WafManager) {
                    viewModel.updateState(true)
                }
            }
            2 -> {
                // Keeps the list of interactions still in progress. Start events are added, and
                // each end event removes the start object it carries, matched by equals. Other
                // interaction types are ignored.
                val list = this.owner as SnapshotStateList<Interaction>
                when (value) {
                    is HoverInteraction.Enter -> list.add(value)
                    is HoverInteraction.Exit -> list.remove(value.enter)
                    is FocusInteraction.Focus -> list.add(value)
                    is FocusInteraction.Unfocus -> list.remove((value as FocusInteraction.Unfocus).focus)
                    is PressInteraction.Press -> list.add(value)
                    is PressInteraction.Release -> list.remove(value.press)
                    is PressInteraction.Cancel -> list.remove(value.press)
                }
            }
            3 -> {
                // Any Number is accepted and converted, so Int 1 becomes 1.0f.
                val progress = (value as Number).toFloat()
                (this.owner as y0).a.m(progress)
            }
            4 -> {
                val config = value as GeolocationConfig
                // Configs with geo blocking unavailable are dropped, so the fetcher keeps its
                // previous value.
                if (config.isGeoBlockingAvailable) {
                    val appInitializer = this.owner as AppInitializer
                    (appInitializer.geolocationConfigFetcher.value as GeolocationConfigFetcher).updateValue(config)
                }
            }
            5 -> {
                (this.owner as ObservableEmitter<Any?>).onNext(value)
            }
            6 -> {
                // Values arriving after the collecting coroutine is cancelled are skipped.
                if (currentCoroutineContext().isActive) {
                    val (netConfig, metadata) = value as Pair<MetricsConfig, Any?>
                    // The second element must be a Triple of three Strings, which go into
                    // ClientMetadata in order after the platform.
                    val triple = metadata as Triple<Any?, Any?, Any?>
                    val viewModel = this.owner as NetworkClientMetricsViewModel
                    
                    viewModel.updateApiConfig.invoke(
                        NetworkClientMetricsApiConfiguration(
                            netConfig.baseUrl.removeSuffix("/"),
                            ClientMetadata(KmpPlatform.ANDROID, triple.first as String, triple.second as String, triple.third as String)
                        )
                    )
                }
            }
            7 -> {
                val config = value as QuickLinkConfig
                val balanceViewModel = this.owner as BalanceViewModel
                (balanceViewModel.quickLinksRepository.value as QuickLinksRepository).updateValue(config)
            }
            8 -> {
                val config = value as WikiConfig
                val configuration = (this.owner as CheckoutTracker).updateWikiApiConfig
                val payMethodFee = config.baseUrl
                // host is null when siteUrl has no authority part, such as a relative "path/x"; an
                // empty host is then sent.
                var host = Uri.parse(config.siteUrl).host
                if (host == null) {
                    host = ""
                }
                // baseUrl is passed as it is, without the trailing-slash trimming done in kinds 0
                // and 6.
                configuration.invoke(WikiApiConfiguration(payMethodFee, "sportsbook.example", host, ""))
            }
            else -> {
                // Reached by every kind other than 0 to 8, so any unlisted kind is treated as a
                // localization collector.
                val config = value as LocalizationConfig
                val localizationManager = this.owner as LocalizationManager
                (localizationManager.localizationRepository.value as LocalizationRepository).loadLocalization(config)
            }
        }
    }
}
