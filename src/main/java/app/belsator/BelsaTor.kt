/*
 * Wraps a list with unchecked element type as a BackwashState subtype.
 */
package app.belsator

import details.BackwashState

internal data class BelsaTor(val details: List<*>) : BackwashState()
