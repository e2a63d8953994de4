/*
 * Wraps a list of AndarBaharDetails as one value-compared BackwashState subtype.
 */
package app.belsator

import details.BackwashState

internal data class AndarBahar(val details: List<AndarBaharDetails>) : BackwashState()
