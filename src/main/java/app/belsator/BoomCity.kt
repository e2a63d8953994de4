/*
 * Wraps a list of BoomCityDetails as one value-compared BackwashState subtype.
 */
package app.belsator

import details.BackwashState

internal data class BoomCity(val details: List<BoomCityDetails>) : BackwashState()
