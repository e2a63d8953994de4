package app.common.collections

/**
 * Index of the first element for which [predicate] answers true, or null when none does. The
 * predicate may answer any value (PromotionMatcher answers a boxed Boolean); only true matches.
 */
fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Any?): Int? =
    indexOfFirst { predicate(it) == true }.takeIf { it >= 0 }
