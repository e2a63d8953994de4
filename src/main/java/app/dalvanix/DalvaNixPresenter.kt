/*
 * Drives a limit list screen: each fetch stores player limits in limitsSubject and then ticks
 * refreshSubject. onFirstResume combines that tick with the account config and the per-row loading
 * flags, maps them to a LimitListUiState and renders it. Fetches start on first resume, on each
 * limit event, and from subscribeToRefresh when canRemovePelteTroLimit is set. pause drops
 * subscriptions and swaps in a fresh refresh subject.
 */
package app.dalvanix

import app.consent.UserManager
import app.featureflags3.ConfigProvider
import app.limits2.PlayerLimitsManager
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.peltetro.limits.DalvaNixStore
import app.state.ParcelableStateStore
import app.limitstates.LimitListUiState
import com.norrivia.user.data.rest.model.PlayerLimit
import com.google.common.reflect.observeWithView
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixStates
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.asObservable
import timber.log.Timber

internal class DalvaNixPresenter(
    val argsData: DalvaNixArgsData,
    val mapper: DalvaNixStore,
    val limitsManager: PlayerLimitsManager,
    val userManager: UserManager,
    val userFeatureAccountConfigProvider: ConfigProvider,
) : InteractorPresenter<DalvaNixView>(), FragmentCallbacks {

    /**
     * Emits after each fetch that succeeds, or that fails while earlier limits exist;
     * combineLatest in onFirstResume waits for its first emission, so nothing renders before then.
     */
    var refreshSubject = BehaviorSubject.create<Unit>()

    /** The limits of the last fetch, which the submit and limit-row clicks check. */
    val limitsSubject: BehaviorSubject<List<PlayerLimit>> = BehaviorSubject.create()

    /**
     * Per-row loading flags, both false at start; also a source of the combined stream in
     * onFirstResume.
     */
    private val statesHolder = ParcelableStateStore(DalvaNixStates(false, false))
    /**
     * Renames the JVM setter, because the default setLoading(Boolean) would clash with the
     * setLoading method below.
     */
    @set:JvmName("setLoadingFlag")
    var loading = false
    private var loadingFlag = false

    override fun pause() {
        clearSubscriptions()
        // A fetch still in flight emits into the old subject it captured, not into this one.
        refreshSubject = BehaviorSubject.create()
    }

    override fun subscribeToRefresh() {
        // Every config emission reaches onContinueSuccess; a fetch starts first only when
        // canRemovePelteTroLimit is true, and map yields Unit either way.
        disposables += userFeatureAccountConfigProvider.firstFlow
            .asObservable()
            .observeOn(Schedulers.io())
            .map { if (it.canRemovePelteTroLimit) setLoading(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onContinueSuccess() }, Timber.Forest::e)
    }

    override fun onFirstResume() {
        disposables += Observables.combineLatest(
            refreshSubject,
            userFeatureAccountConfigProvider.firstFlow.asObservable(),
            statesHolder,
        )
            .observeOn(Schedulers.io())
            .map { DalvaNixMapper(this, 1).apply(Triple(limitsSubject.value, it.second, it.third)) as LimitListUiState }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .observeWithView(view)
            .doAfterNext { loadingFlag = true }
            .doOnNext { loadingFlag = isLoading() }
            .subscribe({ view.handleLimitListUiState(it) }, Timber.Forest::e)

        // Initial fetch; without it refreshSubject never emits and the combined stream stays
        // silent.
        setLoading(true)

        disposables += LimitEvents.events
            .subscribeOn(Schedulers.io())
            .subscribe({ setLoading(false) }, Timber.Forest::e)

        // The limit details dialog's confirmation sends the limit.
        disposables += LimitEvents.confirmations.observeOn(AndroidSchedulers.mainThread()).subscribe(DalvaNixHandler(this, 1), Timber.Forest::e)
    }

    fun setLoading(isLoading: Boolean) {
        // Emit into the subject that was current when the request started.
        val subject = refreshSubject
        disposables += limitsManager
            .fetchLimits(isLoading)
            .subscribe(
                { limits ->
                    limitsSubject.onNext(limits)
                    // Limits are stored before the tick because the mapper reads
                    // limitsSubject.value when the tick arrives.
                    subject.onNext(Unit)
                },
                { error ->
                    Timber.e(error)
                    // With no earlier limits the tick is skipped, so a failed first fetch renders
                    // nothing.
                    if (limitsSubject.hasValue()) subject.onNext(Unit)
                },
            )
    }

    /** Submit is no longer (or again) waiting for the server; its button shows it. */
    fun updateLoading(isLoading: Boolean) {
        loading = isLoading
        (getView() as DalvaNixFragment).binding?.submitButton?.setLoading(isLoading)
    }

    /** Marks the active or pending limit row as waiting (or no longer waiting) for the server. */
    fun setStatusLoading(type: LimitStatusViewModelType, isLoading: Boolean) {
        statesHolder.updateState {
            // Any type other than ACTIVE sets the pending flag.
            if (type == LimitStatusViewModelType.ACTIVE) it.copy(isActiveLimitLoading = isLoading)
            else it.copy(isPendingLimitLoading = isLoading)
        }
    }

    /**
     * Loading while either limit row waits for the server.
     */
    fun isLoading(): Boolean =
        statesHolder.state.let { state ->
            state.isActiveLimitLoading || state.isPendingLimitLoading
        }

    /**
     * Posts a limit status to the view on the main thread; for example, false starts a one-second
     * timer, while true uses a zero-delay timer.
     */
    fun updateStatusDelayed(
        type: LimitStatusViewModelType,
        status: Boolean,
    ) {
        // An enabled status is shown at once, a disabled one after a second.
        val delay = if (status) 0L else 1L
        disposables += Observable
            .timer(delay, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.updateLimitStatus(type, status) }, Timber.Forest::e)
    }
}
