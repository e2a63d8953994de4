/*
 * Gathers the Rx callbacks for the notification sync chain in one object. It has a five-way
 * combiner that packs user, token, defaults, settings and items into a NotificationDataWrapper,
 * and a three-way combiner that concatenates item lists. It also has a filter on the post body's
 * token and an error logger. The one object can be passed wherever any of these callback types is
 * expected.
 */
package notifications6

import app.notifications.model.NotificationDataWrapper
import app.notifications.model.NotificationDefaults
import app.notifications.user.NotificationUserData
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationTokenData
import com.norrivia.notifications.rest.model.NotificationPostBody
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Predicate
import timber.log.Timber

object NotificationStreamFunctions :
    Function5<
        NotificationUserData,
        NotificationTokenData,
        NotificationDefaults,
        NotificationSettings,
        List<Any>,
        NotificationDataWrapper>,
    Predicate<Pair<NotificationDataWrapper, NotificationPostBody>>,
    Function3<List<Any>, List<Any>, List<Any>, List<Any>>,
    Consumer<Throwable> {

    override fun apply(
        user: NotificationUserData,
        tokenData: NotificationTokenData,
        defaults: NotificationDefaults,
        settings: NotificationSettings,
        items: List<Any>,
    ): NotificationDataWrapper =
        NotificationDataWrapper(user, tokenData, defaults, settings, items)

    /**
     * Rejects bodies whose token is empty or whitespace only, such as "  ", so no post is sent for
     * them.
     */
    override fun test(value: Pair<NotificationDataWrapper, NotificationPostBody>): Boolean =
        !value.second.token.isBlank()

    /**
     * The order is teams, then matches, then users: lists of sizes 2, 1 and 3 give one list of 6.
     */
    override fun apply(teams: List<Any>, matches: List<Any>, users: List<Any>): List<Any> =
        teams + matches + users

    /**
     * Logs at debug level and does not rethrow.
     */
    override fun accept(error: Throwable) {
        Timber.d(error, "Notification POST has filed")
    }
}
