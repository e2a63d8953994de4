package app.remotemessages

/**
 * Marks a method that takes one event posted on the push event bus; the bus calls it for every
 * posted event of its parameter's type.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Consumer
