/*
 * Decodes the API's game kind strings, such as "goldenrace", into enum constants and maps each one
 * to the domain GameType.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import com.norrivia.multiplatform.data.gaming.offer.domain.model.GameType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ApiGameKind {

    @SerialName("generic")
    GENERIC,

    @SerialName("live")
    LIVE,

    @SerialName("bingo")
    BINGO,

    @SerialName("goldenrace")
    GOLDEN_RACE,

    @SerialName("nsoftvirtual")
    NSOFT_VIRTUAL;

    /**
     * Exhaustive when without else: a new constant needs its own GameType case to compile.
     */
    internal fun toGameType() = when (this) {
        GENERIC -> GameType.GENERIC
        LIVE -> GameType.LIVE
        BINGO -> GameType.BINGO
        GOLDEN_RACE -> GameType.GOLDEN_RACE
        NSOFT_VIRTUAL -> GameType.NSOFT_VIRTUAL
    }
}
