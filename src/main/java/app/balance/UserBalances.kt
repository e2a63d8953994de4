package app.balance

import app.user.session.UserSession
import com.norrivia.user.data.model.BalanceAccountType

/** The amount of the session's cash account, or null when the balance has none. */
fun UserSession.getCashBalance(): Double? =
    balance?.accounts?.firstOrNull { it.type == BalanceAccountType.CASH }?.amount
