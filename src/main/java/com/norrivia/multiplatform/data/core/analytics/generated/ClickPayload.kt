/*
 * Models the payloads of click analytics events as kotlinx.serialization data classes, one
 * subclass per kind of click, with snake_case JSON keys set through @SerialName. Each subclass has
 * a primary constructor that takes every field plus a type string. Each also has a secondary
 * constructor that takes the same fields without type and passes a fixed literal tag for it.
 * Callers who build through the secondary constructor get a payload whose type matches its class.
 * Only copy() or the primary constructor can set type to any other value.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, the set of subclasses is closed to this file, so a when over ClickPayload can be
 * exhaustive without an else branch, and the serializer plugin derives polymorphic serializers for
 * exactly these eight subclasses.
 */
@Serializable sealed class ClickPayload {

    /**
     * Under default Json settings, each primary-constructor field without a default must be
     * present on decode, even when its value is null.
     */
    @Serializable data class GeneralClick(
        @SerialName("click_value") val clickValue: String?,
        val type: String,
    ) : ClickPayload() {
        /**
         * Overload resolution picks this constructor for GeneralClick() and GeneralClick("home"),
         * since the primary one needs a second argument; GeneralClick("home") yields clickValue
         * "home" and type "general_click".
         */
        constructor(clickValue: String? = null) : this(clickValue, "general_click")
    }

    /**
     * The match and offer statuses are typed enums or classes rather than strings, so only values
     * of those types reach the encoded payload; destinationScreenName is an Int here, unlike the
     * typed one in StatsClick.
     */
    @Serializable data class SportsClick(
        @SerialName("click_value") val clickValue: String?,
        @SerialName("tournament_code") val tournamentCode: String?,
        @SerialName("sport_code") val sportCode: String?,
        @SerialName("match_status") val matchStatus: Status?,
        @SerialName("market_code") val marketCode: String?,
        @SerialName("offset_index") val offsetIndex: Int?,
        @SerialName("destination_screen_name") val destinationScreenName: Int?,
        @SerialName("offer_status") val offerStatus: OfferStatus?,
        @SerialName("match_code") val matchCode: String?,
        val type: String,
    ) : ClickPayload() {
        /**
         * Every parameter defaults to null, so callers name only what they know:
         * SportsClick(sportCode = "s1", offsetIndex = 2) fills those two fields, leaves the other
         * seven null and sets type to "sports_click".
         */
        constructor(
            clickValue: String? = null,
            tournamentCode: String? = null,
            sportCode: String? = null,
            matchStatus: Status? = null,
            marketCode: String? = null,
            offsetIndex: Int? = null,
            destinationScreenName: Int? = null,
            offerStatus: OfferStatus? = null,
            matchCode: String? = null,
        ) : this(
            clickValue, tournamentCode, sportCode, matchStatus, marketCode, offsetIndex, destinationScreenName,
            offerStatus, matchCode, "sports_click",
        )
    }

    /**
     * Carries the widest set of optional fields, covering category, game grid position (row,
     * column, index), jackpot widget and section, so one payload shape serves clicks from any of
     * those layouts.
     */
    @Serializable data class GamingClick(
        @SerialName("click_value") val clickValue: String?,
        @SerialName("category_id") val categoryId: String?,
        @SerialName("category_name") val categoryName: String?,
        @SerialName("category_row") val categoryRow: Int?,
        @SerialName("filter_value") val filterValue: String?,
        @SerialName("game_id") val gameId: String?,
        @SerialName("game_name") val gameName: String?,
        @SerialName("game_row") val gameRow: Int?,
        @SerialName("game_column") val gameColumn: Int?,
        @SerialName("game_index") val gameIndex: Int?,
        val position: String?,
        val description: String?,
        @SerialName("jackpot_widget_name") val jackpotWidgetName: String?,
        @SerialName("jackpot_widget_filter_value") val jackpotWidgetFilterValue: String?,
        @SerialName("section_name") val sectionName: String?,
        @SerialName("section_row") val sectionRow: Int?,
        @SerialName("section_id") val sectionId: String?,
        val type: String,
    ) : ClickPayload() {
        /**
         * The positional delegation must keep the same order as the primary constructor; since
         * many neighbours share a type (several String?, several Int?), swapping two of them would
         * still compile and would silently move values between keys.
         */
        constructor(
            clickValue: String? = null,
            categoryId: String? = null,
            categoryName: String? = null,
            categoryRow: Int? = null,
            filterValue: String? = null,
            gameId: String? = null,
            gameName: String? = null,
            gameRow: Int? = null,
            gameColumn: Int? = null,
            gameIndex: Int? = null,
            position: String? = null,
            description: String? = null,
            jackpotWidgetName: String? = null,
            jackpotWidgetFilterValue: String? = null,
            sectionName: String? = null,
            sectionRow: Int? = null,
            sectionId: String? = null,
        ) : this(
            clickValue, categoryId, categoryName, categoryRow, filterValue, gameId, gameName, gameRow, gameColumn,
            gameIndex, position, description, jackpotWidgetName, jackpotWidgetFilterValue, sectionName,
            sectionRow, sectionId, "gaming_click",
        )
    }

    /**
     * Unlike the other subclasses, type is not the last property here, because period and
     * statsCategory follow it; the delegating call below has to match this order.
     */
    @Serializable data class StatsClick(
        @SerialName("stats_match_code") val statsMatchCode: String?,
        @SerialName("stats_player_code") val statsPlayerCode: String?,
        @SerialName("stats_team_code") val statsTeamCode: String?,
        @SerialName("tournament_code") val tournamentCode: String?,
        @SerialName("category_code") val categoryCode: String?,
        @SerialName("match_status") val matchStatus: Status?,
        @SerialName("stats_competition_status") val statsCompetitionStatus: Status?,
        @SerialName("filter_value") val filterValue: String?,
        @SerialName("lineup_state") val lineupState: StatsLineupState?,
        @SerialName("destination_screen_name") val destinationScreenName: StatsDestinationScreenName?,
        val position: Int?,
        @SerialName("stats_sport_code") val statsSportCode: String?,
        @SerialName("click_value") val clickValue: String?,
        val type: String,
        val period: Period?,
        @SerialName("stats_category") val statsCategory: String?,
    ) : ClickPayload() {
        /**
         * The tag passed for type is "navigation_click", not a name built from the class name, so
         * code that reads type sees "navigation_click" for this payload; type sits between
         * clickValue and period in the call to match the primary constructor.
         */
        constructor(
            statsMatchCode: String? = null,
            statsPlayerCode: String? = null,
            statsTeamCode: String? = null,
            tournamentCode: String? = null,
            categoryCode: String? = null,
            matchStatus: Status? = null,
            statsCompetitionStatus: Status? = null,
            filterValue: String? = null,
            lineupState: StatsLineupState? = null,
            destinationScreenName: StatsDestinationScreenName? = null,
            position: Int? = null,
            statsSportCode: String? = null,
            clickValue: String? = null,
            period: Period? = null,
            statsCategory: String? = null,
        ) : this(
            statsMatchCode, statsPlayerCode, statsTeamCode, tournamentCode, categoryCode, matchStatus,
            statsCompetitionStatus, filterValue, lineupState, destinationScreenName, position, statsSportCode,
            clickValue, "navigation_click", period, statsCategory,
        )
    }

    /**
     * startTime and endTime are plain Long values, passed through as given with no conversion or
     * ordering check between them.
     */
    @Serializable data class DeepLinkClick(
        @SerialName("product_type") val productType: ProductType?,
        @SerialName("deep_link_title") val deepLinkTitle: String?,
        @SerialName("deep_link") val deepLink: String?,
        @SerialName("content_id") val contentId: String?,
        val position: Int?,
        @SerialName("start_time") val startTime: Long?,
        @SerialName("end_time") val endTime: Long?,
        @SerialName("section_row") val sectionRow: Int?,
        val type: String,
    ) : ClickPayload() {
        /**
         * All fields are optional, so DeepLinkClick(deepLink = "x") is valid and encodes the other
         * seven fields as null, with type "deep_link_click".
         */
        constructor(
            productType: ProductType? = null,
            deepLinkTitle: String? = null,
            deepLink: String? = null,
            contentId: String? = null,
            position: Int? = null,
            startTime: Long? = null,
            endTime: Long? = null,
            sectionRow: Int? = null,
        ) : this(
            productType, deepLinkTitle, deepLink, contentId, position, startTime, endTime, sectionRow,
            "deep_link_click",
        )
    }

    /**
     * This is the only payload whose fields are all non-nullable, so every value must be supplied,
     * and decoding fails if any key is missing or null.
     */
    @Serializable data class CashoutClick(
        @SerialName("ticket_cashout_payout") val ticketCashoutPayout: Float,
        @SerialName("cashout_confirm_outcome") val cashoutConfirmOutcome: CashoutConfirmOutcome,
        @SerialName("rejection_reason") val rejectionReason: String,
        @SerialName("ticket_code") val ticketCode: String,
        @SerialName("click_value") val clickValue: String,
        val type: String,
    ) : ClickPayload() {
        /**
         * This constructor has no defaults, so a call must pass all five values in order; the
         * payout is a Float and is passed unchanged.
         */
        constructor(
            ticketCashoutPayout: Float,
            cashoutConfirmOutcome: CashoutConfirmOutcome,
            rejectionReason: String,
            ticketCode: String,
            clickValue: String,
        ) : this(ticketCashoutPayout, cashoutConfirmOutcome, rejectionReason, ticketCode, clickValue, "cashout_click")
    }

    /**
     * Holds a name and five generic value slots, so the slots carry whatever meaning the caller
     * gives them.
     */
    @Serializable data class TestClick(
        @SerialName("click_name") val clickName: String?,
        @SerialName("click_value_1") val clickValue1: String?,
        @SerialName("click_value_2") val clickValue2: String?,
        @SerialName("click_value_3") val clickValue3: String?,
        @SerialName("click_value_4") val clickValue4: String?,
        @SerialName("click_value_5") val clickValue5: String?,
        val type: String,
    ) : ClickPayload() {
        /**
         * TestClick() with no arguments gives a payload with all six fields null and type
         * "test_click".
         */
        constructor(
            clickName: String? = null,
            clickValue1: String? = null,
            clickValue2: String? = null,
            clickValue3: String? = null,
            clickValue4: String? = null,
            clickValue5: String? = null,
        ) : this(clickName, clickValue1, clickValue2, clickValue3, clickValue4, clickValue5, "test_click")
    }

    /**
     * Most fields are ids of separate content kinds (analysis, video, article, community, comment,
     * odd), each nullable, so a click can carry whichever ones apply alongside element,
     * contentType and socialToggle.
     */
    @Serializable data class SocialClick(
        @SerialName("screen_name") val screenName: String?,
        val element: SocialElement?,
        @SerialName("reference_player_code") val referencePlayerCode: String?,
        @SerialName("reference_ticket_code") val referenceTicketCode: String?,
        @SerialName("analysis_id") val analysisId: String?,
        @SerialName("video_id") val videoId: String?,
        @SerialName("article_id") val articleId: String?,
        @SerialName("community_id") val communityId: String?,
        @SerialName("comment_id") val commentId: String?,
        @SerialName("odd_id") val oddId: String?,
        @SerialName("content_type") val contentType: MultimediaContentType?,
        val rank: Int?,
        @SerialName("social_toggle") val socialToggle: SocialToggle?,
        val type: String,
    ) : ClickPayload() {
        /**
         * Arguments are forwarded in declaration order, with "social_click" appended last as the
         * type.
         */
        constructor(
            screenName: String? = null,
            element: SocialElement? = null,
            referencePlayerCode: String? = null,
            referenceTicketCode: String? = null,
            analysisId: String? = null,
            videoId: String? = null,
            articleId: String? = null,
            communityId: String? = null,
            commentId: String? = null,
            oddId: String? = null,
            contentType: MultimediaContentType? = null,
            rank: Int? = null,
            socialToggle: SocialToggle? = null,
        ) : this(
            screenName, element, referencePlayerCode, referenceTicketCode, analysisId, videoId, articleId,
            communityId, commentId, oddId, contentType, rank, socialToggle, "social_click",
        )
    }

}
