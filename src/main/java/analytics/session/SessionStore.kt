package analytics.session

import android.content.Context
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.util.Timer

/**
 * The analytics session store the analytics module registers as a singleton: session records kept
 * as "key value" lines appended to a journal. A line that replaces an earlier one for the same key
 * counts in [operationCount]; the cleanup task (UiStateCallable kind 7) rewrites the journal with
 * the last line of each key once [isRebuildRequired].
 */
class SessionStore(context: Context) {

    private val journal = File(context.filesDir, "analytics_sessions.journal")

    /** The journal's writer; null while no journal is open. */
    var writer: Writer? = null

    /** Lines appended since the journal was last rewritten. */
    var operationCount = 0

    /** The pending close of an idle journal, cancelled when the cleanup runs. */
    var timeoutTimer: Timer? = null

    fun cancelTimeoutTimer() {
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    fun isRebuildRequired(): Boolean = operationCount >= REBUILD_THRESHOLD

    /** Rewrites the journal with the last line of each key and reopens it for appending. */
    fun rebuild() {
        writer?.close()
        val latest = LinkedHashMap<String, String>()
        if (journal.exists()) {
            journal.forEachLine { line -> latest[line.substringBefore(' ')] = line }
        }
        val rebuilt = File(journal.path + ".tmp")
        rebuilt.writeText(latest.values.joinToString("") { it + "\n" })
        rebuilt.renameTo(journal)
        writer = FileWriter(journal, true)
    }

    private companion object {
        const val REBUILD_THRESHOLD = 2000
    }
}
