package hits

import app.push.ConnectionManager
import app.push.ListCallback
import java.io.File

/** What sends the push hits: the push connection manager (its context names the log files' folder). */
typealias HitSender = ConnectionManager

/** Takes the hits of one kind as they come. */
typealias HitHandler = ListCallback

/** The file a kind of hit is logged to, at most [maxSize] lines (the oldest go first). */
class HitLogFile(@JvmField val file: File, @JvmField val maxSize: Int) {

    @Synchronized
    fun append(hits: List<*>) {
        val lines = read().toMutableList()
        hits.forEach { lines.add(it.toString()) }
        while (lines.size > maxSize && lines.isNotEmpty()) {
            lines.removeAt(0)
        }
        file.writeText(lines.joinToString("\n"))
    }

    @Synchronized
    fun read(): List<String> = if (file.exists() && file.length() > 0L) file.readLines() else emptyList()

    @Synchronized
    fun clear() {
        file.delete()
    }
}

/**
 * Hands logged hits on for sending: [kind] 0 tags, 1 impressions. With no push server here the
 * hits handed on are kept in [sent].
 */
class HitUploader(@JvmField val sender: HitSender, @JvmField val kind: Int) {
    @JvmField
    val sent = ArrayList<String>()

    @Synchronized
    fun upload(hits: List<String>) {
        sent.addAll(hits)
    }
}

/**
 * Logs each result's hits to [logFile] and hands the log to [uploader]: [mode] 0 at once, 1 once
 * the log is full. [tags] tells the tag queue from the impression queue.
 */
class HitQueue(
    @JvmField val logFile: HitLogFile,
    @JvmField val uploader: HitUploader,
    @JvmField val tags: Boolean,
    @JvmField val mode: Int
) : ListCallback {

    override fun onResult(result: List<*>?) {
        if (result == null) {
            return
        }
        logFile.append(result)
        val logged = logFile.read()
        if (mode == 0 || logged.size >= logFile.maxSize) {
            uploader.upload(logged)
            logFile.clear()
        }
    }
}
