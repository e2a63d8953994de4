package registration2

/**
 * The toggle that shows or hides the manual entry fields: label and end icon drawable.
 */
data class ManualEntryToggleData(
    val text: CharSequence,
    val drawableRes: Int,
)
