/*
 * Gives Compose string lookups that read a BoldMarkupFormatter from the composition and run each
 * key through formatWithBold with the default bolded words. Each result is remembered per key, so
 * recomposition reuses it until the key changes. The object only forwards to the top-level
 * functions.
 */
package app.compose.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import app.integration.BoldMarkupFormatter
import formatting.BoldedWords

/**
 * There is no default, so reading this where no formatter is provided throws with this message.
 */
val LocalStringResources = compositionLocalOf<BoldMarkupFormatter> {
    error("No BoldMarkupFormatter provided")
}

@Composable
fun formattedAnnotatedString(key: String): AnnotatedString {
    val boldedWords = BoldedWords.DEFAULT
    val boldMarkupFormatter = LocalStringResources.current
    // The remember keys are the bolded words and the key only; the formatter read above is not one
    // of them.
    return remember(boldedWords, key) {
        boldMarkupFormatter.formatWithBold(key, *boldedWords.toTypedArray())
    }
}

@Composable
fun annotatedString(key: String): AnnotatedString {
    val boldedWords = BoldedWords.DEFAULT
    val boldMarkupFormatter = LocalStringResources.current
    return remember(boldedWords, key) {
        boldMarkupFormatter.formatWithBold(key, *boldedWords.toTypedArray())
    }
}

@Composable
fun string(key: String): String {
    val boldedWords = BoldedWords.DEFAULT
    val boldMarkupFormatter = LocalStringResources.current
    return remember(boldedWords, key) {
        // This is the same lookup as annotatedString, keeping only the plain text and dropping the
        // styling.
        boldMarkupFormatter.formatWithBold(key, *boldedWords.toTypedArray()).text
    }
}

/** The Compose string lookups, as the licence screens call them: [string], [annotatedString], [formattedAnnotatedString]. */
object StringResources {
    @Composable
    fun string(key: String): String = app.compose.resources.string(key)

    @Composable
    fun annotatedString(key: String): AnnotatedString = app.compose.resources.annotatedString(key)

    @Composable
    fun formattedAnnotatedString(key: String): AnnotatedString = app.compose.resources.formattedAnnotatedString(key)
}
