package mapping

import app.user.session.UserSession
import com.norrivia.user.data.model.UserData
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 27 (the privacy settings save, ClickHandler kind 11): the held session's user data with the saved
 * consents and contact preferences of [update] put in; everything else the session held is kept.
 */
class UserDataFunction(
    private val kind: Int,
    private val update: Any,
) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        27 -> {
            val saved = update as UserData
            val data = (value as UserSession).data ?: UserData()
            data.copy(
                marketingConsent = saved.marketingConsent,
                newsletter = saved.newsletter,
                inAppMessages = saved.inAppMessages,
                contactPreferences = saved.contactPreferences,
            )
        }
        else -> throw IllegalArgumentException("UserDataFunction kind $kind")
    }
}
