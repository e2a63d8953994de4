package photo

/** Prepares taken photos for upload; [settings] is the longest side, in pixels, they are scaled to. */
interface PhotoBitmapProcessor {
    val settings: Int
}
