package strings

/** String building shared by the compiled string templates of its callers. */
object StringConcat {

    /** The parts' strings, one after the other. */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }

    /** prefix followed by value's string. */
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String = prefix + value

    /** Appends the parts to builder and returns its whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, vararg parts: Any?): String {
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
