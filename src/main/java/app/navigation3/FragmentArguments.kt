package app.navigation3

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int kept in the fragment's arguments under the property's name, so it survives the
 * fragment being recreated; reading one that was never set throws.
 */
internal fun intArgument(): ReadWriteProperty<Fragment, Int> = object : ReadWriteProperty<Fragment, Int> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
        val arguments = thisRef.arguments
        check(arguments != null && arguments.containsKey(property.name)) { "Argument ${property.name} is not set" }
        return arguments.getInt(property.name)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putInt(property.name, value)
    }
}
