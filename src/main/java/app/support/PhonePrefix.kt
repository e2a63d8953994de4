package app.support

/**
 * The phone prefix with a leading "+", added when missing ("381" becomes "+381").
 */
fun String.ensurePlusPrefix(): String = if (startsWith("+")) this else "+$this"
