/*
 * Wraps a single bonus so it can be passed as one input value.
 */
package bonus.ui

import bonus.Bonus

internal data class BonusStateMapperInputModel(val bonus: Bonus)
