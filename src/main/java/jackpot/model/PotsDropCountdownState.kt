package jackpot.model

import xs.d_2

/**
 * Keyed by pot id, so each pot can hold at most one countdown entry: the time left that the pots'
 * countdown ticker last published for it.
 */
data class PotsDropCountdownState(
	val potsDropCountdownMap: Map<String, d_2>
)
