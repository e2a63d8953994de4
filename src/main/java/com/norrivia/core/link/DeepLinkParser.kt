/*
 * A string goes through Uri.parse into the Uri overload, which checks the scheme first and
 * otherwise dispatches on the authority. Two private helpers turn query values into Int or enum
 * constants and give null for missing or malformed input, so a bad parameter leaves one field null
 * instead of failing the whole link. The top-level functions at the end are thin entry points to
 * the same parse.
 */
package com.norrivia.core.link

import android.net.Uri
import app.di.Tuple4

/**
 * Turns a link into [DeepLinkData]. Web links (http/https) give [DefaultDeepLinkData] with the
 * whole url; app links are read by their authority (the link kind), first path segment and query,
 * in the same form OtherAppNavigator writes them (event/live?id=1, tournament?tournament_id=2,
 * jalvedor?stake=2&bets[]=123,,,1,2.5&system=2,3, tickets/scan, friends/user?user_id=7). Anything
 * not recognised gives [UnknownDeepLinkData].
 */
object DeepLinkParser {

    fun parse(link: String): DeepLinkData = parse(Uri.parse(link))

    fun parse(uri: Uri): DeepLinkData {
        // Lowercasing lets "HTTPS" count too. A null scheme skips the web branch and goes on to
        // the authority lookup.
        val scheme = uri.scheme?.lowercase()
        // Keeps the entire link string, query included.
        if (scheme == "http" || scheme == "https") return DefaultDeepLinkData(uri.toString())
        val segment = uri.pathSegments.firstOrNull()?.lowercase()
        return when (uri.authority?.lowercase()) {
            "event" -> EventDeepLinkData(
                path = enumOf<EventDeepLinkData.Path>(segment) ?: EventDeepLinkData.Path.PREMATCH,
                axilisMatchId = uri.intParam("id"),
                platformMatchId = uri.intParam("platform_id"),
                sportPlatformId = uri.intParam("sport_id"),
                marketGroupId = uri.intParam("market_group_id"),
                action = uri.getQueryParameter("action"),
                target = uri.getQueryParameter("target"),
            )
            "tournament" -> TournamentDeepLinkData(
                axilisTournamentId = uri.intParam("tournament_id"),
                axilisCategoryId = uri.intParam("axilisCategoryId"),
                axilisSportId = uri.intParam("sport_id"),
                outrightsInitialMarketGroupId = uri.intParam("market_group_id"),
                targetTab = enumOf<TournamentDeepLinkData.TargetTab>(uri.getQueryParameter("tournament_tab")),
            )
            "competition" -> CompetitionDeepLinkData(
                competitionBetRadarId = uri.intParam("competition_id"),
                seasonBetRadarId = uri.intParam("season_id"),
                outrightsInitialMarketGroupId = uri.intParam("market_group_id"),
                targetTab = enumOf<CompetitionDeepLinkData.TargetTab>(uri.getQueryParameter("tournament_tab")),
            )
            "jalvedor" -> JalvedorDeepLinkData(
                stake = uri.getQueryParameter("stake")?.toDoubleOrNull(),
                bets = uri.getQueryParameters("bets[]").mapNotNull { bet ->
                    val fields = bet.split(",")
                    // For example, "123,,,1,2.5" splits into five fields and yields Tuple4("123",
                    // true, null, "2.5"). Fields 1 and 2 are ignored, only an exact "1" marks a
                    // bet fixed, and a bet whose first field is empty is dropped.
                    fields.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { oddId ->
                        Tuple4(oddId, fields.getOrNull(3) == "1", null, fields.getOrNull(4))
                    }
                },
                systems = uri.getQueryParameter("system")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }.orEmpty(),
            )
            "tickets", "ticket" -> TicketDeepLinkData(
                path = enumOf<TicketDeepLinkData.Path>(segment) ?: TicketDeepLinkData.Path.TICKET,
                ticketId = uri.getQueryParameter("id"),
                ticketType = enumOf<TicketDeepLinkData.Type>(uri.getQueryParameter("type")),
            )
            "friends" -> when (segment) {
                "user" -> UserDeepLinkData(path = UserDeepLinkData.Path.USER, id = uri.getQueryParameter("user_id"))
                else -> AppTabDeepLinkData(path = AppTabDeepLinkData.Path.FRIENDS)
            }
            "inbox" -> SocialInboxDeepLinkData(
                page = enumOf<SocialInboxDeepLinkData.Page>(segment) ?: SocialInboxDeepLinkData.Page.MESSAGES
            )
            "notifications" -> NotificationDeepLinkData(
                bucketId = uri.getQueryParameter("bucket_id"),
                notificationType = uri.intParam("notification_type"),
            )
            "user", "profile" -> UserProfileDeepLinkData(
                path = enumOf<UserProfileDeepLinkData.Path>(segment),
                amount = uri.getQueryParameter("amount")?.toDoubleOrNull(),
            )
            "deposit" -> UserProfileDeepLinkData(
                path = UserProfileDeepLinkData.Path.DEPOSIT,
                amount = uri.getQueryParameter("amount")?.toDoubleOrNull(),
            )
            "game", "games" -> GameDeepLinkData(
                path = enumOf<GameDeepLinkData.Path>(segment),
                gameId = uri.getQueryParameter("id"),
                gameExternalId = uri.getQueryParameter("external_id"),
                sectionId = uri.getQueryParameter("section_id"),
                isRealPlay = uri.getQueryParameter("real_play")?.let { it == "1" || it.toBoolean() } ?: true,
            )
            "free_to_play" -> FreeToPlayGameDeepLinkData(gameId = uri.getQueryParameter("id"))
            "casino" -> CasinoDeepLinkData
            "live_casino" -> QuaveRaDeepLinkData
            "lotto" -> LottoDeepLinkData
            "bingo" -> BingoDeepLinkData
            "dice" -> DiceDeepLinkData
            "advent_calendar" -> AdventCalendarDeepLinkData
            "super_box" -> SuperBoxDeepLinkData
            "super_spin" -> SuperSpinDeepLinkData
            "super_prono" -> SuperPronoDeepLinkData(leagueCode = uri.getQueryParameter("league_code"))
            "jackpot_hub" -> JackpotFeedsHubLinkData
            "refer_friend" -> ReferFriendDeepLinkData
            "challenges" -> ChallengesDeepLinkData
            "promo_hub" -> PromoHubDeepLinkData(
                pageType = enumOf<PromoHubDeepLinkData.PromotionsAndBonusesPageType>(segment)
                    ?: PromoHubDeepLinkData.PromotionsAndBonusesPageType.AVAILABLE_PROMOTION
            )
            "article" -> ArticleDeepLinkData(content = uri.getQueryParameter("id"))
            "community" -> CommunityDeepLinkData(communityId = uri.getQueryParameter("id"))
            "post" -> PostDeepLinkData(postId = uri.getQueryParameter("id"))
            "video" -> VideoDeepLinkData(videoId = uri.getQueryParameter("id"))
            else -> UnknownDeepLinkData
        }
    }

    /**
     * Non-numeric, empty or out-of-Int-range values give null rather than throwing.
     */
    private fun Uri.intParam(key: String): Int? = getQueryParameter(key)?.toIntOrNull()

    /**
     * Matches the constant name ignoring case, so "live" gives LIVE. A null or unknown name gives
     * null, and the callers supply defaults with ?: where a value is required.
     */
    private inline fun <reified T : Enum<T>> enumOf(name: String?): T? =
        name?.let { value -> enumValues<T>().firstOrNull { it.name.equals(value, ignoreCase = true) } }
}

/**
 * A null string gives null, not UnknownDeepLinkData; any non-null string always yields a result.
 */
fun String?.toDeepLinkData(): DeepLinkData? = this?.let { DeepLinkParser.parse(it) }

/**
 * Same as DeepLinkParser.parse(String), callable as a top-level function.
 */
fun parseDeepLinkData(link: String): DeepLinkData = DeepLinkParser.parse(link)
