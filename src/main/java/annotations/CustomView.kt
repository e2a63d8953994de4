package annotations

/**
 * Marks a view meant to be used from layout XML.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class CustomView
