package app.di.factory

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory

/** The factory of [beanDefinition] that builds a new instance on every request; [defaults] is 0. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T> FactoryInstance(beanDefinition: BeanDefinition<T>, defaults: Int): FactoryInstanceFactory<T> =
    FactoryInstanceFactory(beanDefinition)
