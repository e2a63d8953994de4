package app.account.models

/** An account row with a link under it; a click opens the link in the web view. */
data class AccountItemUiModel(val title: String?, val linkTitle: String?, val linkUrl: String?)
