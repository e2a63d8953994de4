/*
 * Holds a pending item's id, which is matched to payment results, and its amount.
 */
package app.flow2

data class FenreNiaPendingItem(val id: String, val amount: Double)
