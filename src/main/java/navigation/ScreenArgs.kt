package navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * A screen's view model parameters, as its fragment hands them to Koin: the fragment's "args_data"
 * and the screen's name (LazyProvider kind 8, the casino screen's).
 */
fun createScreenArgs(argsData: Any, screenName: String): ParametersHolder = parametersOf(argsData, screenName)
