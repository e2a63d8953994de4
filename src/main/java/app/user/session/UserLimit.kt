package app.user.session

import com.norrivia.user.data.model.UserLimitType

/** A limit the server puts on the login session: its [type] and the limit's message, if any. */
data class UserLimit(val type: UserLimitType, val message: String?)
