package app.account.models

/** A link row of the account screen; a click opens the url in the web view. */
data class AccountLinkUiModel(val title: String?, val url: String?)
