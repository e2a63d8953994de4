package bytestreams

/** A source of bytes read block by block. */
typealias ByteReader = java.io.InputStream
