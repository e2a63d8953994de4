package bs

/** A Kotlin class reference, under the name the JSON module validation of ct.CommonUtils gives it. */
typealias d_2 = kotlin.reflect.KClass<*>
