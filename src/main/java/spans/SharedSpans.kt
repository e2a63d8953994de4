package spans

/** A clickable span that hands taps to its action. */
typealias ActionSpan = app.text.spans.ClickableTextSpan

/** A part of styled text and how it is styled. */
typealias StyledPart = app.text.spans.SpannablePart

/** A typeface span (with no size of its own). */
typealias FontSpan = CustomTypefaceSpan
