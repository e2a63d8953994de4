package app.account.actions

/** Shares the user's referral invite: code, link and the message sent with them. */
data class ShareInviteAction(val code: String?, val link: String?, val message: String?)
