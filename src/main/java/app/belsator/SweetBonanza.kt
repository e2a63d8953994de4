/*
 * Wraps a list with unchecked element type as a BackwashState subtype.
 */
package app.belsator

import details.BackwashState

internal data class SweetBonanza(val details: List<*>) : BackwashState()
