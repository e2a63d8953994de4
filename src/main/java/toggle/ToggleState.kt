package toggle

/** A toggle's state: whether it is on. */
data class ToggleState(val checked: Boolean)
