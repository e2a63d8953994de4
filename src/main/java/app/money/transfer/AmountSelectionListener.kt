package app.money.transfer

/** Takes the amount chosen in a transfer view's amount field (null when the field holds none). */
fun interface AmountSelectionListener {
  fun onAmountSelected(amount: Double?)
}
