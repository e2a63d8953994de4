package app.di.factory

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.ScopedInstanceFactory

/** The factory of [beanDefinition] that keeps one instance per scope. */
@Suppress("FunctionName")
fun <T> FactoryInstance2(beanDefinition: BeanDefinition<T>): ScopedInstanceFactory<T> = ScopedInstanceFactory(beanDefinition)
