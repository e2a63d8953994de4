package httpbody

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Request bodies of multipart uploads: a file's bytes or a plain text value, with their content type. */
object RequestPayload {
    @JvmStatic
    fun fromFile(file: File, contentType: MediaType?): RequestBody = file.asRequestBody(contentType)

    @JvmStatic
    fun fromString(value: String, contentType: MediaType?): RequestBody = value.toRequestBody(contentType)
}
