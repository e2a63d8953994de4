@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

// The module steps ModuleConfigurer's definitions take by their short names, on Koin's module.

/** Indexes [factory] under its definition's primary type. */
@OptIn(KoinInternalApi::class)
internal fun Module.declareFactory(factory: InstanceFactory<*>) = indexPrimaryType(factory)

/** Queues the single [factory] for creation when Koin starts. */
@OptIn(KoinInternalApi::class)
internal fun Module.declareSingle(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

/** Whether this module's singles are created when Koin starts. */
@OptIn(KoinInternalApi::class)
internal val Module.createdAtStart: Boolean
    get() = _createdAtStart

/** Includes [modules] in this one, in the order given. */
internal fun Module.include(vararg modules: Module) = includes(*modules)

/** Declares the scope [qualifier] names, with [body] run on the scope's definitions (a ModuleConfigurer branch). */
internal fun Module.scope(qualifier: Qualifier, body: (Any?) -> Any?) = scope(qualifier) { body(this) }
