package app.account.models

/** An account menu row; a click opens its deep link. */
data class AccountMenuItemUiModel(val title: String?, val deepLink: String?)
