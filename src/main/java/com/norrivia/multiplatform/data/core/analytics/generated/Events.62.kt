package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class EnablePushNotnow(override val name: String,
override val action: String?,
override val category: String?,
override val owner: String?,
override val label: String?) : EventPayload() {
        /**
         * Fixes name and owner. Deserialization uses the primary constructor, so decoded values
         * are not forced to these.
         */
        constructor(action: String? = null, category: String? = null, label: String? = null) : this("Enable_Push_Notnow", action, category, "bonus_and_comms", label)        
    }
    @Serializable
    data class EnablePushStart(override val name: String,
override val action: String?,
override val category: String?,
override val owner: String?,
override val label: String?) : EventPayload() {
        /**
         * Same fixed owner as Enable_Push_Notnow; only the event name differs.
         */
        constructor(action: String? = null, category: String? = null, label: String? = null) : this("Enable_Push_Start", action, category, "bonus_and_comms", label)        
    }
}
