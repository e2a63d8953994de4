package app.account.actions

/** Opens the link in the in-app web view, under the given title. */
data class OpenWebViewAction(val title: String?, val url: String?)
