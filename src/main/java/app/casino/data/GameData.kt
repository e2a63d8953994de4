package app.casino.data

/** A clicked game as the jackpot widgets hand it on: its launch data (games.GameData names it too). */
typealias GameData = app.casino.launch.GameLaunchData
