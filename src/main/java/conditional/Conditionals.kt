package conditional

/** Values that exist only when a condition holds. */
object Conditionals {
    /** The supplier's value when condition is true, else null; the supplier runs only then. */
    @JvmStatic
    fun valueIf(condition: Boolean, supplier: () -> Any?): Any? = if (condition) supplier() else null
}
