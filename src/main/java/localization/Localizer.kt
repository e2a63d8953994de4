@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package localization

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import app.compose.resources.LocalStringResources
import formatting.BoldedWords

/** The localized strings of the composition's string resources, for hand-built composables. */
object Localizer {
    /** The text of [key], with its bold markup applied. */
    @JvmStatic
    fun string(key: String, composer: Composer): AnnotatedString =
        composer.consume(LocalStringResources).formatWithBold(key, *BoldedWords.DEFAULT.toTypedArray())

    /** As [string]; [changed] is the caller's slot bits. */
    @JvmStatic
    fun text(key: String, composer: Composer, changed: Int): AnnotatedString = string(key, composer)
}
