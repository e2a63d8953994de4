/*
 * Renders a paragraph block as a p element that holds the block text as escaped content, with the
 * block's id set only when present.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.ParagraphBlock
import kotlinx.html.FlowContent
import kotlinx.html.id
import kotlinx.html.p

internal object ParagraphBlockMapper : WikiBlockMapper<ParagraphBlock> {

    override fun append(flowContent: FlowContent, block: ParagraphBlock) {
        flowContent.p {
            if (block.id != null) id = block.id

            +block.text
        }
    }
}
