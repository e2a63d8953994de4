/*
 * Maps user session values for streams, with kind picking the conversion in apply. accept ignores
 * kind: it reports every unopened inbox message as an action hit, queuing one task per message and
 * then processing the queue. The companion holds one shared instance per kind; the class keeps no
 * state beyond kind.
 */
package app.integration

import android.content.Context
import android.text.TextUtils
import app.analytics.info.UserAnalyticsInfo
import app.games.model.GamesUser
import app.attribution.ExtremePushManager
import app.push.ActionHitTask
import app.push.ConnectionManager
import common.result.BingoProvider
import app.callbacks.ValueConsumer
import app.rx.ValueMapper
import app.user.session.UserSession
import app.userinfo.model.UserToken
import inbox.MessagesCount
import com.norrivia.user.data.model.BalanceAccountType
import ie.imobile.extremepush.api.model.InboxMessageListItem
import user.model.mapping.fullName
import user.model.mapping.toBonusTotal

class UserSessionMapper(val kind: Int) : ValueConsumer, ValueMapper {

    override fun accept(o: Any) {
        @Suppress("UNCHECKED_CAST")
        val messages = (o as BingoProvider<*>).getOrNull() as List<InboxMessageListItem>? ?: return
        messages
            .filter { !it.isOpened }
            .forEach { item ->
                ExtremePushManager.instance?.let { manager ->
                    val message = item.message
                    val connection = ConnectionManager.getInstance()
                    // Without a live activity reference, return@let skips only this message; the
                    // remaining messages are still processed.
                    val context = manager.activityRef?.get() as Context? ?: return@let
                    connection.requestQueue.offer(
                        ActionHitTask(
                            context,
                            message.id,
                            null,
                            0,
                            0,
                            1,
                            TextUtils.equals(message.type, "inbox")
                        )
                    )
                    // Runs right after each offer, so each queued hit is processed without waiting
                    // for later messages.
                    connection.processPendingRequests()
                }
            }
    }

    override fun apply(o: Any): Any {
        return when (kind) {
            1 -> {
                MessagesCount(o as Int)
            }
            2 -> {
                val user = o as UserSession
                // A logged-out session gives null token and login, and every details field is null
                // when the session has no details.
                val token = if (!user.isLoggedIn()) null else user.getToken()
                val login = if (!user.isLoggedIn()) null else user.getUsername()
                val details = user.getDetails()
                // Verified when either the details or the session data says true; null counts as
                // false.
                val isEmailVerified = details?.emailVerified == true || user.getData().emailVerified == true
                val isPhoneVerified = details?.phoneVerified == true || user.getData().phoneVerified == true
                UserAnalyticsInfo(
                    token,
                    login,
                    isEmailVerified,
                    isPhoneVerified,
                    details?.firstName,
                    details?.lastName,
                    details?.city,
                    details?.userId?.toString(),
                    details?.phoneNumber,
                    details?.countryCode,
                    details?.role,
                    details?.dateOfBirth?.toString(),
                    user.toBonusTotal(),
                    user.getBalance()?.accounts?.filter { it.type == BalanceAccountType.BONUS_MONEY }
                        ?.sumOf { it.amount ?: 0.0 },
                    details?.fullName,
                    user.getData().playerId,
                )
            }

            3 -> {
                val user = o as UserSession
                GamesUser(
                    !user.isLoggedIn(),
                    user.getToken(),
                    user.fullName,
                    user.toBonusTotal(),
                    user.sessionId,
                )
            }

            4 -> {
                (o as UserSession).getToken() ?: ""
            }
            else -> {
                // Reached for kind 5 and for any other kind not matched above.
                val user = o as UserSession
                val token = user.getToken()
                val playerId = user.getData().playerId
                UserToken(playerId, token)
            }
        }
    }

    companion object {
        @JvmField
        val MARK_INBOX_OPENED = UserSessionMapper(0)

        @JvmField
        val TO_COUNT_WRAPPER = UserSessionMapper(1)

        @JvmField
        val TO_ANALYTICS_INFO = UserSessionMapper(2)

        @JvmField
        val TO_GAMES_USER = UserSessionMapper(3)

        @JvmField
        val TO_TOKEN = UserSessionMapper(4)

        @JvmField
        val TO_USER_TOKEN = UserSessionMapper(5)
    }
}
