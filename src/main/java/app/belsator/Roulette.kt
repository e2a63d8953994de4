/*
 * Holds a rouletteNumbers list of unchecked element type as a BackwashState subtype.
 */
package app.belsator

import details.BackwashState

internal data class Roulette(val rouletteNumbers: List<*>) : BackwashState()
