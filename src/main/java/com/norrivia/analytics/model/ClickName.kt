/*
 * Maps each click name to the integer written on the wire, and back again. fromValue turns an int
 * into a constant and returns null for any number outside 0 through 19. ADAPTER relies on
 * fromValue when decoding, with CLICK_NAME_UNSPECIFIED as the proto3 default.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Name of a reported click; the numbers go on the wire and 0 (unspecified) is never written.
 */
enum class ClickName(
    override val value: Int,
) : WireEnum {
    /**
     * Number 0 is the identity passed to ADAPTER, so a proto3 field that was left unset decodes to
     * this constant.
     */
    CLICK_NAME_UNSPECIFIED(0),
    GAMING_GAMETILE_LAUNCH_CLICK(1),
    GAMING_GAME_PLAY_FOR_REAL_CLICK(2),
    GAMING_GAME_SHARE_CLICK(3),
    GAMING_SECTION_VIEW_ALL_CLICK(4),
    HOME_BANNER_CLICK(5),
    HOME_QUICK_LINK_CLICK(6),
    JACKPOT_CLICK(7),
    JACKPOT_TOGGLE(8),
    LOYALTY_RAF_CODE_VERIFICATION_CLICK(9),
    LOYALTY_RAF_ENTRYPOINT_CLICK(10),
    LOYALTY_RAF_MAIN_SCREEN_CLICK(11),
    MESSAGE_REQUESTS(12),
    SETTINGS_NOTIFICATION_FOLLOW_REQUESTS_SINGLE_TOGGLE(13),
    SETTINGS_NOTIFICATION_NEW_FOLLOWERS_SINGLE_TOGGLE(14),
    SETTINGS_NOTIFICATION_PRIVATE_CHAT_REQUEST_SINGLE_TOGGLE(15),
    SETTINGS_NOTIFICATION_PRIVATE_CHAT_SINGLE_TOGGLE(16),
    SETTINGS_NOTIFICATION_REPLIES_SINGLE_TOGGLE(17),
    SETTINGS_NOTIFICATION_TICKET_REACTIONS_SINGLE_TOGGLE(18),
    SETTINGS_NOTIFICATION_WINNING_TICKETS_FROM_FRIENDS_SINGLE_TOGGLE(19),
    ;

    public companion object {
        /**
         * EnumAdapter writes a constant as its value varint. When fromValue gives null, decode
         * throws ProtoAdapter.EnumConstantNotFoundException carrying the raw number, which a
         * message decoder can catch, as DeepLinkClick's decode does for ProductType.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ClickName> = object : EnumAdapter<ClickName>(
            ClickName::class,
            Syntax.PROTO_3,
            CLICK_NAME_UNSPECIFIED
        ) {
            // Delegates to the companion fromValue, so the adapter and Java callers share one
            // table.
            override fun fromValue(value: Int): ClickName? = ClickName.fromValue(value)
        }

        /**
         * Each number must stay paired with its constant, because stored events carry the number;
         * for example, 8 decodes to JACKPOT_TOGGLE and 20 gives null.
         */
        @JvmStatic
        public fun fromValue(value: Int): ClickName? = when (value) {
            0 -> CLICK_NAME_UNSPECIFIED
            1 -> GAMING_GAMETILE_LAUNCH_CLICK
            2 -> GAMING_GAME_PLAY_FOR_REAL_CLICK
            3 -> GAMING_GAME_SHARE_CLICK
            4 -> GAMING_SECTION_VIEW_ALL_CLICK
            5 -> HOME_BANNER_CLICK
            6 -> HOME_QUICK_LINK_CLICK
            7 -> JACKPOT_CLICK
            8 -> JACKPOT_TOGGLE
            9 -> LOYALTY_RAF_CODE_VERIFICATION_CLICK
            10 -> LOYALTY_RAF_ENTRYPOINT_CLICK
            11 -> LOYALTY_RAF_MAIN_SCREEN_CLICK
            12 -> MESSAGE_REQUESTS
            13 -> SETTINGS_NOTIFICATION_FOLLOW_REQUESTS_SINGLE_TOGGLE
            14 -> SETTINGS_NOTIFICATION_NEW_FOLLOWERS_SINGLE_TOGGLE
            15 -> SETTINGS_NOTIFICATION_PRIVATE_CHAT_REQUEST_SINGLE_TOGGLE
            16 -> SETTINGS_NOTIFICATION_PRIVATE_CHAT_SINGLE_TOGGLE
            17 -> SETTINGS_NOTIFICATION_REPLIES_SINGLE_TOGGLE
            18 -> SETTINGS_NOTIFICATION_TICKET_REACTIONS_SINGLE_TOGGLE
            19 -> SETTINGS_NOTIFICATION_WINNING_TICKETS_FROM_FRIENDS_SINGLE_TOGGLE
            else -> null
        }
    }
}
