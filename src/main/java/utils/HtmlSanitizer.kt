/*
 * Sets up a shared HTML tag consumer, tag sets, patterns and lookup tables, and offers String
 * helpers for markup. normalizeHtml trims the text, applies whitespaceReplacements and drops
 * single-line comments. sanitize copies the input while swapping characters found in charLookup,
 * runs per-tag regex passes over escaped tag pairs, and may add a closing tag for closeableTag.
 */
package utils

import blocks.TextBlock
import com.google.crypto.tink.shaded.protobuf.U_2
import html.tagconsumer.DelayedTagConsumer
import consumers.FinalizingTagConsumer
import htmldsl.ContentTag
import htmldsl.GroupTag
import htmldsl.PlainTag
import htmldsl.SimpleTag
import app.html.Tag
import app.html.TagConsumer
import htmldsl.TagSupport
import stream.HtmlStreamBuilder
import transforms.MatchTransform

/**
 * The consumer writes into a StringBuilder with an initial capacity of 32768 chars, and it is
 * wrapped in DelayedTagConsumer unless the finalizing consumer already is one.
 */
val htmlConsumer: DelayedTagConsumer = run {
    val streamBuilder = HtmlStreamBuilder(true, StringBuilder(32768), false)
    val finalizingConsumer: TagConsumer = FinalizingTagConsumer(streamBuilder)
    if (finalizingConsumer !is DelayedTagConsumer) DelayedTagConsumer(finalizingConsumer) else finalizingConsumer
}

val emptyAttributes: Map<String, String> = emptyMap()

// The tags are only instantiated against the shared consumer; none of them is added to the set.
val whitelistedTags: Set<Tag> = buildSet {
    SimpleTag(emptyAttributes, htmlConsumer, 0)
    SimpleTag(emptyAttributes, htmlConsumer, 1)
    SimpleTag(emptyAttributes, htmlConsumer, 2)
    SimpleTag(emptyAttributes, htmlConsumer, 4)
    SimpleTag(emptyAttributes, htmlConsumer, 5)
    SimpleTag(emptyAttributes, htmlConsumer, 6)
    SimpleTag(emptyAttributes, htmlConsumer, 7)
    SimpleTag(emptyAttributes, htmlConsumer, 8)
    SimpleTag(emptyAttributes, htmlConsumer, 9)
    SimpleTag(emptyAttributes, htmlConsumer, 10)
    SimpleTag(emptyAttributes, htmlConsumer, 11)
    SimpleTag(emptyAttributes, htmlConsumer, 12)
    SimpleTag(emptyAttributes, htmlConsumer, 13)
    SimpleTag(emptyAttributes, htmlConsumer, 14)
    SimpleTag(emptyAttributes, htmlConsumer, 15)
    SimpleTag(emptyAttributes, htmlConsumer, 17)
    SimpleTag(emptyAttributes, htmlConsumer, 16)
    SimpleTag(emptyAttributes, htmlConsumer, 18)
    SimpleTag(emptyAttributes, htmlConsumer, 19)
    SimpleTag(emptyAttributes, htmlConsumer, 20)
    SimpleTag(emptyAttributes, htmlConsumer, 21)
    SimpleTag(emptyAttributes, htmlConsumer, 22)
    SimpleTag(emptyAttributes, htmlConsumer, 23)
    SimpleTag(emptyAttributes, htmlConsumer, 25)
    SimpleTag(emptyAttributes, htmlConsumer, 26)
    SimpleTag(emptyAttributes, htmlConsumer, 27)
    SimpleTag(emptyAttributes, htmlConsumer, 28)
    PlainTag(emptyAttributes, htmlConsumer)
    ContentTag(emptyAttributes, htmlConsumer, 1)
    ContentTag(emptyAttributes, htmlConsumer, 2)
    ContentTag(emptyAttributes, htmlConsumer, 3)
    ContentTag(emptyAttributes, htmlConsumer, 5)
    ContentTag(emptyAttributes, htmlConsumer, 6)
    ContentTag(emptyAttributes, htmlConsumer, 7)
    ContentTag(emptyAttributes, htmlConsumer, 9)
    ContentTag(emptyAttributes, htmlConsumer, 10)
    ContentTag(emptyAttributes, htmlConsumer, 11)
    ContentTag(emptyAttributes, htmlConsumer, 12)
    ContentTag(emptyAttributes, htmlConsumer, 13)
    ContentTag(emptyAttributes, htmlConsumer, 14)
    ContentTag(emptyAttributes, htmlConsumer, 15)
    ContentTag(emptyAttributes, htmlConsumer, 16)
    ContentTag(emptyAttributes, htmlConsumer, 17)
    ContentTag(emptyAttributes, htmlConsumer, 18)
    GroupTag(emptyAttributes, htmlConsumer)
}

val entityReplacements: Map<Char, String> = buildMap<Char, String> { }

val ignoredScripts: Set<String> = buildSet {
    add("translations-script")
    add("window.translationMessages")
}

/**
 * The lazy .+? stops at the first closing tag, and without DOT_MATCHES_ALL a pair that is split
 * across lines is not matched.
 */
val strippedTagPattern = Regex("<${strippedTag.tagName}.+?</${strippedTag.tagName}>")

val commentPattern = Regex("<!--.+?-->")

val whitespaceReplacements = mapOf(
    Pair(">\\s+<", "><"),
)

val blankTargets: Set<String> = buildSet {
    add("target=\"_blank\"")
    add(" target=\"_blank\"")
}

/**
 * "\\\n" is a backslash followed by a real newline, so the set holds each break both bare and with
 * a backslash in front.
 */
val lineBreaks: Set<String> = buildSet {
    add("\n")
    add("\\\n")
    add("\r")
    add("\\\r")
    add("\r\n")
    add("\\\r\\\n")
}

// Lookup table from a character code to its replacement, indexed up to the highest mapped code.
val charLookup: Array<String?> = run {
    val escapes = buildMap<Char, String> { }
    // The table length is the highest key code plus one. With the map empty, maxOfOrNull gives
    // null, so -1 + 1 = 0 and the array is empty.
    val size = (escapes.keys.maxOfOrNull { it.code } ?: -1) + 1
    Array(size) { escapes[it.toChar()] }
}

fun String.normalizeHtml(): String {
    val min = kotlin.text.n.b(this).trim()
        .replaceAll(whitespaceReplacements)
        .replace(commentPattern, "")

    return min
}

fun String.sanitize(): String {
    val closeableTags = setOf(closeableTag)
    var result = buildString {
        // fromIndex marks the start of the run that has not been copied yet; runs are appended in
        // bulk only when a replacement is due.
        var fromIndex = 0
        var index = 0
        val endIndex = length
        val charLookup = charLookup
        val lookupSize = charLookup.size
        while (index < endIndex) {
            val current = this@sanitize[index]
            // A backslash before '&' keeps the ampersand as it is.
            if (current == '\\' && index + 1 < endIndex && this@sanitize[index + 1] == '&') {
                // This flushes the pending run before the backslash, so for the characters a, \,
                // &, b the output is a&b.
                append(this@sanitize, fromIndex, index)
                check(index + 1 < endIndex) { "String must not end with '\\'." }
                append(this@sanitize[index + 1])
                index += 2
                fromIndex = index
                continue
            }
            // Codes at or beyond the table length pass through unchanged; with a zero-length table
            // every character takes the index++ path.
            val value = if (current.code in 0 until lookupSize) charLookup[current.code] else null
            if (value == null) {
                index++
                continue
            }
            append(this@sanitize, fromIndex, index)
            append(value)
            fromIndex = ++index
        }
        // Copies the unreplaced tail; when nothing was replaced, this is the whole input.
        if (fromIndex < endIndex) {
            append(this@sanitize, fromIndex, endIndex)
        }
    }

    whitelistedTags.forEach { tag ->
        val tagName = tag.tagName

        // Matches an escaped opening tag with any attributes, at least one content character and
        // the escaped closing tag, taking the shortest such span on one line. tagName is inserted
        // without regex escaping.
        val pattern = Regex("&lt;$tagName.*?&gt;.+?&lt;/$tagName&gt;")
        result = pattern.replace(this, MatchTransform(11))
    }

    for (tag in closeableTags) {
        // Only the first closeable tag gets its closing tag added, and only if its opening begins
        // the original input and its closing tag does not end it. The loop then stops.
        if (startsWith("<${tag.tagName}") && !endsWith(tag.closingTag)) {
            result = U_2.o(result, tag.closingTag)
            break
        }
    }

    return result
}

/**
 * Wraps the text in a TextBlock and lets TagSupport visit the tag with it.
 */
fun Tag.setText(text: String) {
    TagSupport.visit(this, TextBlock(text, 7))
}
