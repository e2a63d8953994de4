/*
 * Decodes one baccarat history entry whose winner is null when absent.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiBaccaratHistory(
    val winner: ApiBaccaratWinner? = null,
)
