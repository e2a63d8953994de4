/*
 * Builds one of four event objects from a clicked game id and the game's grid position, then hands
 * it to the stored callback; switchId picks the event class each time invoke runs. Every branch
 * reads the current fields of gameInfo at call time and wraps the same analytics block. In that
 * block the zero-based row and column become one-based, and source and section each fill two
 * fields. The instance is itself the String-to-Unit function, so it can be passed wherever a click
 * on a game id is reported.
 */
package app.casino.gamelist

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import game.GameItem
import games.GameLaunchEvent
import home.GameClickEvent

/**
 * Turns a clicked game id into the event selected by [switchId] and passes it to [callback].
 */
class GameLaunchCallback(
    val callback: Function1<Any, Unit>,
    val gameInfo: GameItem,
    val rowIndex: Int,
    val columnIndex: Int,
    val source: String,
    val section: String,
    val switchId: Int,
) : Function1<String, Unit> {

    /**
     * Takes source and section before gameInfo and only reorders its arguments into the primary
     * constructor.
     */
    constructor(
        callback: Function1<Any, Unit>,
        source: String,
        section: String,
        gameInfo: GameItem,
        rowIndex: Int,
        columnIndex: Int,
        switchId: Int,
    ) : this(callback, gameInfo, rowIndex, columnIndex, source, section, switchId)

    /**
     * Worked example: rowIndex 0 and columnIndex 2 give gameRow 1, gameColumn 3 and sectionRow 1
     * in every branch.
     */
    override fun invoke(id: String) {
        when (switchId) {
            0 -> {
                val launchGameType = gameInfo.launchGameType
                val license = gameInfo.license
                val shouldAutoLaunch = gameInfo.shouldAutoLaunch
                val gameName = gameInfo.gameName
                // Arguments are positional: id, launch type, auto-launch flag, then license, an
                // order that differs from the launch event below.
                callback(GameClickEvent(
                    id,
                    launchGameType,
                    shouldAutoLaunch,
                    license,
                    CasinoAnalyticsData(
                        gameName = gameName,
                        gameRow = rowIndex + 1,
                        gameColumn = columnIndex + 1,
                        categoryId = source,
                        categoryName = section,
                        sectionId = source,
                        sectionName = section,
                        sectionRow = rowIndex + 1,
                    ),
                ))
            }
            1 -> {
                val gameName = gameInfo.gameName
                val launchGameType = gameInfo.launchGameType
                val shouldAutoLaunch = gameInfo.shouldAutoLaunch
                val license = gameInfo.license
                // Also passes the game name and puts license before the auto-launch flag, the
                // reverse of branch 0, then a fixed 40 after the analytics data.
                callback(GameLaunchEvent(
                    id,
                    gameName,
                    launchGameType,
                    license,
                    shouldAutoLaunch,
                    CasinoAnalyticsData(
                        gameName = gameInfo.gameName,
                        gameRow = rowIndex + 1,
                        gameColumn = columnIndex + 1,
                        categoryId = source,
                        categoryName = section,
                        sectionId = source,
                        sectionName = section,
                        sectionRow = rowIndex + 1,
                    ),
                    40,
                ))
            }
            2 -> {
                // Carries source and section as plain values ahead of the id, with no launch type,
                // license or auto-launch flag.
                callback(quavera.GameClickEvent(
                    source,
                    section,
                    id,
                    CasinoAnalyticsData(
                        gameName = gameInfo.gameName,
                        gameRow = rowIndex + 1,
                        gameColumn = columnIndex + 1,
                        categoryId = source,
                        categoryName = section,
                        sectionId = source,
                        sectionName = section,
                        sectionRow = rowIndex + 1,
                    ),
                ))
            }
            else -> {
                // Any switchId other than 0, 1 or 2, for example 3 or -1, ends here; the analytics
                // data goes first, then launch type, source, section and id.
                val launchGameType = gameInfo.launchGameType
                callback(dice.GameClickEvent(
                    CasinoAnalyticsData(
                        gameName = gameInfo.gameName,
                        gameRow = rowIndex + 1,
                        gameColumn = columnIndex + 1,
                        categoryId = source,
                        categoryName = section,
                        sectionId = source,
                        sectionName = section,
                        sectionRow = rowIndex + 1,
                    ),
                    launchGameType,
                    source,
                    section,
                    id,
                ))
            }
        }
    }
}
