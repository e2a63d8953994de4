package app.userinbox

import app.user.session.UserSession
import common.result.BingoProvider
import userinbox.UserInboxMapperInputData
import userinbox.UserInboxMapperOutputData

class UserInboxSubscriber(val viewModel: UserInboxViewModel) : jr.f_2<BingoProvider, UserInboxMapperOutputData>, jr.j_2<UserSession> {

	/**
	 * Each login event overwrites userName with the session token.
	 */
	override fun accept(session: UserSession) {
		viewModel.userName = session.token
	}

	/**
	 * The list state is always built. The error is mapped only when one is present and is null
	 * otherwise.
	 */
	override fun apply(inboxState: BingoProvider): UserInboxMapperOutputData =
			viewModel.mapper.let { mapper ->
				UserInboxMapperOutputData(
						mapper.toListUiState(UserInboxMapperInputData(inboxState)),
						inboxState.error()?.let { mapper.mapError(it) }
				)
			}
}
