package segments

/** A run of text starting at [start]; runs sort by where they start. */
data class Segment(val start: Int)
