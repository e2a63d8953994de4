/*
 * Renders an image block in one of two ways, chosen by isImageWithLink: as an image wrapped in a
 * link, or as a figure with a visible caption.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.ImageBlock
import kotlinx.html.FlowContent
import kotlinx.html.a
import kotlinx.html.figcaption
import kotlinx.html.figure
import kotlinx.html.id
import kotlinx.html.img
import utils.HtmlSanitizer

internal object ImageBlockMapper : WikiBlockMapper<ImageBlock> {

    override fun append(flowContent: FlowContent, block: ImageBlock) {
        if (block.isImageWithLink) flowContent.a {
            if (block.id != null) id = block.id

            href = block.caption

            img {
                src = block.url
                // The caption passes through HtmlSanitizer before it becomes alt text, whereas the
                // figcaption below adds the caption with the builder's unary plus as escaped text.
                alt = HtmlSanitizer.sanitize(block.caption)
            }
        } else flowContent.figure {
            if (block.id != null) id = block.id

            img {
                src = block.url
                alt = HtmlSanitizer.sanitize(block.caption)
            }

            figcaption {
                +block.caption
            }
        }
    }
}
