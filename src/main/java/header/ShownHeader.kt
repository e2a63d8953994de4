package header

import headercontent.HeaderContent
import headerstate.HeaderState

/**
 * The account header shown to a signed-in user: title, subtitle and the balance row.
 */
data class ShownHeader(
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val content: HeaderContent,
) : HeaderState
