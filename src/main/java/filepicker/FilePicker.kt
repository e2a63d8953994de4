package filepicker

import android.app.Activity
import android.content.Intent
import android.provider.OpenableColumns
import androidx.fragment.app.Fragment
import java.io.InputStream

/** The request code screens open the document picker with. */
const val DOCUMENT_PICKER_REQUEST_CODE = 2

/** The document kinds the picker offers: PDF and the usual photo formats. */
val SUPPORTED_MIME_TYPES = arrayOf("application/pdf", "image/jpeg", "image/png")

/**
 * A picked document: its display name and a stream of its content.
 */
class FileData(
    val fileName: String,
    val inputStream: InputStream,
)

/**
 * The document picked in the document picker's result, or null for any other request, a
 * cancelled pick, or a document that can't be opened.
 */
fun Fragment.getFileData(requestCode: Int, resultCode: Int, intent: Intent?): FileData? {
    if (requestCode != DOCUMENT_PICKER_REQUEST_CODE || resultCode != Activity.RESULT_OK) return null
    val uri = intent?.data ?: return null
    val resolver = requireContext().contentResolver
    val fileName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    } ?: uri.lastPathSegment ?: return null
    val inputStream = resolver.openInputStream(uri) ?: return null
    return FileData(fileName, inputStream)
}
