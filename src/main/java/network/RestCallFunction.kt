package network

/** The user REST manager's calls, chosen by selector. */
typealias RestCallFunction = app.payments.UserCalls
