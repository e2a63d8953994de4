package transforms

/** Rounds the image's corners by [radius] px. */
data class CornerTransformation(val radius: Int)
