/*
 * Holds one restriction's text and whether an info icon accompanies it.
 */
package bonus.ui

data class BonusRestriction(
    val restrictionText: CharSequence,
    val showInfoIcon: Boolean
)
