package app.di.factory

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory

/** The single-instance factory of [beanDefinition]; [defaults] (0) keeps its created instance unset. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T> FactoryDefinitionWrapper(beanDefinition: BeanDefinition<T>, defaults: Int): SingleInstanceFactory<T> =
    SingleInstanceFactory(beanDefinition)
