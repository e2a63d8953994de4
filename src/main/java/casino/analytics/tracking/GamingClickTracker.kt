/*
 * Reports each gaming click twice: first through trackMessage as a legacy Click event named
 * "click" with a GamingClick body, then through trackPayload as a generated Events.Click with a
 * ClickPayload.GamingClick body. logClick only forwards to trackGamingClick, which builds both
 * events from the same GamingClickEvent, optional CasinoAnalyticsData and provider id. Both
 * reporting methods come from BaseRegistrationPresenter, which the tracker extends with the Gson
 * and AnalyticsManager it is given.
 */
package casino.analytics.tracking

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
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
class GamingClickTracker(
    gson: Gson,
    analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(gson, analyticsManager) {

    /** A click, under the name the live casino screen logs it by. */
    fun logClick(event: GamingClickEvent, data: CasinoAnalyticsData?, gamingProviderId: String?) =
        trackGamingClick(event, data, gamingProviderId)

    /**
     * A null data still sends both events with every category, game and section field left null;
     * for example a JACKPOT_CLICK with no data carries only its click name and, in the legacy
     * event, the provider id.
     */
    fun trackGamingClick(
        event: GamingClickEvent,
        data: CasinoAnalyticsData?,
        gamingProviderId: String?,
    ) {
        // The legacy event is sent first, and the provider id is written only here because the
        // generated payload below is built without it.
        trackMessage(
            eventName = "click",
            message = Click(
                clickName = when (event) {
                    // This when has no else branch, so adding a GamingClickEvent constant stops
                    // compilation until it is mapped here and in the second mapping.
                    GamingClickEvent.GAME_TILE_LAUNCH_CLICK -> ClickName.GAMING_GAMETILE_LAUNCH_CLICK
                    GamingClickEvent.SECTION_VIEW_ALL_CLICK -> ClickName.GAMING_SECTION_VIEW_ALL_CLICK
                    GamingClickEvent.GAME_SHARE_CLICK -> ClickName.GAMING_GAME_SHARE_CLICK
                    GamingClickEvent.GAME_PLAY_FOR_REAL_CLICK -> ClickName.GAMING_GAME_PLAY_FOR_REAL_CLICK
                    GamingClickEvent.JACKPOT_TOGGLE -> ClickName.JACKPOT_TOGGLE
                    GamingClickEvent.JACKPOT_CLICK -> ClickName.JACKPOT_CLICK
                },
                clickType = "gaming_click",
                gamingClick = GamingClick(
                    categoryId = data?.categoryId,
                    categoryName = data?.categoryName,
                    providerId = gamingProviderId,
                    gameId = data?.gameName,
                    position = data?.gameRow,
                    row = data?.gameRow,
                    column = data?.gameColumn,
                    sectionId = data?.sectionId,
                    sectionName = data?.sectionName,
                    sectionPosition = data?.sectionRow,
                ),
            ),
        )

        // Sends the same click again, with names taken from the generated ClickName type imported
        // as GeneratedClickName, so each entry should stay paired with its legacy mapping above.
        trackPayload(
            Events.Click(
                clickName = when (event) {
                    GamingClickEvent.GAME_TILE_LAUNCH_CLICK -> GeneratedClickName.GAMING_GAMETILE_LAUNCH_CLICK
                    GamingClickEvent.SECTION_VIEW_ALL_CLICK -> GeneratedClickName.GAMING_SECTION_VIEW_ALL_CLICK
                    GamingClickEvent.GAME_SHARE_CLICK -> GeneratedClickName.GAMING_GAME_SHARE_CLICK
                    GamingClickEvent.GAME_PLAY_FOR_REAL_CLICK -> GeneratedClickName.GAMING_GAME_PLAY_FOR_REAL_CLICK
                    GamingClickEvent.JACKPOT_TOGGLE -> GeneratedClickName.JACKPOT_TOGGLE
                    GamingClickEvent.JACKPOT_CLICK -> GeneratedClickName.JACKPOT_CLICK
                },
                click = ClickPayload.GamingClick(
                    categoryId = data?.categoryId,
                    categoryName = data?.categoryName,
                    gameId = data?.gameName,
                    gameRow = data?.gameRow,
                    gameColumn = data?.gameColumn,
                    sectionId = data?.sectionId,
                    sectionName = data?.sectionName,
                    sectionRow = data?.sectionRow,
                ),
            ),
        )
    }
}
