package options

/** An options list's state: its [options], one of which may be selected. */
data class OptionsState(val options: List<Option>) {

    data class Option(val isSelected: Boolean)
}
