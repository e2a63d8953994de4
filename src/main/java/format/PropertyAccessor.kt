package format

import kotlin.reflect.KProperty1

/** Reads one field of a formatted value through its property (ReferenceDispatcher kinds 1, 3, 6, 7). */
class PropertyAccessor(val property: KProperty1<Any?, Any?>) {

    fun getValue(container: Any?): Any? = property.get(container)
}
