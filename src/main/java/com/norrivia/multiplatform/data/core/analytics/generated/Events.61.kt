package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    /**
     * Serialization uses the primary constructor, so name and owner are stored as ordinary fields.
     */
    @Serializable
    data class EnablePushContinue(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes the event name and owner, so callers only pass action, category and label, each
         * defaulting to null.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("Enable_Push_Continue", action, category, "bonus_and_comms", label)
    }

    @Serializable
    data class EnablePushDismiss(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed owner as EnablePushContinue, with the dismiss event name.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("Enable_Push_Dismiss", action, category, "bonus_and_comms", label)
    }

}
