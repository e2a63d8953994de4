// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (package-private in androidx.emoji2 1.3.0): told of
// each emoji found in a text, it returns whether processing goes on, and gives its result at the end.
package app.adapter

import androidx.emoji2.text.TypefaceEmojiRasterizer

interface EmojiProcessCallback {
    fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: TypefaceEmojiRasterizer): Boolean

    fun getResult(): Any?
}
