/*
 * Base type for a color space, defined by a name, an id and a model value. Subclasses supply
 * component ranges, conversion to a packed color, luminance and conversion to another space.
 * Construction rejects an empty name and an id outside -1 to 63. Equality and hashing use the
 * runtime class, id, name and model, and toString prints all three.
 */
package app.color

abstract class ColorSpace(
    val name: String,
    val id: Int,
    val model: Long
) {
    abstract fun getMinValue(component: Int): Float
    abstract fun getMaxValue(component: Int): Float

    abstract fun toColorLong(
        r: Float,
        g: Float,
        b: Float
    ): Long

    abstract fun getLuminance(
        r: Float,
        g: Float,
        b: Float
    ): Float

    abstract fun transformTo(
        r: Float,
        g: Float,
        b: Float,
        alpha: Float,
        destination: ColorSpace
    ): Long

    /**
     * Defaults to false, and subclasses with a linear transfer override it.
     */
    open val isLinear: Boolean
        get() = false

    init {
        // An empty name throws IllegalArgumentException at construction.
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Ids run from -1 to 63 inclusive, so an id of 64 throws.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    /**
     * Two spaces are equal only when they have the exact same runtime class, the same id and name,
     * and models that ColorModel.areEqual accepts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ColorSpace
        if (id != that.id) return false
        return name == that.name && ColorModel.areEqual(model, that.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModel.asString(model)})"
    }
}
