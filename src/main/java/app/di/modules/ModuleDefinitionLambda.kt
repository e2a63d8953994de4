/*
 * Holds the bodies of Koin module and scope blocks, reducer steps for WelmeRixState, and Ktor HTTP
 * client and JSON configuration blocks in one Function1, choosing the body by index. Koin and Ktor
 * take these as lambdas with a receiver, which at runtime are Function1 values whose single
 * argument is the receiver, so each branch casts p1 to the receiver type it expects. Module blocks
 * nest their scope blocks by building further instances with the scope's index, and client blocks
 * 23 to 26 reuse plugin blocks 17 to 21 the same way. The objects themselves come from
 * DefinitionLambda, ModuleFactory, BindingDefinition, SurveyDefinition and SurveyScopeDefinition
 * instances.
 */
package app.di.modules

import app.navigation.base.NavigationBasePresenter
import appconfig.ConfigProvider
import balance.BalanceMapper
import banner.BannerMapper
import bindings.BindingDefinition
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.link.LinkHandlingActivity
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.splash.SplashActivity
import com.norrivia.activity.splash.SplashActivityPreferencesManager
import com.norrivia.activity.splash.SplashPresenter
import com.norrivia.activity.zendesk.ZendeskActivity
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixViewState
import app.search.SearchDependencies
import com.norrivia.core.link.DeepLinkParser
import homemodule.DefinitionLambda
import deposit.DepositInteractor
import deposit.DepositMapper
import app.di.ModuleFactory
import highlight.HighlightMapper
import app.network.logging.HttpClientLogger
import httpclient.JsonSettings
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.CacheControl
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import io.ktor.serialization.kotlinx.protobuf.protobuf
import gaming.offer.IxvaZoHolder
import kotlinx.serialization.json.JsonBuilder
import app.routing.DeepLinkRouter
import notice.NoticeMapper
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import recentgames.RecentGamesSectionLoader
import reward.RewardInteractor
import reward.RewardMapper
import singlefragment.SingleFragmentDependencies
import app.invite.SplashLocalizer
import analytics.SplashConfigStore
import surveyanalytics.SurveyAnalytics
import surveyconfig.SurveyConfigProvider
import surveycoordinator.SurveyCoordinator
import surveydi.SurveyDefinition
import surveydi.SurveyScopeDefinition
import surveyhelper.SurveyHelper
import surveyinteractor.SurveyAnswersInteractor
import surveyinteractor.SurveyAvailabilityInteractor
import surveyinteractor.SurveyEventHandler
import surveyinteractor.SurveyInteractor
import surveyinteractor.SurveyProgressInteractor
import surveyinteractor.SurveyQuestionsInteractor
import surveyinteractor.SurveyResultHandler
import surveyinteractor.SurveySubmitInteractor
import surveyinteractor.SurveyTriggerInteractor
import surveymapper.SurveyMapper
import surveynotification.SurveyNotificationManager
import surveyprefs.SurveyPrefsProviderImpl
import surveyprefsapi.SurveyPrefsProvider
import surveyquestion.SurveyQuestionScreen
import surveyremote.SurveyRemoteSource
import surveyrouter.SurveyRouter
import surveyrouter.SurveyRouterImpl
import surveystate.SurveyStateStore
import surveyui.SurveyPresenter
import surveyui.SurveyPresenterContract
import surveyui.SurveyScreen
import ticket.TicketInteractor
import ticketstate.TicketStateManager
import ticketstate.TicketStateStore
import user.UserMapper
import splashinit.SplashInitializer
import splashtimer.SplashTimer

/**
 * Koin module and scope blocks, state updates and HTTP client configuration blocks, selected by [index].
 */
@Suppress("UNCHECKED_CAST")
class ModuleDefinitionLambda(val index: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts p1 to its receiver type, so calling an index with the wrong argument type
     * fails at that cast with ClassCastException. Registration and configuration branches mostly
     * end in Unit, while 1 to 6 return a new state; every index outside 0 to 28 falls to the else
     * branch.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            val scope = p1 as ScopeDSL
            // TicketInteractor is a factory, so each lookup in this scope builds a new one, while
            // the state manager and store below are created once per scope instance and shared by
            // every lookup within it.
            scope.factory(definition = DefinitionLambda(2, 10) as Definition<TicketInteractor>)
            scope.scoped(definition = DefinitionLambda(2, 8) as Definition<TicketStateManager>)
            scope.scoped(definition = DefinitionLambda(2, 9) as Definition<TicketStateStore>)
            Unit
        }
        1 -> {
            // Reducer steps: each copies the incoming WelmeRixState with only viewState replaced,
            // leaving all other fields as they were; indices 1 and 2 both yield LOADING.
            val state = p1 as WelmeRixState
            state.copy(viewState = WelmeRixViewState.LOADING)
        }
        2 -> {
            val state = p1 as WelmeRixState
            state.copy(viewState = WelmeRixViewState.LOADING)
        }
        3 -> {
            // Indices 3 to 6 pair the SUCCESS and ERROR outcomes with ACCEPTED and REJECTED; for
            // example index 5 turns a state whose viewState is LOADING into one with
            // SUCCESS_REJECTED.
            val state = p1 as WelmeRixState
            state.copy(viewState = WelmeRixViewState.SUCCESS_ACCEPTED)
        }
        4 -> {
            val state = p1 as WelmeRixState
            state.copy(viewState = WelmeRixViewState.ERROR_ACCEPTED)
        }
        5 -> {
            val state = p1 as WelmeRixState
            state.copy(viewState = WelmeRixViewState.SUCCESS_REJECTED)
        }
        6 -> {
            val state = p1 as WelmeRixState
            state.copy(viewState = WelmeRixViewState.ERROR_REJECTED)
        }
        7 -> {
            val module = p1 as Module

            // The SingleFragmentActivity scope gets its NavigationBasePresenter from block 8.
            // DeepLink-free dependencies are one app-wide single.
            module.scope<SingleFragmentActivity>(ModuleDefinitionLambda(8) as ScopeDSL.() -> Unit)
            module.single(definition = DefinitionLambda(2, 11) as Definition<SingleFragmentDependencies>)
            Unit
        }
        8 -> {
            val scope = p1 as ScopeDSL
            // Every lookup within one SingleFragmentActivity scope instance gets the same
            // NavigationBasePresenter, and a new activity scope gets a new one.
            scope.scoped(definition = ModuleFactory(18) as Definition<NavigationBasePresenter>)
            Unit
        }
        9 -> {
            val module = p1 as Module

            // BrowserActivity has its own scope and its own NavigationBasePresenter factory, from block
            // 10, so it is never shared with SingleFragmentActivity.
            module.scope<BrowserActivity>(ModuleDefinitionLambda(10) as ScopeDSL.() -> Unit)
            Unit
        }
        10 -> {
            val scope = p1 as ScopeDSL
            // Same pattern as block 8 but with ModuleFactory(19), one presenter per
            // BrowserActivity scope instance.
            scope.scoped(definition = ModuleFactory(19) as Definition<NavigationBasePresenter>)
            Unit
        }
        11 -> {
            val module = p1 as Module

            // SplashPresenter comes from block 12 and lives exactly as long as the SplashActivity
            // scope it was resolved in.
            module.scope<SplashActivity>(ModuleDefinitionLambda(12) as ScopeDSL.() -> Unit)
            // A new SplashLocalizer is made per lookup, while the preferences manager and
            // SplashConfigStore live for the whole container.
            module.factory(definition = ModuleFactory(20) as Definition<SplashLocalizer>)
            module.single(definition = ModuleFactory(21) as Definition<SplashActivityPreferencesManager>)
            module.single(definition = ModuleFactory(22) as Definition<SplashConfigStore>)

            // LinkHandlingActivity gets its own scope with the DeepLinkRouter from block 13, while
            // DeepLinkParser is a single shared app-wide.
            module.scope<LinkHandlingActivity>(ModuleDefinitionLambda(13) as ScopeDSL.() -> Unit)
            module.single(definition = DefinitionLambda(2, 12) as Definition<DeepLinkParser>)
            Unit
        }
        12 -> {
            val scope = p1 as ScopeDSL
            scope.scoped(definition = ModuleFactory(23) as Definition<SplashPresenter>)
            Unit
        }
        13 -> {
            val scope = p1 as ScopeDSL
            // One DeepLinkRouter per LinkHandlingActivity scope instance, closed together with
            // that scope.
            scope.scoped(definition = ModuleFactory(24) as Definition<DeepLinkRouter>)
            Unit
        }
        14 -> {
            val module = p1 as Module
            // ZendeskActivity's scope gets SplashInitializer and SplashTimer from block 15, so
            // these exist per ZendeskActivity scope instance rather than app-wide.
            module.scope<ZendeskActivity>(ModuleDefinitionLambda(15) as ScopeDSL.() -> Unit)
            Unit
        }
        15 -> {
            val scope = p1 as ScopeDSL
            scope.scoped(definition = ModuleFactory(25) as Definition<SplashInitializer>)
            scope.scoped(definition = ModuleFactory(26) as Definition<SplashTimer>)
            Unit
        }
        16 -> {
            val json = p1 as JsonBuilder
            // Lenient decoding: unknown JSON keys are skipped instead of failing, and
            // coerceInputValues makes a null or unknown enum value for a non-nullable property
            // with a default fall back to that default.
            json.ignoreUnknownKeys = true
            json.coerceInputValues = true
            // With explicitNulls off, null properties are left out when encoding, and absent
            // nullable properties decode as null.
            json.explicitNulls = false
            Unit
        }
        17 -> {
            val builder = p1 as DefaultRequest.DefaultRequestBuilder

            // Default headers added to every request of the client built in block 24, asking for a
            // Server-Sent Events stream that is not cached and keeps the connection open.
            builder.header(HttpHeaders.Accept, ContentType.Text.EventStream)
            builder.header(HttpHeaders.CacheControl, CacheControl.NoCache(null))
            builder.header(HttpHeaders.Connection, "keep-alive")
        }
        18 -> {
            // Only the overall request timeout is set; connect and socket timeouts keep the
            // plugin's defaults.
            val configuration = p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration
            // Effectively no request timeout for the long-lived event stream.
            configuration.requestTimeoutMillis = Long.MAX_VALUE
            Unit
        }
        19 -> {
            val config = p1 as ContentNegotiation.Config
            // Registers the shared JsonSettings.json instance for request and response bodies with
            // the JSON content type.
            config.json(JsonSettings.json)
        }
        20 -> {
            val config = p1 as Logging.Config
            // INFO level logs the request method and URL and the response status, without headers
            // or bodies, through HttpClientLogger.
            config.logger = HttpClientLogger()
            config.level = LogLevel.INFO
            Unit
        }
        21 -> {
            val config = p1 as ContentNegotiation.Config
            // Registers kotlinx.serialization protobuf for the protobuf content type.
            config.protobuf()
        }
        22 -> {
            val json = p1 as JsonBuilder
            // Polymorphic types are read and written with the class_type key naming the concrete
            // subclass instead of the library's default discriminator key.
            json.classDiscriminator = "class_type"
            Unit
        }
        23 -> {
            val config = p1 as HttpClientConfig<*>
            // Plain client with logging only; blocks 23 to 26 all install the same Logging
            // settings from block 20.
            config.install(Logging, ModuleDefinitionLambda(20) as Logging.Config.() -> Unit)
            Unit
        }
        24 -> {
            val config = p1 as HttpClientConfig<*>
            config.install(Logging, ModuleDefinitionLambda(20) as Logging.Config.() -> Unit)
            // Event-stream client: the SSE headers from block 17 apply to every request and block
            // 18 lifts the request timeout, so a stream is not cut off while it stays open.
            config.defaultRequest(ModuleDefinitionLambda(17) as DefaultRequest.DefaultRequestBuilder.() -> Unit)

            config.install(
                HttpTimeout,
                ModuleDefinitionLambda(18) as HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit
            )
            Unit
        }
        25 -> {
            val config = p1 as HttpClientConfig<*>
            config.install(Logging, ModuleDefinitionLambda(20) as Logging.Config.() -> Unit)
            // JSON client: content negotiation from block 19 encodes and decodes bodies with
            // JsonSettings.json.
            config.install(ContentNegotiation, ModuleDefinitionLambda(19) as ContentNegotiation.Config.() -> Unit)
            Unit
        }
        26 -> {
            val config = p1 as HttpClientConfig<*>
            config.install(Logging, ModuleDefinitionLambda(20) as Logging.Config.() -> Unit)
            // Protobuf client: content negotiation uses block 21 in place of JSON.
            config.install(ContentNegotiation, ModuleDefinitionLambda(21) as ContentNegotiation.Config.() -> Unit)
            Unit
        }
        27 -> {
            val module = p1 as Module

            // Every entry in this module is a factory, so each lookup builds a new instance and
            // Koin keeps none of them.
            module.factory(definition = DefinitionLambda(2, 20) as Definition<ConfigProvider>)
            module.factory(definition = ModuleFactory(27) as Definition<IxvaZoHolder>)
            module.factory(definition = ModuleFactory(28) as Definition<RecentGamesSectionLoader>)
            module.factory(definition = ModuleFactory(29) as Definition<SearchDependencies>)
            module.factory(definition = DefinitionLambda(2, 13) as Definition<BannerMapper>)
            module.factory(definition = BindingDefinition(0) as Definition<HighlightMapper>)
            module.factory(definition = BindingDefinition(1) as Definition<NoticeMapper>)
            module.factory(definition = DefinitionLambda(2, 14) as Definition<DepositMapper>)
            module.factory(definition = DefinitionLambda(2, 15) as Definition<BalanceMapper>)
            module.factory(definition = DefinitionLambda(2, 16) as Definition<DepositInteractor>)
            module.factory(definition = DefinitionLambda(2, 17) as Definition<UserMapper>)
            module.factory(definition = DefinitionLambda(2, 18) as Definition<RewardMapper>)
            module.factory(definition = DefinitionLambda(2, 19) as Definition<RewardInteractor>)
            Unit
        }
        28 -> {
            val module = p1 as Module

            // Survey services are singles, created once per Koin container on first lookup and
            // shared by every screen that resolves them.
            module.single(definition = DefinitionLambda(2, 27) as Definition<SurveyStateStore>)
            // bind registers this single under SurveyPrefsProvider as well, so both types resolve
            // to one SurveyPrefsProviderImpl instance; SurveyRouterImpl below is bound to
            // SurveyRouter the same way.
            module.single(definition = DefinitionLambda(2, 28) as Definition<SurveyPrefsProviderImpl>) bind
                SurveyPrefsProvider::class
            module.single(definition = BindingDefinition(2) as Definition<SurveyConfigProvider>)
            module.single(definition = DefinitionLambda(2, 29) as Definition<SurveyInteractor>)
            module.single(definition = SurveyDefinition(2, 0) as Definition<SurveyQuestionsInteractor>)
            module.single(definition = SurveyDefinition(2, 1) as Definition<SurveyAnswersInteractor>)
            module.single(definition = SurveyDefinition(2, 2) as Definition<SurveyProgressInteractor>)
            module.single(definition = SurveyDefinition(2, 3) as Definition<SurveySubmitInteractor>)
            module.single(definition = SurveyDefinition(2, 4) as Definition<SurveyAvailabilityInteractor>)
            module.single(definition = SurveyDefinition(2, 5) as Definition<SurveyTriggerInteractor>)
            module.single(definition = DefinitionLambda(2, 21) as Definition<SurveyMapper>)
            module.single(definition = DefinitionLambda(2, 22) as Definition<SurveyRemoteSource>)
            module.single(definition = DefinitionLambda(2, 23) as Definition<SurveyHelper>)
            module.single(definition = DefinitionLambda(2, 24) as Definition<SurveyNotificationManager>)
            module.single(definition = DefinitionLambda(2, 25) as Definition<SurveyRouterImpl>) bind
                SurveyRouter::class
            // SurveyScreen's scope body is this class's else branch, reached with index 29, while
            // SurveyQuestionScreen's scope body comes from SurveyScopeDefinition.
            module.scope<SurveyScreen>(ModuleDefinitionLambda(29) as ScopeDSL.() -> Unit)
            module.scope<SurveyQuestionScreen>(SurveyScopeDefinition(0) as ScopeDSL.() -> Unit)
            module.single(definition = DefinitionLambda(2, 26) as Definition<SurveyAnalytics>)
            Unit
        }
        else -> {
            // Reached with index 29 from block 28, and also by any other index outside 0 to 28.
            val scope = p1 as ScopeDSL
            // SurveyPresenter is a factory, so each lookup in a SurveyScreen scope gets a new
            // presenter, also resolvable as SurveyPresenterContract.
            scope.factory(definition = BindingDefinition(3) as Definition<SurveyPresenter>) bind
                SurveyPresenterContract::class

            // Coordinator, event handler and result handler are scoped, so all presenters made
            // within one SurveyScreen scope share the same three instances until that scope
            // closes.
            scope.scoped(definition = BindingDefinition(4) as Definition<SurveyCoordinator>)

            scope.scoped(definition = BindingDefinition(5) as Definition<SurveyEventHandler>)

            scope.scoped(definition = BindingDefinition(6) as Definition<SurveyResultHandler>)
            Unit
        }
    }
}
