/*
 * Shared tag instances bound to htmlConsumer, plus extensions that build bare markers; for
 * example, a tagName of x yields <x> and </x>, with no attributes.
 */
package utils

import htmldsl.AttributedTag
import htmldsl.ContentTag
import htmldsl.SimpleTag
import app.html.Tag

val blockTag = SimpleTag(emptyAttributes, htmlConsumer, 3)

val inlineTag = SimpleTag(emptyAttributes, htmlConsumer, 24)

val containerTag = AttributedTag(emptyAttributes, htmlConsumer, null)

val strippedTag = ContentTag(emptyAttributes, htmlConsumer, 4)

val closeableTag = SimpleTag(emptyAttributes, htmlConsumer, 26)

val Tag.openingTag: String
    get() = "<$tagName>"

val Tag.closingTag: String
    get() = "</$tagName>"
