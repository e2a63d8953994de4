/*
 * Renders a raw-HTML block as a single div holding the block's content, with the div's id set only
 * when the block's id is non-null.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.RawHtmlBlock
import utils.HtmlSanitizer
import kotlinx.html.FlowContent
import kotlinx.html.div
import kotlinx.html.id

internal object RawHtmlBlockMapper : WikiBlockMapper<RawHtmlBlock> {
    override fun append(flowContent: FlowContent, block: RawHtmlBlock) {
        flowContent.div {
            block.id?.let { id = it }
            // with puts HtmlSanitizer in scope so its member extension setTagText can be called on
            // this div.
            with(HtmlSanitizer) {
                setTagText(block.content)
            }
        }
    }
}
