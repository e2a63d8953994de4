package loadercore

import java.io.File

/** Writes loaded data to a file. */
interface DataEncoder {
    fun encode(o: Any?, file: File, options: LoadOptions): Boolean
}
