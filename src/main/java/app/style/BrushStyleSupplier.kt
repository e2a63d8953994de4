package app.style

// Mode 0 supplies the style's alpha, any other mode the style itself.
internal class BrushStyleSupplier(private val style: BrushStyleBase, private val mode: Int) : () -> Any {
    /**
     * Any mode other than 0, negative ones included, returns the style itself.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> style.alpha
            else -> style
        }
    }
}
