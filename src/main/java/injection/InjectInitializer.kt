package injection

import org.koin.core.component.KoinComponent
import quicklink.QuickLinksRepository

/**
 * The initializer of a `by inject()` property: resolves the dependency [index] picks from the Koin
 * of [component] on first read (6: the quick links repository).
 */
class InjectInitializer(
    private val component: KoinComponent,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        else -> component.getKoin().get<QuickLinksRepository>()
    }
}
