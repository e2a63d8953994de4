/*
 * Serves the inbox view model in two roles: as an Rx Consumer it stores each session's token in
 * userName, and as an Rx Function it maps an inbox state to a mapper-built list state plus an
 * error state when one is present.
 */
package app.userinbox

import app.user.session.UserSession
import common.result.BingoProvider
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import userinbox.UserInboxMapperInputData
import userinbox.UserInboxMapperOutputData

internal class UserInboxSubscriber(val viewModel: UserInboxViewModel) : Function<BingoProvider<*>, UserInboxMapperOutputData>, Consumer<UserSession> {

	override fun accept(session: UserSession) {
		viewModel.userName = session.token
	}

	override fun apply(inboxState: BingoProvider<*>): UserInboxMapperOutputData =
			viewModel.mapper.let { mapper ->
				UserInboxMapperOutputData(
						mapper.toListUiState(UserInboxMapperInputData(inboxState)),
						inboxState.errorOrNull()?.let { mapper.errorState(it) }
				)
			}
}
