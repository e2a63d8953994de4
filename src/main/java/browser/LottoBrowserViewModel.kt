/*
 * Builds the browser screen's state and turns user actions into navigation effects or post-message
 * handling. In init, config, login status and unread-count Rx sources become flows, which are
 * combined into app bar and content states and then merged into one StateFlow exposed as uiState.
 * Actions arrive through handleAction, and page post-messages go to PostMessageActionHandler,
 * which reads this view model's deserializer and balance-refresh use case.
 */
package browser

import androidx.lifecycle.viewModelScope
import app.appbar.JalvedorToolbarMapper
import app.appbar.ThemeToolbarMapper
import header.NoHeader
import app.effect.BaseInteractorViewModel
import app.integration.UserInboxObservable
import app.content.CommonConfigProvider
import app.integration.UserStateProvider
import app.launchgame.LaunchGameRepositoryHolder
import app.navigation4.ActionData
import app.navigation4.NavigationEffect
import com.bumptech.glide.c_2
import com.norrivia.lotto.navigation.model.LottoCasinoScreenType
import com.norrivia.lotto.navigation.model.LottoUserScreenType
import json.JsonHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.d_2
import ls.U_2
import app.content.mapping.v0_2
import usersubscription.UserSubscriber

internal class LottoBrowserViewModel(
    private val getLottoLaunchDataUseCase: LaunchGameRepositoryHolder,
    private val appBarMapper: JalvedorToolbarMapper,
    private val contentMapper: ThemeToolbarMapper,
    val browserPostMessageDeserializer: JsonHolder,
    val refreshUserBalanceIfNeededUseCase: UserSubscriber,
    configProvider: CommonConfigProvider,
    userProvider: UserStateProvider,
    messagesCountProvider: UserInboxObservable
) : BaseInteractorViewModel<ActionData>(), BrowserView {

    val uiState: StateFlow<LottoBrowserUiState>

    init {
        val uiScope = viewModelScope + U_2.c
        val config = c_2.b0(v0_2.n(d_2.b(configProvider.commonConfigCache).asFlow()))
        val userStatus = c_2.b0(
            v0_2.m({ it.optional }, userProvider.userManager.getLoginEventsOnIo().map { it.toOptional() }.asFlow())
        )
        // The app bar follows unread messages, the user and the config; the content follows the user and the config.
        val appBar = c_2.b0(
            combine(messagesCountProvider.userInboxObservable.asFlow(), userStatus, config) { messagesCount, user, lottoConfig ->
                appBarMapper.map(messagesCount, user, lottoConfig)
            }
        )
        // The user value is discarded in the lambda, so its emissions only re-run the launch-data
        // lookup with the latest config.
        val content = combine(v0_2.m({ it.isPresent }, userStatus), config) { _, lottoConfig ->
            contentMapper.map(getLottoLaunchDataUseCase(lottoConfig))
        }
        // combine emits only after both flows have emitted once, so until then subscribers see the
        // initial state below, with no logo, NoHeader and AppList. WhileSubscribed(5000) keeps
        // upstream collection alive for five seconds after the last subscriber leaves, so a brief
        // stop such as a configuration change does not restart it.
        uiState = combine(appBar, content) { appBarUiState, contentUiState ->
            LottoBrowserUiState(appBar = appBarUiState, content = contentUiState)
        }.stateIn(
            uiScope,
            SharingStarted.WhileSubscribed(5000),
            LottoBrowserUiState(appBar = LottoBrowserAppBarUiState(null, NoHeader), content = AppList)
        )
    }

    override fun handleAction(actionData: ActionData) {
        // Any action that is not a BrowserEvents fails here with a ClassCastException before the
        // base handler sees it.
        val action = actionData as BrowserEvents
        super.handleAction(action)

        when (action) {
            AccountClick -> emitEvent(NavigationEffect(LottoUserScreenType.ACCOUNT))
            DepositClick -> emitEvent(NavigationEffect(LottoUserScreenType.DEPOSIT))
            SearchClick -> emitEvent(NavigationEffect(LottoCasinoScreenType.SEARCH))
            is PostMessageAction -> scope.launch {
                PostMessageActionHandler(action, this@LottoBrowserViewModel)()
            }
        }
    }
}
