package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

public object Events {
    /**
     * Serialization goes through the primary constructor, so all five fields are written,
     * including the fixed ones.
     */
    @Serializable
    public data class ForgotPasswordSendEmailSuccess(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Name, action, category and owner are fixed per event; only label varies and defaults to
         * null.
         */
        public constructor(label: String? = null) : this(
            name = "Forgot_Password_Send_Email_Success",
            action = "Success",
            category = "Login",
            owner = "player_account_management",
            label = label,
        )
    }

    /**
     * Label is declared first here, so its serialized field order differs from the event above.
     */
    @Serializable
    public data class GameBannerClick(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        public constructor(label: String? = null) : this(
            label = label,
            name = "Game_Banner_Click",
            action = "Game Banner Click",
            category = "Gaming",
            owner = "gaming",
        )
    }
}
