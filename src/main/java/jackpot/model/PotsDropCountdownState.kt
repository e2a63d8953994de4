package jackpot.model

import androidx.camera.core.c_2

/**
 * Keyed by pot id, so each pot can hold at most one countdown entry.
 */
data class PotsDropCountdownState(
	val potsDropCountdownMap: Map<String, Pair<c_2, String>>
)
