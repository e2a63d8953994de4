/*
 * Checks how AppsFlyerOneLink.toDynamicLink maps a link key and its share parameters. A shared
 * ticket becomes TicketDeepLinkData with UTM and referral data, and a superscore key parses the
 * app link it carries. An analytics-only key yields null.
 */
package com.norrivia.link.appsflyer

import com.norrivia.core.link.EventDeepLinkData
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.link.DynamicLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppsFlyerOneLinkMappingTest {

    /**
     * Builds a link with the remaining constructor arguments fixed: false, null and an
     * AnalyticsParams of three nulls.
     */
    private fun oneLink(
        linkKey: String?,
        shareParams: ShareParams?,
        utmSource: String? = null,
        utmCampaign: String? = null,
        referrerParams: ReferrerParams? = null,
    ) = AppsFlyerOneLink(utmSource, utmCampaign, false, linkKey, shareParams, null, referrerParams, AnalyticsParams(null, null, null))

    @Test
    fun sharedTicketOfTheOwnUserOpensTheTicketAsOwnerWithUtmAndReferral() {
        val link = oneLink(
            linkKey = "ticket_share",
            shareParams = ShareParams.TicketShareParams(ticketId = "T-9", userId = " 77 ", ownPrivateCode = "77", iverToken = "tok"),
            utmSource = "share",
            utmCampaign = "spring",
            referrerParams = ReferrerParams(referrerCode = "R1"),
        ).toDynamicLink()!!

        val ticket = link.deepLinkData as TicketDeepLinkData
        assertEquals("T-9", ticket.ticketId)
        // The user id " 77 " is padded with spaces, yet it still matches ownPrivateCode "77", so
        // the ticket opens as the owner's.
        assertTrue(ticket.isTicketOwner)
        assertTrue(ticket.isSharedAsPublic)
        assertEquals(TicketDeepLinkData.SourceType.SHARED, ticket.sourceType)
        assertEquals("share", link.utmParams!!.source)
        assertEquals(DynamicLink.ReferralData.DeepLinkData.Ticket(ticketId = "T-9", senderCode = "77"), link.referralData!!.deepLinkData)
    }

    @Test
    fun superscoreKeyParsesTheCarriedAppLink() {
        val link = oneLink("superscore_match", ShareParams.UriSchemeShareParams("norrivia://event/live?id=5&sport_id=1"))
            .toDynamicLink()!!

        // id and sport_id from the query become axilisMatchId 5 and sportPlatformId 1, and the
        // live path becomes Path.LIVE.
        assertEquals(EventDeepLinkData(path = EventDeepLinkData.Path.LIVE, axilisMatchId = 5, sportPlatformId = 1), link.deepLinkData)
        // Without both source and campaign no UTM params are kept.
        assertNull(link.utmParams)
    }

    @Test
    fun analyticsOnlyLinkGivesNoDynamicLink() {
        // Here only a UTM source is set and there are no share parameters, and the result is null.
        assertNull(oneLink("web_view_articles", null, utmSource = "only-source").toDynamicLink())
    }
}
