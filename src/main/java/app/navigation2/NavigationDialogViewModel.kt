package app.navigation2

import app.navigation.base.NavigationBasePresenter
import app.user.dialogs.UserStateHolder
import app.user.dialogs.UserDialogDependencies
import com.norrivia.core.navigation.ScreenType
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.rx3.asObservable
import localization3.FeatureFlags
import com.norrivia.core.language.LanguageType
import app.di.InjectedDependency
import app.util2.DelegatingHandler
import app.compose.MultiTypeHandler
import app.exclusion.InboxCallbackHandler
import java.util.concurrent.TimeUnit
import app.logging.ErrorLogger
import logging.Log2
import language.LanguageActivity
import theme.ThemedActivity

/**
 * dialogQueue lives in the companion, so every instance and the activity share one queue.
 */
open class NavigationDialogViewModel : NavigationBasePresenter(), DialogNavigationContract {
    final override fun onHidden() {
        // Entries whose screen type is an init-not-interrupted screen are dropped; all others stay
        // queued but the hidden one.
        val list = dialogQueue.value!!.toMutableList()
        // The hidden dialog is the one the queue showed, its head: it leaves the queue.
        list.removeFirstOrNull()
        val filteredList =
            list.filter { !getUserDialogDependencies().isInitNotInterruptedScreen(it.first) }
        dialogQueue.onNext(filteredList)
    }

    /**
     * True holds the dialog back while it heads the queue (the queue's filter, DelegatingHandler
     * 21, passes a head only when this is false). Default holds none back; subclasses override.
     */
    open fun canShowDialog(dialogPair: Pair<ScreenType, Any?>): Boolean {
        return false
    }

    override fun onFirstResume() {
        super.onFirstResume()
        disposables.plusAssign(
            (userStateLazy.value as UserStateHolder).getState().flow.asObservable()
                .subscribeOn(
                    io.reactivex.rxjava3.schedulers.Schedulers.io()
                )
                .distinctUntilChanged()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    InboxCallbackHandler(23, this.view as ThemedActivity),
                    ErrorLogger(Log2.logger, 12),
                    Functions.EMPTY_ACTION
                )
        )
        disposables.plusAssign(
            (languageSourceLazy.value as FeatureFlags).languageObserver
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .distinctUntilChanged()
                // The observer gives the current language first: only a language picked after it recreates the
                // activity, handed on as its code (the activity's languageCode).
                .skip(1)
                .map(LanguageType::code)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    DelegatingHandler(22, this.view as LanguageActivity),
                    ErrorLogger(Log2.logger, 21),
                    Functions.EMPTY_ACTION
                )
        )
        // distinctUntilChanged compares lists by equality. Only the head is mapped, and debounce
        // emits it only after the queue has been quiet for 300 ms, delivered on the main thread.
        disposables.plusAssign(
            dialogQueue.distinctUntilChanged()
                .filter(DelegatingHandler(21, this))
                .map(FirstPairMapper)
                .debounce(300L, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(
                    MultiTypeHandler(17, this),
                    ErrorLogger(Log2.logger, 19),
                    Functions.EMPTY_ACTION
                )
        )
    }

    /**
     * New pairs go after the existing entries, so the head changes only if the queue was empty.
     * Passing no pairs emits an equal list, which distinctUntilChanged then drops.
     */
    final override fun navigateToFirst(vararg navigationPairs: Pair<ScreenType, Any?>) {
        val allValues = dialogQueue.value!!
        val mergedList = ArrayList<Pair<ScreenType, Any?>>(allValues.size + navigationPairs.size)
        mergedList.addAll(allValues)
        mergedList.addAll(navigationPairs)
        dialogQueue.onNext(mergedList.toList())
    }

    final override fun shouldInterceptNavigation(pair: Pair<ScreenType, Any?>): Boolean {
        // Pair equality needs both the screen type and the data to match.
        return dialogQueue.value?.contains(pair) == true
    }

    companion object {
        val
                /**
                 * The default empty list keeps value non-null, which the !! reads rely on.
                 */
                dialogQueue = BehaviorSubject.createDefault<List<Pair<ScreenType, Any?>>>(
            arrayListOf()
        )
    }

    private val
            userStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectedDependency(this, 23))
    private val
            languageSourceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectedDependency(this, 24))

    /** The user dialogs' dependencies, from the app's Koin container (onHidden asks which queued dialogs to drop). */
    fun getUserDialogDependencies(): UserDialogDependencies = koinContext.get(UserDialogDependencies::class.java)
}
