/*
 * Contract for appending the HTML of one domain block of type HtmlBlock to a kotlinx.html
 * container.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.Block
import kotlinx.html.FlowContent

interface WikiBlockMapper<HtmlBlock : Block> {
    fun append(flowContent: FlowContent, block: HtmlBlock)
}
