package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Groups the event payload types; each one overrides EventPayload's label, name, action, category
 * and owner.
 */
public object Events {
    /**
     * Serialization goes through the primary constructor, so name, action, category and owner are
     * encoded with the other fields, and decoding takes them from the data rather than from the
     * fixed values the secondary constructor supplies.
     */
    @Serializable
    public data class JalvedorEventRemove(
        public override val label: String?,
        public val eventName: String?,
        public val eventId: String?,
        public val eventType: String?,
        public val oddValue: String?,
        public val pick: String?,
        public val tournamentName: String?,
        public val sport: String?,
        public val sportId: String?,
        public override val name: String,
        public override val action: String?,
        public override val category: String?,
        public override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed name, action, category and owner of this event.
        public constructor(
            label: String? = null,
            eventName: String? = null,
            eventId: String? = null,
            eventType: String? = null,
            oddValue: String? = null,
            pick: String? = null,
            tournamentName: String? = null,
            sport: String? = null,
            sportId: String? = null,
        ) : this(
            label,
            eventName,
            eventId,
            eventType,
            oddValue,
            pick,
            tournamentName,
            sport,
            sportId,
            "Jalvedor_Event_Remove",
            "RemoveEvent",
            "Betting",
            "bmb",
        )
    }

}
