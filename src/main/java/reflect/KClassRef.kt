package reflect

/** A Kotlin class reference, under the name SerialDescriptorFactory's resolver step gives it. */
typealias KClassRef = kotlin.reflect.KClass<*>
