package app.image.transform

/** The ring drawn around a circle-cropped image: its ARGB [color] and [strokeWidth] in pixels. */
data class CircleCropBorder(
    val color: Int,
    val strokeWidth: Float,
)
