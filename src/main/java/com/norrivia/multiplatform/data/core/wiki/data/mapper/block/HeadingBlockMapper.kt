/*
 * Turns a heading block into the h1 to h6 element that matches its level. The block text is added
 * as escaped content, and an id is set when one is available.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.HeadingBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.HeadingBlockLevel
import kotlinx.html.FlowContent
import kotlinx.html.h1
import kotlinx.html.h2
import kotlinx.html.h3
import kotlinx.html.h4
import kotlinx.html.h5
import kotlinx.html.h6
import kotlinx.html.id

internal object HeadingBlockMapper : WikiBlockMapper<HeadingBlock> {

    override fun append(flowContent: FlowContent, block: HeadingBlock) {
        // The anchor takes priority over the id. For example, a null anchor with id "intro" gives
        // id="intro", while a null anchor and a null id leave the heading without an id attribute.
        val anchor = block.anchor ?: block.id

        // The six branches differ only in the tag they open; the id check and the text are
        // repeated in each branch.
        when (block.level) {
            HeadingBlockLevel.H1 -> {
                flowContent.h1 {
                    if (anchor != null) {
                        id = anchor
                    }
                    +block.text
                }
            }

            HeadingBlockLevel.H2 -> {
                flowContent.h2 {
                    if (anchor != null) {
                        id = anchor
                    }
                    +block.text
                }
            }

            HeadingBlockLevel.H3 -> {
                flowContent.h3 {
                    if (anchor != null) {
                        id = anchor
                    }
                    +block.text
                }
            }

            HeadingBlockLevel.H4 -> {
                flowContent.h4 {
                    if (anchor != null) {
                        id = anchor
                    }
                    +block.text
                }
            }

            HeadingBlockLevel.H5 -> {
                flowContent.h5 {
                    if (anchor != null) {
                        id = anchor
                    }
                    +block.text
                }
            }

            HeadingBlockLevel.H6 -> {
                flowContent.h6 {
                    if (anchor != null) {
                        id = anchor
                    }
                    +block.text
                }
            }
        }
    }
}
