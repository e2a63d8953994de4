/*
 * An event carrying a bonus id and the index of the usage item whose expand control was clicked.
 */
package app.welmerix

data class UsageItemExpandClicked(val bonusId: String, val usageItemIndex: Int) : BonusPageEvent()
