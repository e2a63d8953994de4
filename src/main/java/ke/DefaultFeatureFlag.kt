package ke

/**
 * A flag's fallback: the value used while the flag service has none for [key].
 */
data class DefaultFeatureFlag<T>(
    val key: String,
    val value: T,
)
