package contenttype

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** Content types of request parts, read from their text form (an image or plain text type). */
object ContentTypeParser {
    /** The media type [value] names, or null when it names none. */
    @JvmStatic
    fun parse(value: String): MediaType? = value.toMediaTypeOrNull()
}
