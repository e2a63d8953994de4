package tags

/** Reads the comma-separated tag lists of the remote config. */
object TagListParser {

    /** The tags of [raw] in order, trimmed, without empty ones; none for null. */
    fun parseList(raw: String?): List<String> =
        raw?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
}
