/*
 * Delegated property that stores one value and lets subclasses veto or react to writes. setValue
 * asks beforeChange first, and only when it returns true does it store the new value and then call
 * afterChange with the old and new values.
 */
package observable2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    private var value = initialValue

    // Returning false keeps the old value.
    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {}

    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        if (beforeChange(property, oldValue, value)) {
            this.value = value
            afterChange(property, oldValue, value)
        }
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
