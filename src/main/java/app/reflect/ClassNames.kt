package app.reflect

import kotlin.reflect.KClass

/**
 * Class names for log and debug text.
 */
object ClassNames {
    /** The class's simple name as the JVM reports it (empty for anonymous classes). */
    fun simpleName(kClass: KClass<*>): String = kClass.java.simpleName
}
