package com.norrivia.user.data.rest.model

/**
 * A welcome bonus the user server offers the player: its code (also its id), title, product type
 * and the usages it can be spent on. The server may leave any field out.
 */
data class AvailableBonus(
    val id: String?,
    val code: String?,
    val title: String?,
    val type: AvailableBonusType?,
    val usages: List<Usage>?,
) {
    /** One way the bonus can be used, with its description text and items. */
    data class Usage(
        val code: String?,
        val name: String?,
        val description: Description?,
    )

    /** A usage's description: its text and listed items. */
    data class Description(
        val text: String?,
        val items: List<String>?,
    )
}
