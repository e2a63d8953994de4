package app.container

import org.koin.core.Koin

/**
 * The app's Koin container, as presenters look dependencies up in it.
 */
class DependencyContainer(val koin: Koin) {

    fun <T : Any> get(clazz: Class<T>): T = koin.get(clazz.kotlin)

    inline fun <reified T : Any> get(): T = koin.get(T::class)
}
