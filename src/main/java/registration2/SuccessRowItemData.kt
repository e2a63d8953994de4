package registration2

/**
 * A hint row shown after a successful identity check.
 */
data class SuccessRowItemData(val text: CharSequence)
