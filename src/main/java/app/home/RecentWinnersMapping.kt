package app.home

import app.sectionui.RecentWinnerModel
import recentwinners.LocalizedFormatter
import recentwinners.RecentWinnerUiState
import recentwinners.RecentWinnersMapperInputModel

/** The carousel's wins, in the order they came: each known by its game, numbered from 0, with its id, liked when its reaction is a like. */
internal fun LocalizedFormatter.mapToUiState(input: RecentWinnersMapperInputModel): List<RecentWinnerUiState> =
    input.winNotifications.mapIndexed { index, win -> RecentWinnerUiState(win.recentWin.game.gameId, index, win.recentWin.id, RecentWinnerModel.Reaction(win.recentWin.id, true) in input.winners) }
