package browser

import app.user.session.UserSession
import lotto.LottoAppUser
import user.model.mapping.toBonusTotal
import java.util.Optional

/** A login event as the lotto browser reads it: [optional] holds the lotto user of a logged-in session, empty for a guest's. */
internal class LottoLoginEvent(val optional: Optional<LottoAppUser>)

/**
 * The session as a lotto browser login event: a logged-in session's user (its id and name from the details, its
 * balance across its accounts, its session id; authenticated while it holds a token).
 */
internal fun UserSession.toOptional(): LottoLoginEvent = LottoLoginEvent(
    if (isLoggedIn()) {
        Optional.of(
            LottoAppUser(
                isAuthenticated = token != null,
                userId = details?.userId?.toString(),
                fullName = details?.username,
                balance = toBonusTotal(),
                sessionId = sessionId,
            )
        )
    } else {
        Optional.empty()
    }
)
