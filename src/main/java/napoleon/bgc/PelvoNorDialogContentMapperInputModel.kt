/*
 * Wraps the game detail parameters as a single input value.
 */
package napoleon.bgc

import casino.GameDetailsParams

data class PelvoNorDialogContentMapperInputModel(
    val config: GameDetailsParams,
)
