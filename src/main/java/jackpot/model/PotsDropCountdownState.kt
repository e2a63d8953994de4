package jackpot.model

import androidx.camera.core.c_2

/**
 * Keyed by JackpotName, so each jackpot name can hold at most one countdown entry.
 */
data class PotsDropCountdownState(
	val potsDropCountdownMap: Map<JackpotName, Pair<c_2, String>>
)
