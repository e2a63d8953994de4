package games

import app.casino.launch.GameLaunchData

/** A clicked game as the game tiles hand it on (MappingFunction1 kinds 0 and 2 wrap it in a GameClick). */
typealias GameData = GameLaunchData
