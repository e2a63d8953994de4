package app.logging

/** The app's logger under the name these callers use: Log2, written through Timber. */
typealias AppLogger = logging.Log2
