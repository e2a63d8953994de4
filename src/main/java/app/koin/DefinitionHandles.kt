package app.koin

import org.bouncycastle.crypto.engines.a_2
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

// The Koin modules' definition handles, as the shrunk module code calls them on a_2. They stand here, outside a_2:
// Robolectric loads org.bouncycastle outside its sandbox, where Koin's classes can't be shared.

/** The handle of [factory] in [module], for binding more types to it. */
fun <T> a_2.p(module: Module, factory: InstanceFactory<T>, receiverName: String): KoinDefinition<T> =
    KoinDefinition(module, factory)

/** Indexes [factory] under its primary type in [module] and returns its handle. */
@OptIn(KoinInternalApi::class)
fun <T> a_2.x(module: Module, factory: InstanceFactory<T>, handleModule: Module, handleFactory: InstanceFactory<T>, receiverName: String): KoinDefinition<T> {
    module.indexPrimaryType(factory)
    return KoinDefinition(handleModule, handleFactory)
}
