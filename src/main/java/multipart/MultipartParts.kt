package multipart

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Parts of a multipart upload. */
object MultipartParts {
    /** The form-data part [name] carrying [body] as the file [fileName]. */
    @JvmStatic
    fun createFormData(name: String, fileName: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, fileName, body)
}
