package user.limits

import app.ui5.BaseFragment2
import org.koin.core.parameter.parametersOf

/**
 * The screen's view model, resolved once from the fragment's Koin scope with the fragment as its
 * parameter (its definition reads the fragment's arguments).
 */
internal inline fun <reified T : Any> BaseFragment2.viewModel(): Lazy<T> = lazy { scope.get<T> { parametersOf(this) } }

/** A definition that takes no parameters (the list adapter), resolved once from the fragment's Koin scope. */
internal inline fun <reified T : Any> BaseFragment2.factoryViewModel(): Lazy<T> = lazy { scope.get<T>() }
