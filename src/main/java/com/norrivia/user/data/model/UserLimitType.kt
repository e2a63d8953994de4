package com.norrivia.user.data.model

/** What the login-session check found: NO_LIMIT when the server confirmed the session. */
enum class UserLimitType {
    NO_LIMIT,
}
