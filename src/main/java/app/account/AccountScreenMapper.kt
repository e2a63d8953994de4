package app.account

import base.list.BaseUiMapper

/** Maps the account screen's sections; the refer-a-friend section's texts come from rafMapper. */
class AccountScreenMapper(val rafMapper: BaseUiMapper)
