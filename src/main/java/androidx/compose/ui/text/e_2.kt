package androidx.compose.ui.text

/** A text range FieldComparator type 12 orders by its start b. */
class e_2(@JvmField val b: Int)
