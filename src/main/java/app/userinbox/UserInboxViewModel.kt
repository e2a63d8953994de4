package app.userinbox

import app.dispatch6.MultiTaskHandler
import app.analytics.user.WelmeRixEventLogger
import app.consent.UserManager
import app.consent.UserRepository
import app.inbox.InboxActionListener
import app.inbox2.InboxViewStateMapper
import app.integration.StateHolder
import app.integration.UserSessionMapper
import app.presentation.base.InteractorPresenter
import app.logging.ErrorLogger
import app.remotemessages.DispatchingRunnable
import app.remotemessages.UserInboxPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.observable.z_2
import logging.Log2
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.analytics.model.MessageOpenAnalyticsData
import common.result.BingoProvider
import common.result.Success
import ie.imobile.extremepush.api.model.InboxMessageListItem
import userinbox.toUserInboxMessage

class UserInboxViewModel(val userInboxInteractor: UserInboxPresenter,
						 val mapper: InboxViewStateMapper,
						 val analyticEventLogger: WelmeRixEventLogger,
						 val userManager: UserManager
) : InteractorPresenter<UserInboxFragment>(), UserInboxContract, InboxActionListener {

	/**
	 * Null until the first login event reaches UserInboxSubscriber.accept.
	 */
	var userName: String? = null

	override fun onStart() = userInboxInteractor.postInboxNotification()

	/**
	 * A one-shot job is started on the io scheduler. ignoreElement drops its value, so only
	 * completion or an error reaches the handlers. It is registered on the interactor's disposables, not on
	 * the disposables used by onFirstResume, and that happens before clearSubscriptions runs.
	 */
	override fun pause() {
		with(userInboxInteractor) {
			io.reactivex.rxjava3.internal.operators.single.g_2(
					z_2((userInboxProvider as StateHolder).stateSubject),
					UserSessionMapper.MARK_INBOX_OPENED,
					2
			)
					.ignoreElement()
					.subscribeOn(schedulers().background)
					.subscribe(
							DispatchingRunnable(0, this),
							ErrorLogger(Log2.logger, 3)
					)
					.let { userInboxInteractor.disposables.add(it) }
		}
		clearSubscriptions()
	}

	/**
	 * Subscriptions are set up once, on first resume. Inbox state is mapped to output by
	 * UserInboxSubscriber.apply, and login events feed the same class's accept. Both subscriptions
	 * are registered on disposables.
	 */
	override fun onFirstResume() {
		with(userInboxInteractor) {
			postInboxNotification()
			val stateHolder = userInboxProvider as StateHolder
			stateHolder.stateSubject
					// The push SDK's list items become the messages the mapper reads; other states pass as they are.
					.map { state -> (state.result as? Success)?.let { BingoProvider<Any?>(Success((it.value as List<InboxMessageListItem>).map { item -> item.toUserInboxMessage() })) } ?: state }
					.subscribeOn(Schedulers.computation())
					.observeOn(Schedulers.computation())
					.map(UserInboxSubscriber(this@UserInboxViewModel))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							{ output -> view.render(output.baseListUiState, null); output.errorScreen?.let(view::showEmptyScreen) },
							MultiTaskHandler(13, this@UserInboxViewModel)
					)
					.let { this@UserInboxViewModel.disposables.add(it) }
		}
		(userManager as UserRepository).getLoginEventsOnIo()
				.observeOn(Schedulers.computation())
				.subscribeOn(Schedulers.computation())
				.subscribe(
						UserInboxSubscriber(this),
						ErrorLogger(Log2.logger, 5)
				)
				.let { disposables.add(it) }
	}

	/**
	 * A tapped message logs its open and leads to its deep link, when it has one.
	 */
	override fun onUserInboxItemClicked(messageId: String, deepLinkData: DeepLinkData?, analyticsData: MessageOpenAnalyticsData) {
		analyticEventLogger.trackEvent(analyticEventLogger.createBundle("event_label" to analyticsData.label, "opened" to analyticsData.opened, "prod_id" to analyticsData.prodId), "MyMessage_Open")
		deepLinkData?.let { view.openDeepLink(it, null, Modality.UNSPECIFIED) }
	}
}
