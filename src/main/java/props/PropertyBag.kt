package props

/** Named values of an object. */
typealias PropertyBag = MutableMap<String, Any?>

/** Sets values in property bags. */
class PropertyAccess private constructor() {
    fun set(bag: PropertyBag, name: String, value: Any?) {
        bag[name] = value
    }

    companion object {
        @JvmField
        val INSTANCE = PropertyAccess()
    }
}
