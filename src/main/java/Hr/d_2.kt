package Hr

/**
 * Marker the code puts on classes and members it keeps as they are; it carries no behaviour.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class d_2
