/*
 * Each list entry is either plain text or a nested list of entries, so lists can go to any depth.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public sealed interface ListBlockItem {
    public data class ListBlockItemString(
        public val string: String,
    ) : ListBlockItem

    public data class ListBlockItemList(
        public val list: List<ListBlockItem>,
    ) : ListBlockItem
}
