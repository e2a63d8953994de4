/*
 * Renders a list block as an ordered or unordered HTML list inside a div, which carries the
 * block's id when it has one. Nested sublists are handled by recursion.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlockItem
import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlockStyle
import kotlinx.html.FlowContent
import kotlinx.html.div
import kotlinx.html.id
import kotlinx.html.li
import kotlinx.html.ol
import kotlinx.html.ul

internal object ListBlockMapper : WikiBlockMapper<ListBlock> {

    /**
     * Writes one ol or ul into parent and fills it in item order. Strings become li elements, and
     * a sublist becomes another list of the same style placed directly in the enclosing list, not
     * inside an li. For example, ORDERED items [a, [b], c] give
     * <ol><li>a</li><ol><li>b</li></ol><li>c</li></ol>. An empty item list still writes an empty
     * ol or ul.
     */
    private fun generateListTree(
        parent: FlowContent,
        list: List<ListBlockItem>,
        style: ListBlockStyle,
    ) {
        when (style) {
            ListBlockStyle.ORDERED -> parent.apply {
                ol(classes = "list-style-ordered") {

                    list.forEach { block ->
                        when (block) {
                            is ListBlockItem.ListBlockItemList -> generateListTree(
                                parent = this,
                                list = block.list,
                                style = ListBlockStyle.ORDERED,
                            )

                            is ListBlockItem.ListBlockItemString -> li { +block.string }
                        }
                    }
                }
            }

            ListBlockStyle.UNORDERED -> parent.apply {
                ul(classes = "") {

                    list.forEach { block ->
                        when (block) {
                            is ListBlockItem.ListBlockItemList -> generateListTree(
                                parent = this,
                                list = block.list,
                                style = ListBlockStyle.UNORDERED,
                            )

                            is ListBlockItem.ListBlockItemString -> li { +block.string }
                        }
                    }
                }
            }
        }
    }

    /**
     * The style of the top-level block decides the tag at every depth, because the recursion
     * passes the same style down.
     */
    override fun append(flowContent: FlowContent, block: ListBlock) {
        flowContent.div {
            if (block.id != null) id = block.id

            generateListTree(
                parent = this,
                list = block.items,
                style = block.style,
            )
        }
    }
}
