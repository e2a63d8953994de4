package app.di.qualifiers

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier

/** The qualifier of the scopes opened for [type]. */
@Suppress("FunctionName")
fun ValueHolder(type: KClass<*>): Qualifier = TypeQualifier(type)
