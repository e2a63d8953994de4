package shared

import androidx.work.Logger

/**
 * Log tag and side files of WorkManager's database, for moving it to the no-backup directory.
 */
object WorkDatabasePaths {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    /** The journal and write-ahead files that sit next to the database file. */
    @JvmField
    val EXTRA_FILES: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
