package androidx.recyclerview.widget

/** An entry FieldComparator type 13 orders by its position a. */
class p_2(@JvmField val a: Int)
