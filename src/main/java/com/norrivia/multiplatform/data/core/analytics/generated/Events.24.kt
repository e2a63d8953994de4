package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the serializable event payloads, each extending EventPayload.
 */
object Events {
    /**
     * The SerialName strings are the wire keys, so Kotlin properties can be renamed freely but
     * changing a key changes the output. The primary constructor accepts any name, category and
     * owner, so only the secondary one guarantees the banner's values.
     */
    @Serializable
    data class BetBuilderOnboardingBanner(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("status") val status: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        // Fills in the banner's fixed event name, category and owner.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            sportId = sportId,
            tournamentId = tournamentId,
            status = status,
            name = "Bet_Builder_Onboarding_Banner",
            action = action,
            category = "BetBuilder",
            owner = "offer",
            label = label,
        )
    }

}
