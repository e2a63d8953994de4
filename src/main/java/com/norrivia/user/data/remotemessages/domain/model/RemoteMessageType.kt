package com.norrivia.user.data.remotemessages.domain.model

/**
 * What a server message is about: bonus news, campaign eligibility, KYC passed, terms update,
 * reality check, bonus abuse, promo rewards collected; UNKNOWN for anything else.
 */
enum class RemoteMessageType {
    NEW_BONUS,
    EXPIRED_BONUS,
    COMPLETED_BONUS,
    ELIGIBLE_FOR_CAMPAIGN,
    KYC_SUCCESS,
    TERMS_UPDATE,
    REALITY_CHECK,
    BONUS_ABUSER,
    GONITRO_COLLECTED,
    TICKETGEN_COLLECTED,
    COMBINATION_COLLECTED,
    EMPTY_COLLECTED,
    TICKETOVERLAY_COLLECTED,
    UNKNOWN,
}
