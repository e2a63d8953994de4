package ko

/** The warning alert, as UiHelpers.WarningAlert reads it: its message [a] and the underlined link text [b]. */
data class v_2(
    @JvmField val a: String,
    @JvmField val b: String,
)
