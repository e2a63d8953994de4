package casino.analytics.tracking

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.b_2
import com.norrivia.analytics.model.Click
import com.norrivia.analytics.model.ClickName
import com.norrivia.analytics.model.GamingClick
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.generated.ClickName as GeneratedClickName

/**
 * Handles gaming-specific click tracking.
 * Sends each gaming click both as a legacy click event and as a multiplatform event.
 */
internal class GamingClickTracker(
    gson: b_2,
    analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(gson, analyticsManager) {

    /**
     * Sends one click as two events: a legacy Click message first, then a multiplatform
     * Events.Click payload. When data is null, every field taken from it is sent as null, but both
     * events are still sent.
     */
    fun trackGamingClick(
        event: GamingClickEvent,
        data: CasinoAnalyticsData?,
        gamingProviderId: String?,
    ) {
        trackEventMessage(
            eventId = "click",
            data = Click(
                name = when (event) {
                    // This when has no else branch, so adding a GamingClickEvent value breaks
                    // compilation here and at the second mapping; keep the two mappings matching.
                    GamingClickEvent.LAUNCH -> ClickName.GAMING_GAMETILE_LAUNCH_CLICK
                    GamingClickEvent.VIEW_ALL -> ClickName.GAMING_SECTION_VIEW_ALL_CLICK
                    GamingClickEvent.SHARE -> ClickName.GAMING_GAME_SHARE_CLICK
                    GamingClickEvent.PLAY_REAL_MONEY -> ClickName.GAMING_GAME_PLAY_FOR_REAL_CLICK
                    GamingClickEvent.JACKPOT_TOGGLE -> ClickName.JACKPOT_TOGGLE
                    GamingClickEvent.JACKPOT_GLOBAL_JACKPOT -> ClickName.JACKPOT_CLICK
                },
                "gaming_click",
                gamingClick = GamingClick(
                    categoryId = data?.categoryId,
                    categoryName = data?.categoryName,
                    providerId = gamingProviderId,
                    gameId = data?.gameId,
                    position = data?.gameRow,
                    row = data?.gameColumn,
                    column = data?.gameColumn,
                    sectionId = data?.sectionId,
                    sectionName = data?.sectionName,
                    sectionPosition = data?.sectionRow,
                ),
            ),
        )

        // The second copy of the same click is built from the same inputs as the legacy one above,
        // so any field added there should be added here too.
        trackPayload(
            Events.Click(
                name = when (event) {
                    GamingClickEvent.LAUNCH -> GeneratedClickName.GAMING_GAMETILE_LAUNCH_CLICK
                    GamingClickEvent.VIEW_ALL -> GeneratedClickName.GAMING_SECTION_VIEW_ALL_CLICK
                    GamingClickEvent.SHARE -> GeneratedClickName.GAMING_GAME_SHARE_CLICK
                    GamingClickEvent.PLAY_REAL_MONEY -> GeneratedClickName.GAMING_GAME_PLAY_FOR_REAL_CLICK
                    GamingClickEvent.JACKPOT_TOGGLE -> GeneratedClickName.JACKPOT_TOGGLE
                    GamingClickEvent.JACKPOT_GLOBAL_JACKPOT -> GeneratedClickName.JACKPOT_CLICK
                },
                gamingClick = ClickPayload.GamingClick(
                    categoryId = data?.categoryId,
                    categoryName = data?.categoryName,
                    providerId = gamingProviderId,
                    gameId = data?.gameId,
                    position = data?.gameRow,
                    row = data?.gameColumn,
                    column = data?.gameColumn,
                    sectionId = data?.sectionId,
                    sectionName = data?.sectionName,
                    sectionPosition = data?.sectionRow,
                ),
            ),
        )
    }
}
