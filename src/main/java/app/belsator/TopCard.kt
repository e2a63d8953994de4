/*
 * Holds a cardForm list of unchecked element type as a BackwashState subtype.
 */
package app.belsator

import details.BackwashState

internal data class TopCard(val cardForm: List<*>) : BackwashState()
