/*
 * This is the common shape of every wiki block: an optional id and a Kind tag that names its
 * variant, so callers can branch on kind.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public sealed interface Block {
    public val id: String?
    public val kind: Kind

    public enum class Kind {
        HEADING,
        PARAGRAPH,
        IMAGE,
        TABLE,
        NESTED_LIST,
        LIST,
        BUTTON,
        RAW_HTML,
    }
}
