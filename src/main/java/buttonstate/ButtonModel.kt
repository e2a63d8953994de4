package buttonstate

/** A button's label, its [kind] of defaults, and whether it shows loading or is disabled. */
data class ButtonModel(val text: String, val kind: Int, val isLoading: Boolean, val isDisabled: Boolean)
