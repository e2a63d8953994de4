package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

/**
 * Serialization uses the primary constructor, so the fixed fields are written out too.
 */
@Serializable
data class QuaveRaGameClick(
    val quaveRaCategory: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
) : EventPayload() {
    /**
     * Callers set only the category and label; the event name, action text and owner are fixed
     * here, so every click reports the same identity.
     */
    constructor(
        quaveRaCategory: String,
        category: String? = null,
        label: String? = null,
    ) : this(
        quaveRaCategory = quaveRaCategory,
        name = "Live_Casino_Game_Click",
        action = "Click on live casino table",
        category = category,
        owner = "-",
        label = label,
    )
}

@Serializable
data class LoginAccountLocked(
    val status: String,
    val source: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
) : EventPayload() {
    /**
     * Unlike the casino event, the action stays caller-supplied, while the name, "Account"
     * category and owner are fixed.
     */
    constructor(
        status: String,
        source: String,
        action: String? = null,
        label: String? = null,
    ) : this(
        status = status,
        source = source,
        name = "Login_Account_Locked",
        action = action,
        category = "Account",
        owner = "player_account_management",
        label = label,
    )
}
}
