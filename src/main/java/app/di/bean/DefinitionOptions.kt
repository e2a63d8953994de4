package app.di.bean

import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** The handle of [factory]'s definition in [module], which further type bindings go through. */
@Suppress("FunctionName")
fun <T> DefinitionOptions(module: Module, factory: InstanceFactory<T>): KoinDefinition<T> = KoinDefinition(module, factory)
