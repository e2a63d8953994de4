package attributetypes

import attribute.AttributeProcessor

/** A string attribute kept as its position in [values], through [indexAttribute]. */
class StringListAttribute(val name: String, val values: List<String>, val indexAttribute: IndexAttribute) {

    /** The int attribute behind the list: [delegate] processes positions shifted by [offset]. */
    class IndexAttribute(val delegate: AttributeProcessor, val offset: Int)
}
