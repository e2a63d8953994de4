package com.norrivia.user.data.remotemessages.data.model

/**
 * The kind of a remote (popup) message as the user server names it.
 */
enum class ApiRemoteMessageType {
    TERMS_UPDATE,
    ELIGIBLE_FOR_CAMPAIGN,
    EXPIRED_BONUS,
    NEW_BONUS,
    BONUS_ABUSER,
    COMPLETED_BONUS,
    KYC_SUCCESS,
    REALITY_CHECK,
}
