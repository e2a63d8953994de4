/*
 * Four kinds of dialog the account unlock flow can show.
 */
package com.norrivia.user.feature.accountunlock.model

enum class AccountUnlockDialogType {
    UNLOCK_SUCCESS,
    UNLOCK_TOKEN_EXPIRED,
    UNLOCK_ERROR,
    EMAIL_SENT_SUCCESS,
}
