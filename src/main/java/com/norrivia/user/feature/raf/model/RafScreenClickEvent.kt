package com.norrivia.user.feature.raf.model

/**
 * The refer-a-friend screen clicks that are tracked; [value] is the click location sent.
 */
enum class RafScreenClickEvent(val value: String) {
    CODE_ENTER("code_enter"),
    CONDITIONS("conditions"),
    VERIFY_SUBMIT("verify_submit"),
    COPY_CODE_ONLY("copy_code_only"),
    COPY_INVITATION("copy_invitation"),
    CLAIM_AVAILABLE("claim_available"),
    ALREADY_CLAIMED("already_claimed"),
    VERIFY_CLAIM("verify_claim"),
}
