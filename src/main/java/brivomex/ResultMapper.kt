package brivomex

import app.featureflags3.UserDataConfig
import app.user.session.UserSession

/**
 * classId 0 maps a (user, config) pair to (eligible, locale);
 * any other value is the error fallback that notifies the subject and yields false.
 */
class ResultMapper(
    private val statusSource: BonusStatusSource,
    private val classId: Int,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Any classId other than 0 ignores the input value entirely.
     */
    override fun apply(value: Any): Any = when (classId) {
        0 -> {
            (value as Pair<*, *>).let { (userSession, userDataConfig) ->
                userDataConfig as UserDataConfig
                // A missing locale becomes an empty string, so the second element is never null.
                Pair(WelmeRixManager.isEligible(userSession as UserSession, userDataConfig), userDataConfig.locale ?: "")
            }

        }

        else -> {
            statusSource.subject.onNext(emptyList<Any>())
            false
        }
    }
}
