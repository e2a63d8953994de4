/*
 * Drives the home screen by merging remote config, the current user id, the inbox count and
 * whether game details are open into one HomeUiState stream, and by turning screen actions into
 * navigation effects and analytics events. Config and user id feed both the app bar mapping and
 * the section content, so a change to either rebuilds both halves, while the inbox count only
 * reaches the app bar and game-details visibility only reaches content. Game launches, deep links
 * and reactions run in coroutines that handleAction does not wait for, so a click's analytics are
 * sent without waiting for that work. Until both halves have produced a value, uiState shows a
 * placeholder with no logo, no header and a loading state.
 */
package app.home.events

import androidx.lifecycle.viewModelScope
import header.NoHeader
import app.license.CheckLicenseAcceptedUseCase
import app.casino.config.ConfigProvider
import app.content.RemoteConfigFlows
import app.effect.BaseInteractorViewModel
import app.flow4.BettingSettings
import app.home.HomeAppBarMapper
import app.home.HomeSectionMapper
import app.analytics.clicks.GameClick
import app.analytics.clicks.JackpotClick
import app.integration.UserInboxObservable
import shellapi.ApiHeaderProvider
import app.navigation4.NavigationEffect
import app.navigation4.ScreenLifecycle
import app.tracking.AppAnalyticsEventLogger
import providers.UserProvider
import provider.SplashSessionStore
import org.koin.core.component.get
import casino.analytics.tracking.GamingClickTracker
import casino.reactions.UpdateWinReactionUseCase
import com.norrivia.analytics.model.Click
import com.norrivia.analytics.model.ClickName
import com.norrivia.analytics.model.DeepLinkClick
import com.norrivia.analytics.model.ProductType
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.feature.search.model.SearchType
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.user.navigation.UserScreenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaInstant

/**
 * Home screen view model. It builds uiState from config, user, message count and game-details
 * visibility, and turns SectionsState into navigation and analytics.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class HomeViewModel(
    private val appBarMapper: HomeAppBarMapper,
    val contentMapper: HomeSectionMapper,
    val appAnalyticsEventLogger: AppAnalyticsEventLogger,
    val checkLicenseAcceptedUseCase: CheckLicenseAcceptedUseCase,
    val casinoAnalyticsEventLogger: GamingClickTracker,
    val updateCalleRixUseCase: UpdateWinReactionUseCase,
    gameDetailsStateReceiver: BettingSettings,
    configProvider: ConfigProvider,
    userProvider: UserProvider,
    messagesCountProvider: ApiHeaderProvider,
) : BaseInteractorViewModel<SectionsState>(), ScreenLifecycle {

    /**
     * Built in init from the same Default-dispatcher scope that the state flows below use; the app
     * bar's money-format lookup reads through it.
     */
    val sectionsLoader: HomeSectionsLoader

    /**
     * Current user id stream; distinctUntilChanged drops repeated equal ids, so re-sending the
     * same id neither re-maps the app bar nor reloads content.
     */
    val userState = com.bumptech.glide.c_2.b0(userProvider.userIdState.asFlow().distinctUntilChanged(), 0L, 3)

    /**
     * The one state the screen observes; assigned once in init.
     */
    val uiState: StateFlow<HomeUiState>

    /**
     * Every flow built here stays cold until uiState gains a collector, because uiState and
     * isGameDetailsOpen are shared with WhileSubscribed.
     */
    init {
        // Adding Dispatchers.Default keeps mapping and loading off the main thread, while
        // viewModelScope still cancels all of it when the view model is cleared.
        val scope = viewModelScope + Dispatchers.Default
        sectionsLoader = HomeSectionsLoader(scope)

        // The cast means configProvider must also implement RemoteConfigFlows, or construction
        // fails with ClassCastException; distinctUntilChanged stops identical config from
        // triggering rebuilds.
        val config = com.bumptech.glide.c_2.b0(
            kotlinx.coroutines.rx3.d_2.b((configProvider as RemoteConfigFlows).contentFlow).asFlow().distinctUntilChanged(),
            0L,
            3,
        )

        // Starts at false, so content can load before the receiver emits; WhileSubscribed(5000L)
        // keeps it running for five seconds after the last collector leaves, so a collector
        // returning within that window does not restart it.
        val isGameDetailsOpen = gameDetailsStateReceiver.isGameDetailsOpen
            .stateIn(scope, SharingStarted.WhileSubscribed(5000L), false)

        // Re-maps the app bar when config, user id or inbox count changes; combine waits until all
        // three have emitted once. messagesCountProvider must also implement UserInboxObservable,
        // or this cast throws.
        val appBarState = combine(
            config,
            userState,
            (messagesCountProvider as UserInboxObservable).userInboxObservable.asFlow(),
        ) { configState, user, messagesCount ->
            // The balance in the country's money format, from the app config the home's content reads (sectionsContent).
            appBarMapper.map(configState, user, messagesCount, sectionsLoader.get<SplashSessionStore>().observeAppConfig().first().moneyFormat)
        }

        // flatMapLatest cancels the content still loading when any input changes, so stale
        // content is never emitted after newer content. Triple packs the three values because
        // flatMapLatest takes one.
        val contentState = combine(config, userState, isGameDetailsOpen, ::Triple)
            .flatMapLatest { (_, user, gameDetailsOpen) ->
                sectionsContent(user, gameDetailsOpen)
            }

        // combine keeps the latest value of each half, so a content reload reuses the current app
        // bar and the reverse; the placeholder below is what collectors see until both halves have
        // emitted, for example while the first sections are still loading.
        uiState = combine(appBarState, contentState, ::HomeUiState).stateIn(
            scope,
            SharingStarted.WhileSubscribed(5000L),
            HomeUiState(
                HomeAppBarUiState(
                    logoIconResId = null,
                    userAccountUiState = NoHeader,
                ),
                LoadingState,
            ),
        )
    }

    /**
     * Handles every SectionsState the screen sends; each branch navigates, starts work in scope,
     * logs analytics, or does several of these, and returns without waiting for launched work.
     */
    override fun handleAction(actionData: SectionsState) {
        when (actionData) {
            is SectionHeaderClick -> {
                // Read once so the same data feeds both the show-all arguments and the view-all
                // click tracked after the when.
                val analyticsData = actionData.analyticsData
                // Header types are matched by their enum ordinal
                when (actionData.type.ordinal) {
                    // Ordinal 4 opens the jackpot hub and also logs Home_ShowMore, the only header
                    // type that logs an extra event.
                    4 -> {
                        navigateTo(NavigationEffect(CasinoScreenType.JACKPOT_HUB))
                        appAnalyticsEventLogger.logEvent(
                            appAnalyticsEventLogger.createBundle(Pair("GameCategory", "JackpotUserJourneys")),
                            "Home_ShowMore",
                        )
                    }
                    // Ordinal 3 opens the bingo pager with no arguments.
                    3 -> navigateTo(NavigationEffect(CasinoScreenType.BINGO_PAGER, null))
                    // Ordinal 8 opens search preset to SearchType.TEST; every other ordinal
                    // reaches the show-all screen, which gets the game and section names (null
                    // becomes an empty string), the header type itself and the HOME vertical.
                    8 -> navigateTo(
                        NavigationEffect(CasinoScreenType.TEST_GAMES_SEARCH, SearchArgsData(SearchType.TEST)),
                    )
                    else -> navigateTo(
                        NavigationEffect(
                            CasinoScreenType.SHOW_ALL,
                            ShowAllArgsData(
                                analyticsData.gameName.orEmpty(),
                                analyticsData.sectionName.orEmpty(),
                                actionData.type,
                                ProductVertical.HOME,
                            ),
                        ),
                    )
                }
                // Sent after the navigation for every header type, so a jackpot header click
                // produces both this event and Home_ShowMore.
                casinoAnalyticsEventLogger.trackGamingClick(
                    GamingClickEvent.SECTION_VIEW_ALL_CLICK,
                    analyticsData,
                    null,
                )
            }

            is app.home.events.GameClick -> launchGame(actionData)

            is SearchClick -> {
                // Search opens as a dialog with default arguments, and this branch logs no
                // analytics.
                navigateTo(NavigationEffect(CasinoDialogScreenType.SEARCH, SearchArgsData()))
            }

            is PromoBannerClick -> {
                val deepLink = actionData.uiState.deepLinkData
                val title = actionData.uiState.bannerUiState.titleLabel
                // The deep link handler runs in scope without being awaited, so the analytics
                // below are sent while it may still be running.
                scope.launch {
                    DeepLinkGameHandler(this@HomeViewModel, deepLink, title)()
                }
                // data is the banner's own analytics data, while position is the section row from
                // the click; the banner's title goes out as the click title.
                val data = actionData.uiState.analyticsData
                val position = actionData.analyticsData.sectionRow
                // startDate and endDate are read in the device's current default time zone. A null
                // bound stays null.
                val click = DeepLinkClick(
                    ProductType.GAMING,
                    data.id,
                    data.title,
                    data.link,
                    data.position,
                    data.startDate?.toInstant(TimeZone.currentSystemDefault())?.toJavaInstant(),
                    data.endDate?.toInstant(TimeZone.currentSystemDefault())?.toJavaInstant(),
                    position,
                )
                // The same click is reported twice under HOME_BANNER_CLICK: here as a Click
                // message whose DeepLinkClick carries java Instant bounds, and below as a
                // generated payload with epoch-millisecond bounds.
                appAnalyticsEventLogger.trackMessage(
                    "click",
                    Click(
                        ClickName.HOME_BANNER_CLICK,
                        "deep_link_click",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        click,
                    ),
                )
                // Uses the generated ClickName and ProductType, which are distinct from the
                // imported types of the same names; for example, a start date of 10:00 local on a
                // UTC+2 device becomes the epoch milliseconds of 08:00 UTC.
                appAnalyticsEventLogger.trackPayload(
                    Events.Click(
                        com.norrivia.multiplatform.data.core.analytics.generated.ClickName.HOME_BANNER_CLICK,
                        ClickPayload.DeepLinkClick(
                            com.norrivia.multiplatform.data.core.analytics.generated.ProductType.GAMING,
                            data.id,
                            data.title,
                            data.link,
                            data.position,
                            data.startDate?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds(),
                            data.endDate?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds(),
                            position,
                        ),
                    ),
                )
            }

            is QuickLinkClick -> {
                val deepLink = actionData.uiState.deepLinkData
                // Unlike the promo banner, a quick link with no deep link data launches nothing,
                // but its click is still reported below.
                if (deepLink != null) {
                    scope.launch {
                        DeepLinkGameHandler(this@HomeViewModel, deepLink, null)()
                    }
                }
                val data = actionData.uiState.analyticsData
                val position = actionData.analyticsData.sectionRow
                // Same shape as the banner click, except that the quick link's name is reported as
                // the title.
                val click = DeepLinkClick(
                    ProductType.GAMING,
                    data.id,
                    data.name,
                    data.link,
                    data.position,
                    data.startDate?.toInstant(TimeZone.currentSystemDefault())?.toJavaInstant(),
                    data.endDate?.toInstant(TimeZone.currentSystemDefault())?.toJavaInstant(),
                    position,
                )
                // Reported under HOME_QUICK_LINK_CLICK in both the message form and the generated
                // payload form below.
                appAnalyticsEventLogger.trackMessage(
                    "click",
                    Click(
                        ClickName.HOME_QUICK_LINK_CLICK,
                        "deep_link_click",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        click,
                    ),
                )
                appAnalyticsEventLogger.trackPayload(
                    Events.Click(
                        com.norrivia.multiplatform.data.core.analytics.generated.ClickName.HOME_QUICK_LINK_CLICK,
                        ClickPayload.DeepLinkClick(
                            com.norrivia.multiplatform.data.core.analytics.generated.ProductType.GAMING,
                            data.id,
                            data.name,
                            data.link,
                            data.position,
                            data.startDate?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds(),
                            data.endDate?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds(),
                            position,
                        ),
                    ),
                )
            }

            is JackpotWidgetAction -> {
                // The GameClick matched here is the imported analytics click type, not the home
                // events GameClick that launchGame takes.
                when (val widgetAction = actionData.action) {
                    is GameClick -> {
                        val launchData = widgetAction.gameLaunchData
                        // The widget's launch data is repacked into a home GameClick, with false
                        // as its third argument and the widget's analytics data, so it goes
                        // through the same launch rules and tracking as a tile click.
                        launchGame(
                            app.home.events.GameClick(
                                launchData.gameId,
                                launchData.launchGameType,
                                false,
                                launchData.gameName,
                                widgetAction.analyticsData,
                            ),
                        )
                    }
                    is JackpotClick -> {
                        // Opens the jackpot details screen for the given tab, section id and
                        // title; this branch logs no analytics.
                        navigateTo(
                            NavigationEffect(
                                CasinoScreenType.JACKPOT_DETAILS,
                                JackpotDetailsArgsData(
                                    widgetAction.tabType,
                                    widgetAction.sectionId,
                                    widgetAction.sectionTitle,
                                ),
                            ),
                        )
                    }
                }
            }

            // DepositClick, AccountClick and LoginClick are matched by equality rather than by
            // type; deposit and account open user screens with no arguments.
            DepositClick -> {
                navigateTo(NavigationEffect(CasinoUserScreenType.DEPOSIT))
            }

            AccountClick -> {
                navigateTo(NavigationEffect(CasinoUserScreenType.ACCOUNT))
            }

            LoginClick -> {
                // Unlike deposit and account, login passes an explicit null argument.
                navigateTo(NavigationEffect(UserScreenType.LOGIN, null))
            }

            is RecentWinnerLikeClick -> {
                scope.launch {
                    // The reaction update is launched in scope and not awaited.
                    ReactionsTestClickTracker(this@HomeViewModel, actionData)()
                }
            }

            is RecentWinnerClick -> {
                // Tracked before navigating, using the click's own analytics data and game id.
                casinoAnalyticsEventLogger.trackGamingClick(
                    GamingClickEvent.GAME_TILE_LAUNCH_CLICK,
                    actionData.analyticsData,
                    actionData.gameId,
                )
                // Built only to carry the game id and the GENERIC launch type into the details
                // dialog arguments; this path never starts the game directly.
                val launchAction = app.home.events.GameClick(actionData.gameId, LaunchGameType.GENERIC, false, null, null)
                navigateTo(
                    NavigationEffect(
                        CasinoDialogScreenType.GAME_DETAILS,
                        GameDetailsArgsData(
                            launchAction.gameId,
                            launchAction.launchGameType,
                            ProductVertical.HOME,
                            launchAction.analyticsData,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Starts or previews a game from a home GameClick and then tracks a tile launch click;
     * handleAction calls it for home game clicks and for jackpot widget game clicks.
     */
    fun launchGame(action: app.home.events.GameClick) {
        val analyticsData = action.analyticsData
        val gameId = action.gameId
        // Launch types are matched by their enum ordinal
        when (action.launchGameType.ordinal) {
            // Ordinal 1 always goes through the licence-checked launch, whatever shouldAutoLaunch
            // holds.
            1 -> {
                // Launched in scope and not awaited, so the tracking call at the end does not wait
                // for the launch.
                scope.launch {
                    LaunchGameWithLicenceCheck(this@HomeViewModel, action)()
                }
            }
            else -> {
                // Any other launch type starts the game only when shouldAutoLaunch is set;
                // otherwise the game details dialog opens with the same id, type and analytics
                // data.
                if (action.shouldAutoLaunch) {
                    scope.launch {
                        LaunchGameWithLicenceCheck(this@HomeViewModel, action)()
                    }
                } else {
                    navigateTo(
                        NavigationEffect(
                            CasinoDialogScreenType.GAME_DETAILS,
                            GameDetailsArgsData(
                                gameId,
                                action.launchGameType,
                                ProductVertical.HOME,
                                analyticsData,
                            ),
                        ),
                    )
                }
            }
        }

        // Reached after every branch, so a tile click is tracked once whether the game was
        // launched or only its details were opened.
        casinoAnalyticsEventLogger.trackGamingClick(
            GamingClickEvent.GAME_TILE_LAUNCH_CLICK,
            analyticsData,
            gameId,
        )
    }
}
