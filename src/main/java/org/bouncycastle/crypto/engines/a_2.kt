package org.bouncycastle.crypto.engines

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/**
 * Shared static helpers of the Koin modules, the list mappers and the Rx sources: definition
 * handles, short string joins and the wrapped failure of a source that could not subscribe.
 */
object a_2 {

    /** The handle of [factory] in [module], for binding more types to it. */
    @JvmStatic
    fun <T> p(module: Module, factory: InstanceFactory<T>, receiverName: String): KoinDefinition<T> =
        KoinDefinition(module, factory)

    /** Indexes [factory] under its primary type in [module] and returns its handle. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T> x(module: Module, factory: InstanceFactory<T>, handleModule: Module, handleFactory: InstanceFactory<T>, receiverName: String): KoinDefinition<T> {
        module.indexPrimaryType(factory)
        return KoinDefinition(handleModule, handleFactory)
    }

    /** The failure thrown when a source's subscribeActual fails: a NullPointerException caused by [cause]. */
    @JvmStatic
    fun f(error: Throwable, message: String, cause: Throwable): NullPointerException =
        NullPointerException(message).apply { initCause(cause) }

    /** [x] * [y] + [carry] + [addend], the multiply-accumulate step of the 32-bit word arithmetic. */
    @JvmStatic
    fun c(x: Long, y: Long, carry: Long, addend: Long): Long = x * y + carry + addend

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun i(value: Int, prefix: String): String = prefix + value

    /** [value] between [prefix] and [suffix]. */
    @JvmStatic
    fun m(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** The shrunk code's null check: throws NullPointerException when [value] is null. */
    @JvmStatic
    fun t(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
