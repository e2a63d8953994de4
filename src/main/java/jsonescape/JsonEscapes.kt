package jsonescape

/**
 * How the JSON printer escapes a character below 93: [escapeMarkers] is 0 for a character kept as
 * is, 1 for one replaced by its [escapeStrings] entry, else the letter written after a backslash.
 */
object JsonEscapes {
    private const val TABLE_SIZE = 93

    @JvmField
    val escapeStrings: Array<String?> = arrayOfNulls<String>(TABLE_SIZE).also { strings ->
        for (code in 0..0x1f) {
            strings[code] = "\\u" + code.toString(16).padStart(4, '0')
        }
        strings['"'.code] = "\\\""
        strings['\\'.code] = "\\\\"
        strings['\t'.code] = "\\t"
        strings['\b'.code] = "\\b"
        strings['\n'.code] = "\\n"
        strings['\r'.code] = "\\r"
        strings[0x0c] = "\\f"
    }

    @JvmField
    val escapeMarkers: ByteArray = ByteArray(TABLE_SIZE).also { markers ->
        for (code in 0..0x1f) {
            markers[code] = 1
        }
        markers['"'.code] = '"'.code.toByte()
        markers['\\'.code] = '\\'.code.toByte()
        markers['\t'.code] = 't'.code.toByte()
        markers['\b'.code] = 'b'.code.toByte()
        markers['\n'.code] = 'n'.code.toByte()
        markers['\r'.code] = 'r'.code.toByte()
        markers[0x0c] = 'f'.code.toByte()
    }
}
