package utils

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module

/**
 * Static helpers of the Koin module blocks.
 */
object StringUtils {

    /**
     * Wraps [definition] as a scoped instance, indexes it under its primary type in [module] and
     * returns its handle in [handleModule], as a scope's `scoped { }` does.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T> registerScoped(
        definition: BeanDefinition<T>,
        module: Module,
        handleModule: Module,
        moduleName: String,
        factoryName: String,
    ): KoinDefinition<T> {
        val factory = ScopedInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return KoinDefinition(handleModule, factory)
    }
}
