/*
 * Drives the notifications hub screen state once the view model is active. It first runs
 * LoadNotificationTitle, then turns the launch config flow and the user inbox observable into two
 * flows. It combines those two flows and feeds each combined value to updateUiState through
 * ReferenceDispatcher kind 0, which casts that value to BonusPagerViewState. The provider casts in
 * onActive must hold for the injected objects, and nothing is collected before onActive is called.
 */
package app.notifications

import app.effect.InteractorStateViewModel
import com.norrivia.user.feature.notification.model.NotificationsHubArgsData
import app.featureflags3.ConfigProvider
import app.content.mapping.FlowBuilders
import io.reactivex.rxjava3.internal.operators.observable.W_2
import kotlinx.coroutines.rx3.d_2
import app.content.LaunchConfigProvider
import mappers.NotificationsAppBarMapper
import mappers.NotificationsPagesMapper
import hostapi.CurrencyFormatter
import inbox.MessagesCount
import kotlinx.coroutines.flow.Flow
import state.StateHolder
import app.integration.UserInboxObservable
import app.integration.UserSessionMapper
import app.integration.UserStateProvider

/**
 * Receives the combined config and message-count values through ReferenceDispatcher kind 0, which
 * requires each value to be a BonusPagerViewState (the pager state of the hub's pages).
 */
class NotificationsHubViewModel(
    val argsData: NotificationsHubArgsData,
    val messagesCountProvider: CurrencyFormatter,
    val appBarMapper: NotificationsAppBarMapper,
    val pagesMapper: NotificationsPagesMapper,
    val userConfigProvider: ConfigProvider,
    val userSocialProvider: UserStateProvider,
) : InteractorStateViewModel() {

    override fun onActive() {
        init(LoadNotificationTitle(this))

        // The injected ConfigProvider must be a LaunchConfigProvider, and the CurrencyFormatter
        // below must be a UserInboxObservable; any other implementation throws ClassCastException
        // here as soon as the screen becomes active.
        val configFlow = d_2.a(d_2.b((userConfigProvider as LaunchConfigProvider).flow))
        val inboxObservable = messagesCountProvider as UserInboxObservable
        val mapper = UserSessionMapper.TO_COUNT_WRAPPER
        val countObservable = inboxObservable.userInboxObservable
        val mappedCount = W_2(countObservable, mapper, 0)
        // The cast to Flow<MessagesCount> is unchecked because of erasure, so a wrong element type
        // only fails later, when the combine step consumes an element.
        val countFlow = d_2.a(mappedCount) as Flow<MessagesCount>
        userSocialProvider as UserStateProvider
        // Combines the config and message count flows and passes each result to updateUiState.
        collectFlow(
            FlowBuilders.combine(configFlow, countFlow, StateHolder(2, false), NotificationsHubLambda(0, this)::invokeCase0),
            ReferenceDispatcher(
                1, this, NotificationsHubViewModel::class.java, "updateUiState",
                "updateUiState(Lcom/norrivia/core/contract/CommonPagerUiState;)V", 0, 0,
            )::invoke,
        )
    }
}
