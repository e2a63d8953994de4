package app.account.actions

/** Opens the app screen that the deep link names. */
data class OpenDeepLinkAction(val deepLink: String?)
