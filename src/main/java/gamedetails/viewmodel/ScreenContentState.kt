package gamedetails.viewmodel

import gamedetails.GameDetailsPrimary

/** What a game tile shows (GameTile in AlertTileUtilsKt): the game, and its primary and secondary buttons, each optional. */
data class ScreenContentState(
    val game: Game,
    val primary: GameDetailsPrimary?,
    val secondary: GameDetailsPrimary?,
) {

    /** The tile's game: its image (an address or a drawable id), the tile's height in dp, and its name under the image. */
    interface Game {
        fun getImage(): Any?
        fun getHeight(): Int
        fun getName(): CharSequence
    }
}
