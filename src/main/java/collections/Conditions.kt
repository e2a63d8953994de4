package collections

import java.util.function.Supplier

/** Small condition helpers. */
object Conditions {
    /** Whether [value] equals one of [options]. */
    @JvmStatic
    fun isAnyOf(value: Any?, vararg options: Any?): Boolean = options.contains(value)

    /** The [supplier]'s value when [condition] holds, else null (the supplier is not called). */
    @JvmStatic
    fun ifTrue(condition: Boolean, supplier: Supplier<*>): Any? = if (condition) supplier.get() else null
}
