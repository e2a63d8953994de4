/*
 * Wraps a list of BaccaratDetails as one value-compared BackwashState subtype.
 */
package app.belsator

import details.BackwashState

internal data class Baccarat(val details: List<BaccaratDetails>) : BackwashState()
