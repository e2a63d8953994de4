package app.featureflags3

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * A config with every field at its type's empty value: strings are [text], number formats [money], enums their
 * first constant, objects null.
 */
fun emptyUserFeatureAccountConfig(
    text: String = "",
    money: NumberFormat = DecimalFormat("0.00"),
): UserFeatureAccountConfig {
    val ctor = UserFeatureAccountConfig::class.java.constructors.filter { !it.isSynthetic }
        .first { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
    val args = ctor.parameterTypes.map { type ->
        when {
            type == java.lang.Double.TYPE -> 0.0
            type == java.lang.Boolean.TYPE -> false
            type == Integer.TYPE -> 0
            type == java.lang.Long.TYPE -> 0L
            type == String::class.java -> text
            type == List::class.java -> emptyList<Any>()
            type == NumberFormat::class.java -> money
            type.isEnum -> type.enumConstants[0]
            else -> null
        }
    }
    return ctor.newInstance(*args.toTypedArray()) as UserFeatureAccountConfig
}
