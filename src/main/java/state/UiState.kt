package state

import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * A screen part's state, as ct.CommonUtils' user header draws it (loading or content); its
 * companion holds the file helpers getFilePath copies picked content with.
 */
interface UiState {
    companion object {
        /** The last segment of [uri]'s path, or "file" when it has none. */
        @JvmStatic
        fun getFileName(uri: Uri): String = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "file"

        /** A new empty file [name] in [dir] (an older one of that name is replaced), or null when it can't be made. */
        @JvmStatic
        fun createCacheFile(dir: File, name: String): File? =
            try {
                File(dir, name).also {
                    if (it.exists()) it.delete()
                    if (!it.createNewFile()) return null
                }
            } catch (e: IOException) {
                null
            }
    }
}
