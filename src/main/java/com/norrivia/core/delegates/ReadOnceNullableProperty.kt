/*
 * Nullable property delegate: a write stores the value and reports it to an optional callback, and
 * the next read returns it once.
 */
package com.norrivia.core.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import java.io.Serializable

data class ReadOnceNullableProperty<T>(
    private val onValueSet: ((T?) -> Unit)? = null,
) : ReadWriteProperty<Any, T?>, Serializable {
    var value: T? = null

    // Reading hands out the stored value once and clears it.
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // This local copy keeps the value after the field is cleared, so setting 5 reads 5, then
        // null.
        val value = value
        this.value = null
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        this.value = value
        // Runs on every write, null included; clearing reads never call it.
        onValueSet?.invoke(value)
    }
}
