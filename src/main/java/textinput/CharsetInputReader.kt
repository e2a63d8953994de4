package textinput

import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/** Reads text from a stream in the given charset. */
class CharsetInputReader(stream: InputStream, charset: Charset) : InputStreamReader(stream, charset)
