package androidx.recyclerview.widget

/**
 * A prefetch task as FieldComparator type 14 orders them: a is whether it runs at once, b the
 * view's velocity, c its distance to the item and d the RecyclerView it prefetches for.
 */
class y_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: RecyclerView? = null
}
