/*
 * Read-only pairing of an integer index with a ByteString payload.
 */
package app.io.stream

import okio.ByteString

internal class IndexedData(val index: Int, val data: ByteString)
