package app.di.binding

import kotlin.reflect.KClass
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.binds

/** Type bindings of a definition. */
object DefinitionBindings {

    /** Binds [definition] to each of [types] too, so each resolves to the same instance. */
    @JvmStatic
    fun bindAll(definition: KoinDefinition<*>, types: Array<KClass<*>>): KoinDefinition<*> = definition.binds(types)
}
