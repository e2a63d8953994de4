package actionevent

/** A user action raised by a screen. */
data class ActionEvent(val action: Any?)
