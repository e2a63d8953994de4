/*
 * Composable screen bodies share one `TriFunction` class whose `invoke` picks a screen from the
 * integer `branch` fixed at construction. The three untyped constructor slots `value`, `extra` and
 * `callback` are cast in each branch to the state, helper object and handler that screen needs.
 * `p1` carries the scaffold padding or the header scope, and `p2` and `p3` are never read. Most
 * branches switch on a content state to show a loading, content or error view. If a branch is
 * built with the wrong slot types, a `ClassCastException` is thrown during composition, not at
 * construction.
 */
package app.callbacks

import app.casino.uistate.CasinoAppBarUiState
import app.common.util.CommonUtils
import app.contract.PrisatiaContentState
import app.dispatch.DetailsState
import app.dispatch.ErrorState
import app.dispatch.JackpotDetailsUiState
import app.dispatch.LoadingState
import app.home.events.HomeErrorState
import app.home.events.HomeSectionsState
import app.home.events.HomeUiState
import app.home.events.LoadingState as HomeLoadingState
import app.launch.bridge.AbstractLaunchBase
import app.launch.bridge.AbstractLaunchRequest
import app.launch.bridge.LaunchGameErrorState
import app.launch.bridge.LoadingPage
import app.launch.bridge.PostMessageBridge
import app.ui.util.AppUiUtils
import app.ui4.UiHelpers
import browser.BrowserContentError
import browser.LottoBrowserLoading
import browser.LottoBrowserUiState
import browser.LottoPostMessageBridge
import browser.LottoWebViewContent
import events.ItemEventLambda
import functions.TriFunction
import header.DsGlobalHeaderScope
import io.ReferFriendState
import io.ReferFriendUiState
import prisatia.PrisatiaContent
import prisatia.PrisatiaUiState
import quavera.QuaveRaUiState
import quavera.SectionsState
import quavera.ErrorState as LiveErrorState
import quavera.LoadingState as LiveLoadingState
import referral.ReferFriendUi
import rows.JackpotsRowContent
import sections.JackpotSectionUi
import ui.error.ErrorScreen
import ui.theme.ThemeLocals
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2
import kotlin.jvm.functions.Function1

// Content lambdas of several screens, the one to run is chosen by [branch].
internal class ScreenContentLambda(
    private val value: Any?,
    private val extra: Any?,
    private val callback: Any?,
    private val branch: Int,
) : TriFunction<Any?, Any?, Any?, Unit> {
    /**
     * The casts below run on every composition and recomposition, so any type mismatch shows up at
     * runtime each time this body is drawn.
     */
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Values 0 to 7 select specific screens, and every other value, including negative ones,
        // falls to the refer-a-friend branch.
        when (branch) {
            0 -> {
                // In branch 0, `value` is the modifier, `extra` is the jackpot details state and
                // `callback` is the back handler.
                val modifier = value as Modifier
                val prisatia = extra as JackpotDetailsUiState
                // Generic types are erased, so only the `Function1` type is checked here, and a
                // wrong parameter type fails only when the function is called.
                val onBack = callback as Function1<Any?, Unit>
                Column(
                    modifier = modifier.padding(bottom = 12.dp).fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each content subtype gets its own view: the slider for details, an error
                    // view, or a loading view built from the loading state's data.
                    when (val content = prisatia.content) {
                        is DetailsState -> {
                            // Keyed on `onBack`, so the same wrapper with tag 1 is kept across
                            // recompositions and rebuilt only when a different handler instance
                            // arrives.
                            val onDetailsEvent = remember(onBack) { CallbackLambda(1, onBack) }
                            // `onBack` is passed twice, once wrapped for details events and once
                            // as it is.
                            AppUiUtils.ContentSlider(content, onDetailsEvent, onBack)
                        }

                        is ErrorState -> UiHelpers.ErrorContent(content.error)
                        is LoadingState -> AppUiUtils.LoadingContent(content.data)
                    }
                }
            }

            // In branch 1, `value` is the content state, `extra` is the content list and
            // `callback` is the item click handler.
            1 -> {
                val state = value as PrisatiaContentState
                val onItemClick = callback as Function1<Any?, Unit>
                val section = state.prisatiaUiState
                // Both wrappers, with tags 2 and 3, forward to the same `onItemClick` and are
                // recreated only when that handler changes.
                val onSectionClick = remember(onItemClick) { CallbackLambda(2, onItemClick) }
                val onItemEvent = remember(onItemClick) { ItemEventLambda(3, onItemClick) }
                // The section id and title come from `state`, while the items come from `extra`,
                // so the two slots must describe the same section.
                JackpotSectionUi.ContentList(
                    section.sectionId,
                    section.sectionTitle,
                    extra as PrisatiaContent,
                    onSectionClick,
                    onItemEvent,
                )
            }

            // In branch 2, `p1` is the scaffold inner padding, applied to the whole box so no
            // state draws under the bars.
            2 -> {
                val padding = p1 as PaddingValues
                val state = value as HomeUiState
                Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                    when (val content = state.content) {
                        is HomeLoadingState -> UiHelpers.LoadingIndicator(Modifier.fillMaxSize().padding(12.dp))
                        is HomeSectionsState -> {
                            // `callback` and `extra` are cast only in the sections case, so a
                            // mistyped slot goes unnoticed while loading or error is shown.
                            val onItemClick = callback as Function1<Any?, Unit>
                            AppUiUtils.ScreenContent(content, extra as LazyListState, onItemClick)
                        }

                        is HomeErrorState -> UiHelpers.ErrorContent(content.error)
                    }
                }
            }

            // In branch 3, a horizontal jackpot row is built. `extra` is the UI state whose list
            // size decides full-width cards.
            3 -> {
                val modifier = value as Modifier
                val prisatia = extra as PrisatiaUiState
                // This is keyed on prisatia, so it is recomputed whenever the state changes. It is
                // true only when there are two or
                // more prisatia.
                val isFullWidth = remember(prisatia) { prisatia.prisatiaUiState.list.size > 1 }
                // Reading the configuration subscribes this body to configuration changes such as
                // rotation. It is also a key below, so row content is rebuilt then.
                val configuration = LocalConfiguration.current
                // Edge padding and item gap both use the theme spacing, so the outer margins match
                // the gaps between cards.
                val contentPadding = PaddingValues(horizontal = ThemeLocals.LocalDimensions.current.spacing)
                val arrangement = Arrangement.spacedBy(ThemeLocals.LocalDimensions.current.spacing)
                val rowModifier = modifier.fillMaxWidth().testTag("prisatiaContainer")
                val onItemClick = callback as Function1<Any?, Unit>
                // `isFullWidth` is not a key, but it is derived from `prisatia`, which is one, so
                // the row content never keeps a stale width flag.
                val rowContent = remember(prisatia, onItemClick, configuration) {
                    JackpotsRowContent(prisatia, onItemClick, isFullWidth, configuration)
                }
                LazyRow(
                    modifier = rowModifier,
                    contentPadding = contentPadding,
                    horizontalArrangement = arrangement,
                    content = rowContent,
                )
            }

            // In branch 4, `extra` is the post-message bridge and `callback` is the
            // `WebViewClient` used for the loaded page.
            4 -> {
                val padding = p1 as PaddingValues
                val state = value as LottoBrowserUiState
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    // The box's center alignment is what centers the spinner, while the web view
                    // fills the box.
                    when (val content = state.content) {
                        is LottoBrowserLoading -> CircularProgressIndicator()
                        is LottoWebViewContent ->
                            UiHelpers.WebViewContent(
                                extra as LottoPostMessageBridge,
                                callback as WebViewClient,
                                content,
                                Modifier.fillMaxSize(),
                            )

                        is BrowserContentError -> ErrorScreen.ErrorMessage(content.description)
                    }
                }
            }

            // In branch 5, `p1` is the header scope. `callback` opens the account and `extra`
            // opens account details.
            5 -> {
                val scope = p1 as DsGlobalHeaderScope
                val state = value as CasinoAppBarUiState
                val onAccountClick = callback as () -> Unit
                val onAccountDetailsClick = extra as () -> Unit
                // Details are passed before account, which is the reverse of the slot order, so
                // swapping the two slots swaps which click does what.
                CommonUtils.UiStateContent(
                    scope,
                    state.userAccountUiState,
                    onAccountDetailsClick,
                    onAccountClick,
                    testTag = "navbar_button_user_account",
                    balanceTag = "user_balance",
                )
            }

            // In branch 6, `value` is the launch state itself, not a UI state wrapping it.
            6 -> {
                val padding = p1 as PaddingValues
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    // Loading shows a centered spinner, and a launch request goes to `d_2.q` with
                    // the bridge, client and request.
                    when (val content = value as AbstractLaunchBase) {
                        is LoadingPage -> CircularProgressIndicator()
                        is AbstractLaunchRequest ->
                            d_2.q(
                                extra as PostMessageBridge,
                                callback as WebViewClient,
                                content,
                                Modifier.fillMaxSize(),
                            )

                        is LaunchGameErrorState -> UiHelpers.ErrorContent(content.error)
                    }
                }
            }

            // In branch 7, `extra` is the list scroll state and `callback` is the item handler.
            // Shimmer placeholders stand in while loading.
            7 -> {
                val padding = p1 as PaddingValues
                val state = value as QuaveRaUiState
                Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                    when (val content = state.content) {
                        is LiveLoadingState -> UiHelpers.ShimmerPlaceholders()
                        is SectionsState ->
                            UiHelpers.ListSection(content, extra as LazyListState, callback as Function1<Any?, Unit>)

                        is LiveErrorState -> UiHelpers.ErrorContent(content.error)
                    }
                }
            }

            else -> {
                // `background` comes before `padding`, so the color fills the whole screen,
                // including the inset area under the bars.
                val padding = p1 as PaddingValues
                Box(
                    modifier = Modifier
                        .background(ThemeLocals.LocalColors.current.l2())
                        .fillMaxSize()
                        .padding(padding),
                ) {
                    // Nothing is shown for a state that is neither the loading state nor a
                    // `ReferFriendUiState`. `extra` is the string passed to the content.
                    when (val state = value as ReferFriendState) {
                        // Matched by equality, not by type, so only that one loading value shows
                        // the overlay.
                        io.LoadingState -> UiHelpers.LoadingOverlay()
                        is ReferFriendUiState ->
                            ReferFriendUi.ReferFriendContent(
                                state,
                                extra as String,
                                callback as Function1<Any?, Unit>,
                                Modifier.padding(16.dp),
                            )
                    }
                }
            }
        }
    }
}
