package androidx.compose.ui.layout

/** The content scales the hand-built composables default to. */
object i_2 {
    /** Scales the drawing to fit inside, keeping its aspect ratio. */
    @JvmField
    val b: ContentScale = ContentScale.Fit
}
