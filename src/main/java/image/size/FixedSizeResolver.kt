/*
 * SizeResolver that always returns the Size2 it was built with; equality and hashing follow that
 * size.
 */
package image.size

/**
 * Resolves [size] to a static value.
 */
class FixedSizeResolver(
    private val size: Size2
) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?) = this === other ||
        other is FixedSizeResolver &&
        size == other.size

    override fun hashCode() = size.hashCode()
}
