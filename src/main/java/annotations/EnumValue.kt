package annotations

/** The value an enum constant stands for, read back from the constant's field at run time (g_2.f0). */
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumValue(val value: String)
