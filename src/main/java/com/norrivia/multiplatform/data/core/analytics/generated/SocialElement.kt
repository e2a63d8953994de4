/*
 * Wraps a value from one of three enums in a single serializable sealed type, with one subclass
 * for each enum.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

@Serializable
sealed class SocialElement {
    @Serializable
    data class TicketDetailsBetsPosition(val value: TicketDetailsBetsPositionEnum) : SocialElement()
    @Serializable
    data class BettingRoomFilters(val value: BettingRoomFiltersEnum) : SocialElement()
    @Serializable
    data class FeedExploreSection(val value: FeedExploreSectionEnum) : SocialElement()
}
