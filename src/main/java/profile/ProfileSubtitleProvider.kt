package profile

import app.account.presentation.AccountMapper
import app.user.session.UserSession

/**
 * The subtitle of the account screen's profile row: the logged-in user's name.
 */
class ProfileSubtitleProvider(
    private val mapper: AccountMapper,
    private val kind: Int,
    private val session: UserSession,
) : Function0<Any?> {

    override fun invoke(): Any? = session.username
}
