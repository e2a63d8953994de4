package app.input

/** A code the user typed. */
data class CodeInput(val value: String)
