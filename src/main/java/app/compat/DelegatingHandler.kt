/*
 * Routes several unrelated callback interfaces through one object. The kind field picks the branch
 * in accept and apply, and first and second hold the collaborators each branch casts them to. A
 * kind that does not match the stored objects fails with a ClassCastException only when the
 * callback fires. The action-mode constructor stores kind 0, with the wrapped callback in first
 * and the delegate in second. The table constructor stores kind 9, with the emitter in second.
 */
package app.compat

import account.UserAccount
import actionmode.ActionModeCallback
import actionmode.SupportActionMode
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.MenuItem
import backend.BackendContextFactory
import backend.BackendRegistry
import com.norrivia.common.view.CheckedListener
import com.norrivia.core.theme.ThemeType
import com.norrivia.link.appsflyer.ShareLinkGenerator
import com.norrivia.link.share.ShareItemData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.feature.oldraf.model.ReferAFriendGlobalType
import com.norrivia.user.feature.oldraf.model.ReferAFriendSourceType
import io.reactivex.rxjava3.disposables.Disposable
import com.bumptech.glide.util.pool.FactoryPools
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import holders.StatusHolder
import holders.ValueHolder
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.observable.j_2
import java.util.concurrent.atomic.AtomicReference
import menu.ActionMenu
import provider.InstanceProvider
import raf.ReferralConfig
import io.reactivex.rxjava3.core.CompletableObserver
import reactive.Observable
import referral.ReferralInteractor
import referralmodel.ReferralScreenState
import registrationextras.RegistrationExtras
import registrationform.CheckboxBinding
import registrationitems.TextCheckboxItem
import room.RoomSignals
import rx.withSchedulers
import saveable.SaveScope
import app.theme3.ThemeController
import app.theme3.ThemeResolver
import app.consent.UserRepository
import usersession.buildSessionUser
import usersession.updateSession
import viewcompat.InsetsHelper
import viewcompat.ViewCompatHelper

class DelegatingHandler(
    @JvmField val first: Any?,
    @JvmField var kind: Int,
    @JvmField val second: Any?,
) : ActionModeCallback, Consumer<Any?>, Function<Any?, Any?>, CompletableObserver, CheckedListener, FactoryPools.Factory<Any> {

    constructor(delegate: CompatDelegateImpl, callback: ActionModeCallback) : this(callback, 0, delegate)

    constructor(tables: Array<String>, emitter: j_2) : this(tables, 9, emitter)

    /**
     * The changed table names are ignored and every change pushes the same signal, so downstream
     * learns only that something changed, not which tables.
     */
    fun notifyTables(tables: Set<String>) {
        (second as j_2).onNext(RoomSignals.SIGNAL)
    }

    override fun accept(result: Any?) {
        // Only kinds 1 and 5 have their own branches; every other kind, including 0 and 9, takes
        // the theme branch.
        when (kind) {
            1 -> {
                val details = result as UserDetails
                val userRepository = first as UserRepository
                // The session user is rebuilt from the account settings held in second plus the
                // fresh details, and both are written in one update.
                userRepository.sessionState.updateSession(
                    user = buildSessionUser((second as UserAccount).settings(), details),
                    details = details,
                )
            }
            5 -> {
                val link = result as String
                val generator = first as ShareLinkGenerator
                // The link is cached under its share item before it is emitted, so a subscriber
                // reacting to the emission can already find it in links.
                generator.links.put(second as ShareItemData, link)
                generator.linkSubject.onNext(link)
            }
            else -> {
                val isDark = (second as ThemeController).themeTypeState.value == ThemeType.DARK
                val resolver = first as ThemeResolver
                // dark and light theme style resources
                val style = if (isDark) 2132017771 else 2132017772
                // Each call wraps the resolver's context afresh, replacing any earlier themed
                // context rather than wrapping it again.
                resolver.themedContext = ContextThemeWrapper(resolver.context, style)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            // Example: a triple ("tok", extras, holder) yields a copy of the stored registration
            // data with registrationToken "tok" and both extras set, while second itself is
            // unchanged.
            2 -> {
                val triple = value as Triple<*, *, *>
                val token = triple.first as String
                val extras = triple.second as RegistrationExtras
                val holder = triple.third as ValueHolder
                val userRepository = first as UserRepository
                val api = userRepository.registrationApi
                val registrationData = (second as UserRegistrationData).copy(
                    registrationToken = token,
                    firstExtra = extras.firstValue,
                    secondExtra = extras.secondValue,
                )
                val code = holder.value() as String?
                val originalData = second as UserRegistrationData
                // The copy goes to the API, but completeRegistration receives the original data
                // without the token or extras; onRegistered sees the completed result before the
                // subscriber does.
                return api.register(registrationData, code)
                    .withSchedulers()
                    .flatMap { userRepository.completeRegistration(originalData, it) }
                    .doOnSuccess { userRepository.onRegistered(it) }
            }
            else -> {
                val triple = value as Triple<*, *, *>
                val account = triple.first as UserAccount
                val statusHolder = triple.second as StatusHolder
                val config = triple.third as ReferralConfig
                val sourceType = second as ReferAFriendSourceType
                val observable: Observable<*>
                // The availability request runs only for MIX configs with a user id. Its emitted
                // value is discarded, and each emission maps to a state with the current status;
                // otherwise the state is emitted once with a null status.
                if (config.globalType == ReferAFriendGlobalType.MIX && account.userId() != null) {
                    val repository = (first as ReferralInteractor).referralRepository
                    val userId = account.userId()!!
                    observable = repository.isReferralAvailable(userId)
                        .map { ReferralScreenState(account, config, statusHolder.status(), sourceType) }
                } else {
                    com.google.crypto.tink.shaded.protobuf.U_2.B(statusHolder.status())
                    observable = Observable.just(ReferralScreenState(account, config, null, sourceType))
                }
                return observable
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSubscribe(d: Disposable) {
        // The subscription handle goes into the reference shared through first, replacing the one
        // held there.
        DisposableHelper.replace(first as AtomicReference<Disposable>, d)
    }

    override fun onComplete() {
        (second as CompletableObserver).onComplete()
    }

    override fun onError(e: Throwable) {
        (second as CompletableObserver).onError(e)
    }

    /*MENUS*/
    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        return (first as ActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Treats first as a two-argument function and passes the scope and value through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(scope: SaveScope, value: Any?): Any? = (first as (SaveScope, Any?) -> Any?).invoke(scope, value)

    override fun onDestroyActionMode(mode: SupportActionMode) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = second as CompatDelegateImpl
        // A popup show still posted to the decor view is removed so it cannot run after the mode
        // ends.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Any running fade is cancelled before a new fade to transparent starts, and the new
            // animator is stored so a later call can cancel it.
            delegate.fadeAnim?.cancel()
            val fadeAnim = ViewCompatHelper.animate(delegate.actionModeView)
            fadeAnim.alpha(0.0f)
            delegate.fadeAnim = fadeAnim
            fadeAnim.setListener(FadeOutListener(2, this))
        }
        // The app callback gets the finished mode before the field is cleared; swapping these
        // steps would pass null.
        delegate.appCompatCallback?.onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        InsetsHelper.requestApplyInsets(delegate.subDecor)
        delegate.updateBackInvokedCallbackState()
    }

    override fun onPrepareActionMode(mode: SupportActionMode, menu: ActionMenu): Boolean {
        // Insets are requested on every prepare, before the wrapped callback updates the menu.
        InsetsHelper.requestApplyInsets((second as CompatDelegateImpl).subDecor)
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun onCreateActionMode(mode: SupportActionMode, menu: ActionMenu): Boolean {
        return (first as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    override fun get(): Any {
        // Each call resolves both providers and builds a new registry; nothing is cached.
        val context = (first as InstanceProvider<*>).get() as Context
        val contextFactory = (second as InstanceProvider<*>).get()
        return BackendRegistry(context, contextFactory as BackendContextFactory)
    }

    override fun onCheckedChanged(checked: Boolean) {
        val listener = (first as CheckboxBinding).listener
        val type = (second as TextCheckboxItem).type
        listener.onTextCheckboxChanged(type, checked)
    }
}
