package com.norrivia.user.data.rest.model.bonus

/**
 * Where and how a bonus may be wagered, as the user server sends it.
 */
class ApiBonusRestrictions(
    val sports: List<ApiIdNamePair>? = null,
    val wageringResources: List<String>? = null,
    val selection: Selection? = null,
    val phase: ApiBonusPhase? = null,
    val bonusConvertorTypes: List<String>? = null,
    val ticketTypes: List<ApiBonusTicketType>? = null,
    val wagerPoints: List<ApiIdNamePair>? = null,
) {
    /** The odds and events a bet must have. */
    class Selection(
        val odds: Odds? = null,
        val events: Events? = null,
    )

    /** The least price a selection must have. */
    class Odds(
        val price: Double? = null,
    )

    /** The events a bet must be placed on. */
    class Events(
        val pairs: List<ApiIdNamePair>? = null,
    )
}
