package model

/** The game a tile shows: game.GameItem ("a game tile in a games list") under the name the game details header uses. */
typealias GameTile = game.GameItem
