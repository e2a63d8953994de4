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
) : DiceActionData {

	/** The click as the game lists' callbacks build it: the analytics data first and the clicked game's id last. */
	constructor(
		analyticsData: CasinoAnalyticsData,
		launchGameType: LaunchGameType,
		sectionId: String,
		sectionName: String,
		gameId: String,
	) : this(sectionId, sectionName, gameId, launchGameType, analyticsData)
}
