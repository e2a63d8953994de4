/*
 * Wraps a list of DragonTigerDetails as one value-compared BackwashState subtype.
 */
package app.belsator

import details.BackwashState

internal data class DragonTiger(val details: List<DragonTigerDetails>) : BackwashState()
