package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.analytics.ScreenVisitAnalyticsLogger
import app.effect.BaseInteractorViewModel
import org.koin.android.ext.android.getKoin
import tracking.CoreRepository
import app.mappers.BaseComposeFragment
import app.mappers.ComposeFragmentBinding
import provider.ThemeProvider
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model is created lazily with the screen as its Koin parameter (ModuleFactory 6 reads its
 * "args_data" argument), so fragment arguments must be set before first access.
 */
internal class JackpotDetailsScreen : BaseComposeFragment(ComposeFragmentBinding::inflate), CasinoJackpotDetailsFragment {

    override val viewModel: JackpotDetailsViewModel by viewModel { parametersOf(this) }

    private val screenArgs by fromArgs(DetailsScreenArgsSerializer)

    private val tabArgs by fromArgs(DetailsScreenArgsSerializer)

    val args: JackpotDetailsArgsData by fromArgs(JackpotDetailsArgsDataSerializer)

    /** The session's screen-visit logger, when the app declares one. */
    override val screenVisitLogger: ScreenVisitAnalyticsLogger? by lazy { getKoin().getOrNull<ScreenVisitAnalyticsLogger>() }

    /** The screen-open event sender, when the app declares one. */
    override val coreRepository: CoreRepository? by lazy { getKoin().getOrNull<CoreRepository>() }

    /** Tab opens are reported under the jackpot's section title; the screen's arguments name no source. */
    override val analyticsArgs: JackpotAnalyticsArgs
        get() = JackpotAnalyticsArgs(args.sectionTitle, null)

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsState()
        ThemeProvider.ThemeContent {
            JackpotDetailsScreenContent(
                args = args,
                screenArgs = screenArgs,
                tabArgs = tabArgs,
                uiState = uiState,
                observePage = { ObservePageLifecycle(it) },
                onSideEffect = viewModel::onSideEffect
            )
        }
    }

    /**
     * The base class receives this same instance rather than a second view model.
     */
    override fun createViewModel(): BaseInteractorViewModel<*> = viewModel

    // Registers a lifecycle observer for the given page while it is composed.
    @Composable
    fun ObservePageLifecycle(page: Int) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keying on owner and page replaces the observer whenever either changes, so stale pages
        // stop reporting.
        DisposableEffect(lifecycleOwner, page) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.onPageResumed(page)
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removal on dispose keeps the observer from outliving this composition.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // Each resume of the page logs its tab's visit and casino-open event.
        DisposableEffect(lifecycleOwner, page, effect = LifecycleObserverEffect(lifecycleOwner, page, this))
    }
}
