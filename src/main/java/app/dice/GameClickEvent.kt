package app.dice

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

/**
 * Data class, so equality covers all five fields, analyticsData included.
 */
data class GameClickEvent(
	val sectionId: String,
	val sectionName: String,
	val gameId: String,
	val launchGameType: LaunchGameType,
	val analyticsData: CasinoAnalyticsData,
) : DiceActionData
