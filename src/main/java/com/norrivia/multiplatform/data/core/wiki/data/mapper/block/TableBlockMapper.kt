/*
 * Renders a table block as a table wrapped in a div with class scrollable-div: an optional header
 * row built from headings, then one body row per entry of body. Every cell's text is written
 * through setTagText.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.TableBlock
import utils.HtmlSanitizer.setTagText
import kotlinx.html.FlowContent
import kotlinx.html.div
import kotlinx.html.id
import kotlinx.html.table
import kotlinx.html.tbody
import kotlinx.html.td
import kotlinx.html.th
import kotlinx.html.thead
import kotlinx.html.tr

internal object TableBlockMapper : WikiBlockMapper<TableBlock> {
    override fun append(flowContent: FlowContent, block: TableBlock) {
        flowContent.div("scrollable-div") {
            block.id?.let { id = it }
            table {
                // With no headings, no thead is emitted at all, so the table starts directly with
                // tbody.
                if (block.headings.isNotEmpty()) {
                    thead {
                        tr {
                            block.headings.forEach { cell ->
                                th {
                                    setTagText(content = cell)
                                }
                            }
                        }
                    }
                }
                // tbody is emitted even when body is empty. Rows are not padded, so rows of
                // different lengths produce rows with different cell counts.
                tbody {
                    block.body.forEach { row ->
                        tr {
                            row.forEach { cell ->
                                td {
                                    setTagText(cell)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
