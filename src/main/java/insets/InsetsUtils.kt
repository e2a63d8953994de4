package insets

import android.graphics.Rect
import android.view.WindowInsets
import io.reactivex.rxjava3.exceptions.Exceptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf as koinParametersOf

/**
 * Shared static helpers: window insets of the screens, the Koin parameters that hand a screen
 * to its scoped definitions, and the fatal-error check of the Rx sources.
 */
object InsetsUtils {

    /** Set once the app draws behind the system bars. */
    @JvmStatic
    var edgeToEdgeEnabled = false

    /** Whether views also get their semantics text. */
    @JvmStatic
    var semanticsEnabled = false

    /** The system bar insets as a rect of left, top, right and bottom. */
    @JvmStatic
    fun toRect(insets: WindowInsets): Rect =
        Rect(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)

    /** The insets with nothing left for the views below. */
    @JvmStatic
    fun consumeInsets(insets: WindowInsets): WindowInsets = WindowInsets.CONSUMED

    /** Rethrows an error no source may swallow (virtual machine errors, thread death, linkage errors). */
    @JvmStatic
    fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)

    @JvmStatic
    fun reportError(error: Throwable) = throwIfFatal(error)

    /** The parameters that hand [owner] (a screen or its activity) to the definition it resolves. */
    @JvmStatic
    fun createParameters(owner: Any): ParametersHolder = koinParametersOf(owner)

    @JvmStatic
    fun parametersOf(owner: Any): ParametersHolder = createParameters(owner)

    /**
     * Typed Any: ServiceLookup's when mixes these with its scope lookups, and a ParametersHolder branch made Kotlin
     * infer every lookup there as a ParametersHolder (each resolved object then failed that cast).
     */
    @JvmStatic
    fun scopeParameters(owner: Any): Any = createParameters(owner)

    @JvmStatic
    fun resolve(owner: Any): ParametersHolder = createParameters(owner)

    @JvmStatic
    fun resolveDefault(owner: Any): ParametersHolder = createParameters(owner)
}
