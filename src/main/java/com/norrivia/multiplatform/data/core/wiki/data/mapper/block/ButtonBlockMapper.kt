/*
 * Renders a button block as a link styled as a primary button, inside a wrapper div that carries
 * the block's id when it has one.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.ButtonBlock
import kotlinx.html.FlowContent
import kotlinx.html.a
import kotlinx.html.div
import kotlinx.html.id

internal object ButtonBlockMapper : WikiBlockMapper<ButtonBlock> {

    override fun append(flowContent: FlowContent, block: ButtonBlock) {
        flowContent.div(classes = "wiki-button-wrapper") {
            if (block.id != null) id = block.id

            a(
                href = null,
                target = null,
                classes = "btn btn__primary landing-page__bonus__button",
            ) {
                // The href passed to a() is null, so the link target is set here from block.url.
                href = block.url
                +block.text
            }
        }
    }
}
