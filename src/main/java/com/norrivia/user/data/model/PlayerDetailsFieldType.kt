package com.norrivia.user.data.model

/**
 * A group of player details that can be fetched on its own from the user server.
 */
enum class PlayerDetailsFieldType {
    COMMUNICATION,
    HAS_MADE_DEPOSIT,
    KYC_CHECKED,
    SHOULD_VERIFY_SMS,
}
