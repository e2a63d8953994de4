package com.norrivia.user.feature.oldraf.model

/**
 * Where a refer-a-friend state is shown: the account tab asks for its own.
 */
enum class ReferAFriendSourceType {
    ACCOUNT
}
