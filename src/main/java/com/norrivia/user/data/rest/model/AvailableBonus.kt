package com.norrivia.user.data.rest.model

/**
 * A welcome bonus the user server offers the player: its code (also its id), title, product type,
 * the usages it can be spent on and the texts the welcome dialog shows (subtitle, amount,
 * description, accepted description, terms). The server may leave any field out.
 */
data class AvailableBonus(
    val id: String?,
    val code: String?,
    val title: String?,
    val type: AvailableBonusType?,
    val usages: List<Usage>?,
    val subtitle: String? = null,
    val amount: String? = null,
    val description: String? = null,
    val acceptedDescription: String? = null,
    val terms: Terms? = null,
) {
    /** The bonus terms: link text and address. */
    data class Terms(
        val text: String?,
        val url: String?,
    )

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
