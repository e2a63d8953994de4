package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/** The definition parameter at [index], checked against [clazz] (Koin's elementAt). */
fun <T> ParametersHolder.get(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)
