/*
 * Renders a nested list block by building the whole list as an HTML string with its own streaming
 * builder, then inserting that string raw into a div. Each item shows its content text, and an
 * item with children gets a child list of the same style inside its li. generateNestedListTree and
 * the two nestedListItem overloads call each other once for every level of nesting.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlockStyle
import com.norrivia.multiplatform.data.core.wiki.domain.model.NestedListBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.NestedListBlockItem
import kotlinx.html.FlowContent
import kotlinx.html.OL
import kotlinx.html.UL
import kotlinx.html.div
import kotlinx.html.id
import kotlinx.html.li
import kotlinx.html.ol
import kotlinx.html.stream.appendHTML
import kotlinx.html.ul
import kotlinx.html.unsafe

internal object NestedListBlockMapper : WikiBlockMapper<NestedListBlock> {

    private fun generateNestedListTree(
        list: List<NestedListBlockItem>,
        style: ListBlockStyle,
    ): String {
        // The consumer from appendHTML streams tags into stringBuilder. Text appended to the
        // builder directly therefore lands at the current write position, inside whatever li is
        // open at that moment.
        val stringBuilder = StringBuilder()
        val stringBuilderConsumer = stringBuilder.appendHTML()

        // The when only writes into the builder; the string is read after the outermost tag has
        // closed.
        when (style) {
            ListBlockStyle.ORDERED -> {
                stringBuilderConsumer.ol(classes = "list-style-ordered") {
                    nestedListItem(this, stringBuilder, list)
                }
            }

            ListBlockStyle.UNORDERED -> {
                stringBuilderConsumer.ul(classes = "") {
                    nestedListItem(this, stringBuilder, list)
                }
            }
        }.run { return stringBuilder.toString() }
    }

    // Child lists are rendered separately and appended straight into the shared builder.
    private fun nestedListItem(
        parent: OL,
        builder: StringBuilder,
        list: List<NestedListBlockItem>,
    ) {
        list.forEach { item ->
            parent.li {
                +item.content

                if (item.items.isNotEmpty()) builder.append(
                    generateNestedListTree(
                        item.items,
                        ListBlockStyle.ORDERED,
                    ),
                )
            }
        }
    }

    private fun nestedListItem(
        parent: UL,
        builder: StringBuilder,
        list: List<NestedListBlockItem>,
    ) {
        list.forEach { item ->
            parent.li {
                +item.content

                if (item.items.isNotEmpty()) {
                    builder.append(generateNestedListTree(item.items, ListBlockStyle.UNORDERED))
                }
            }
        }
    }

    override fun append(flowContent: FlowContent, block: NestedListBlock) {
        flowContent.div {
            if (block.id != null) {
                id = block.id
            }

            // raw inserts the prebuilt string without escaping it. The item content inside it was
            // already escaped when the nested builder wrote it.
            unsafe {
                raw(generateNestedListTree(list = block.items, style = block.style))
            }
        }
    }
}
