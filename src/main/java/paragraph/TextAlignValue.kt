package paragraph

/** A paragraph's text alignment. */
typealias TextAlignValue = androidx.compose.ui.text.style.TextAlign
