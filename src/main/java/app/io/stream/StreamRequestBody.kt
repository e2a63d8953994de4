/*
 * A queued task whose behaviour is fixed by which constructor built it. Mode 0 writes one piece of
 * the session's data per run and reports whether more remains. Mode 1 cancels the session's call
 * and finishes.
 */
package app.io.stream

import app.dispatch4.QueuedTask
import java.io.IOException

// mode 0 writes pending data, mode 1 cancels the session's call
internal class StreamRequestBody : QueuedTask {
    private val mode: Int
    private val writer: StreamSession

    /**
     * Mode 1, named by the caller's string.
     */
    constructor(mediaType: String, writer: StreamSession) : super(mediaType, true) {
        mode = 1
        this.writer = writer
    }

    /**
     * Mode 0, named after the session with " writer" appended.
     */
    constructor(writer: StreamSession) : super("${writer.name} writer", true) {
        mode = 0
        this.writer = writer
    }

    override fun runOnce(): Long {
        when (mode) {
            0 -> {
                val writer = writer
                try {
                    if (writer.writeNext()) {
                        // A true result from writeNext returns 0 and signals more to write; false
                        // returns -1.
                        return 0L
                    }
                } catch (e: IOException) {
                    // The IOException goes to the session's fail with a null second argument, then
                    // the run returns -1.
                    writer.fail(e, null)
                }
                return -1L
            }
            else -> {
                // This throws NullPointerException if the session has no call.
                writer.call!!.cancel()
                return -1L
            }
        }
    }
}
