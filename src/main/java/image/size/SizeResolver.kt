package image.size

/** Gives the size an image request should load at. */
interface SizeResolver {
    suspend fun size(): Size2
}
