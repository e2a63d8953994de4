/*
 * Bundles a user, game detail parameters and a count of new messages as one input value.
 */
package napoleon.bgc

import casino.CasinoUser
import casino.GameDetailsParams

data class PelvoNorDialogAppBarMapperInputModel(
    val user: CasinoUser,
    val config: GameDetailsParams,
    val newMessagesCount: Int,
)
