/*
 * Marks a list block as ordered or unordered.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public enum class ListBlockStyle {
    ORDERED,
    UNORDERED
}
