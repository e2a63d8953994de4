package app.content

import app.consent.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/** The logged-in user's account id for the survey manager, from the user's session updates. */
class SurveyUserProvider(private val userManager: UserManager) {

    /** Each session's account id; sessions without one (no login yet) are skipped. */
    fun observeUserId(): Flow<String> =
        userManager.observeUser().filter { it.accountId != null }.map { it.accountId }.asFlow()
}
