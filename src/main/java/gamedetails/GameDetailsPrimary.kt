package gamedetails

/** One of a game tile's buttons (GameTile in AlertTileUtilsKt): its label; a tap hands the button to the tile's click. */
data class GameDetailsPrimary(val label: CharSequence)
