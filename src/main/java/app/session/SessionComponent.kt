package app.session

import app.account.AccountManager

/** A signed-in session's parts as ObnetiaSelector.loadBetshops reads them: its account manager. */
class SessionComponent(val manager: AccountManager)
