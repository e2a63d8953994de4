package prisatia

import game.GameItem

/**
 * An item of the jackpot details' games tab: the tab's games are mapped by the games' own item
 * mapper (BonusCardTextSupplier kind 1), so each is that mapper's game item.
 */
typealias JackpotGamesItem = GameItem
