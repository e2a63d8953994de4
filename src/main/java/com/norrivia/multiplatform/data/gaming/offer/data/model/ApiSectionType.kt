/*
 * Maps section type strings from the payload onto enum constants, then converts each constant to
 * the domain SectionType. The SerialName on each constant drives decoding, and value repeats the
 * same string, so the two must be kept equal.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ApiSectionType(val value: String) {
    /**
     * Under default Json settings, a string not listed here fails decoding; ApiSection's null
     * default covers only an absent key.
     */
    @SerialName("games.all")
    ALL_GAMES("games.all"),

    @SerialName("games.generic")
    FIXED_SET_GAMES("games.generic"),

    @SerialName("games.recent")
    RECENTLY_PLAYED_GAMES("games.recent"),

    @SerialName("games.bingo")
    BINGO("games.bingo"),

    @SerialName("games.jackpot")
    PRISATIA("games.jackpot"),

    @SerialName("content.banner")
    BANNERS("content.banner"),

    @SerialName("content.quickLink")
    QUICK_LINKS("content.quickLink"),

    @SerialName("games.testGames")
    TEST_GAMES("games.testGames"),

    @SerialName("data.winners")
    WINNERS("data.winners"),

    @SerialName("data.trendingGames")
    TRENDING_GAMES("data.trendingGames"),

    @SerialName("data.popularGames")
    POPULAR_GAMES("data.popularGames");

    /**
     * The when has no else branch, so a new constant without a mapping stops compilation.
     */
    internal fun toSectionType(): SectionType = when (this) {
        ALL_GAMES -> SectionType.ALL_GAMES
        RECENTLY_PLAYED_GAMES -> SectionType.RECENTLY_PLAYED_GAMES
        FIXED_SET_GAMES -> SectionType.FIXED_SET_GAMES
        BINGO -> SectionType.BINGO
        PRISATIA -> SectionType.PRISATIA
        BANNERS -> SectionType.BANNERS
        QUICK_LINKS -> SectionType.QUICK_LINKS
        TEST_GAMES -> SectionType.TEST_GAMES
        WINNERS -> SectionType.WINNERS
        TRENDING_GAMES -> SectionType.TRENDING_GAMES
        POPULAR_GAMES -> SectionType.POPULAR_GAMES
    }
}
