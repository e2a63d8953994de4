package app.emoji

/** Told of each emoji found in a text while it is processed; returns false to stop the processing. */
interface EmojiMatchCallback {
    fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean

    /** What the processing produced. */
    fun getResult(): Any
}
