/*
 * Converts wiki content from its API form into its domain form, and renders the domain form as an
 * HTML fragment. mapToWikiContent walks the API blocks in order and builds one domain block for
 * each, using the companion helpers to recurse through list items. mapToHtml asks the injected
 * WikiBlockMapperProvider for a mapper per block class, lets each mapper append into one shared
 * wrapper element, and then strips that wrapper.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper

import utils.HtmlSanitizer.normalizeHtml
import htmltools.closingTag
import htmltools.openCloseRuleA
import htmltools.openingTag
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.WikiBlockMapperProvider
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiButtonBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiHeadingBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiImageBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiListBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiListBlockItem
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiListBlockStyle
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiNestedListBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiNestedListBlockItem
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiParagraphBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiRawHtmlBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiTableBlock
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiWikiContent
import com.norrivia.multiplatform.data.core.wiki.domain.model.ButtonBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.HeadingBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.HeadingBlockLevel
import com.norrivia.multiplatform.data.core.wiki.domain.model.ImageBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlockItem
import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlockStyle
import com.norrivia.multiplatform.data.core.wiki.domain.model.NestedListBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.NestedListBlockItem
import com.norrivia.multiplatform.data.core.wiki.domain.model.ParagraphBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.RawHtmlBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.TableBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.WikiContent
import kotlinx.html.div
import kotlinx.html.stream.createHTML

/**
 * The provider's mappers map is read on every mapToHtml call, and its keys decide which domain
 * block classes can be rendered.
 */
class WikiContentRepositoryMapperImpl(
    private val blockMapperProvider: WikiBlockMapperProvider,
) : WikiContentRepositoryMapper {

    /**
     * Each API block yields exactly one domain block, so order and count are kept. The when has no
     * else branch, so as an expression it compiles only while every block subtype has a branch.
     * For tables with withHeadings, the first row becomes headings and the rest body: three rows
     * give one heading row and two body rows, and without the flag all three are body. Empty
     * content gives empty headings and body either way.
     */
    override fun mapToWikiContent(apiWikiContent: ApiWikiContent) = WikiContent(
        title = apiWikiContent.title,
        blocks = apiWikiContent.blocks.map { apiBlock ->
            when (apiBlock) {
                is ApiParagraphBlock -> ParagraphBlock(
                    id = apiBlock.id,
                    text = apiBlock.data.text,
                )

                is ApiRawHtmlBlock -> RawHtmlBlock(
                    id = apiBlock.id,
                    content = apiBlock.data.html,
                )

                is ApiHeadingBlock -> HeadingBlock(
                    id = apiBlock.id,
                    text = apiBlock.data.text,
                    level = HeadingBlockLevel.of(apiBlock.data.level),
                    anchor = apiBlock.data.anchor,
                )

                is ApiListBlock -> ListBlock(
                    id = apiBlock.id,
                    style = when (apiBlock.data.style) {
                        // The when is exhaustive over ApiListBlockStyle, so adding a style there
                        // breaks compilation here until it is mapped.
                        ApiListBlockStyle.ORDERED -> ListBlockStyle.ORDERED
                        ApiListBlockStyle.UNORDERED -> ListBlockStyle.UNORDERED
                    },
                    items = apiBlock.data.items.mapListItems(),
                )

                is ApiNestedListBlock -> NestedListBlock(
                    id = apiBlock.id,
                    style = when (apiBlock.data.style) {
                        ApiListBlockStyle.ORDERED -> ListBlockStyle.ORDERED
                        ApiListBlockStyle.UNORDERED -> ListBlockStyle.UNORDERED
                    },
                    items = apiBlock.data.items.mapNestedListItems(),
                )

                is ApiImageBlock -> ImageBlock(
                    id = apiBlock.id,
                    url = apiBlock.data.file.url,
                    caption = apiBlock.data.caption,
                )

                is ApiButtonBlock -> ButtonBlock(
                    id = apiBlock.id,
                    url = apiBlock.data.link,
                    text = apiBlock.data.text,
                )

                is ApiTableBlock -> TableBlock(
                    id = apiBlock.id,
                    headings = if (apiBlock.data.withHeadings) apiBlock.data.content.firstOrNull() ?: emptyList() else emptyList(),
                    body = if (apiBlock.data.withHeadings) apiBlock.data.content.drop(1) else apiBlock.data.content,
                )
            }
        }
    )

    /**
     * Lookup uses the block's exact runtime class, so a mapper registered under a supertype is not
     * found. A block with no mapper makes error() throw IllegalStateException, and no HTML is
     * returned. removeSurrounding strips the openCloseRuleA tags only when both are present.
     */
    override fun mapToHtml(wikiContent: WikiContent): String {
        // createHTML(false) turns off pretty printing, so no indentation or newlines are added
        // between blocks.
        return createHTML(false).div {
            wikiContent.blocks.forEach { block ->
                val blockMapper = blockMapperProvider.mappers[block::class]
                    ?: error("Unimplemented HTML block mapper for: ${block::class.simpleName}")

                // Every mapper writes into the same builder, so blocks appear in the HTML in list
                // order.
                blockMapper.append(this, block)
            }
        }.normalizeHtml().removeSurrounding(openCloseRuleA.openingTag(), openCloseRuleA.closingTag())
    }

    companion object {

        /**
         * Recursion follows the nesting of the API data: a sublist item becomes a
         * ListBlockItemList of its mapped children, and a string item is copied as is.
         */
        private fun List<ApiListBlockItem>.mapListItems(): List<ListBlockItem> = map { item ->
            when (item) {
                is ApiListBlockItem.ApiListBlockItemList -> ListBlockItem.ListBlockItemList(item.list.mapListItems())
                is ApiListBlockItem.ApiListBlockItemString -> ListBlockItem.ListBlockItemString(string = item.string)
            }
        }

        /**
         * Each item's content is copied and its children are mapped recursively; an empty items
         * list ends that branch.
         */
        private fun List<ApiNestedListBlockItem>.mapNestedListItems(): List<NestedListBlockItem> = this.map { item ->
            NestedListBlockItem(
                content = item.content,
                items = item.items.mapNestedListItems(),
            )
        }
    }
}
