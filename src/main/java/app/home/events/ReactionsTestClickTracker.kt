/*
 * Runs the win reaction update first, then sends one test click through two logger calls. The
 * first call uses the analytics model Click message and the second uses the generated Events
 * payload, both built from the same four values.
 */
package app.home.events

import com.norrivia.analytics.model.Click
import com.norrivia.analytics.model.ClickName
import com.norrivia.analytics.model.TestClick
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import kotlinx.coroutines.flow.first

/**
 * Updates the win reaction and logs the "reactions_on_wins" test click to both analytics pipelines.
 */
internal class ReactionsTestClickTracker(
    private val viewModel: HomeViewModel,
    private val args: RecentWinnerLikeClick,
) {
    suspend operator fun invoke() {
        // Called with isPositive = null before any logging; if it throws, neither click is
        // tracked.
        viewModel.updateCalleRixUseCase(args.winId, isPositive = null)

        val gameId = args.winId
        val playerLevel = args.analyticsData?.gameIndex
        // Falls back to "guest" when there is no user or its userId is null; playerLevel is sent
        // as a string, or as null.
        val userId = viewModel.userState.first()?.userId?.toString() ?: "guest"

        viewModel.casinoAnalyticsEventLogger.trackMessage(
            eventName = "click",
            message = Click(
                ClickName.CLICK_NAME_UNSPECIFIED,
                "test_click",
                testClick = TestClick(
                    "reactions_on_wins",
                    gameId,
                    playerLevel?.toString(),
                    userId,
                ),
            ),
        )

        // ClickName is fully qualified here because the simple name already refers to the imported
        // analytics model enum.
        viewModel.casinoAnalyticsEventLogger.trackPayload(
            Events.Click(
                com.norrivia.multiplatform.data.core.analytics.generated.ClickName.CLICK_NAME_UNSPECIFIED,
                ClickPayload.TestClick(
                    "reactions_on_wins",
                    gameId,
                    playerLevel?.toString(),
                    userId,
                ),
            )
        )
    }
}
