package g0

/** Builds a pager state at [initialPage] and [initialPageOffsetFraction], its page count from [pageCount]. */
class F_2(
    private val initialPage: Int,
    private val initialPageOffsetFraction: Float,
    private val pageCount: Function0<Any?>,
) : () -> Any? {
    override fun invoke(): Any? = D_2(initialPage, initialPageOffsetFraction, pageCount)
}
