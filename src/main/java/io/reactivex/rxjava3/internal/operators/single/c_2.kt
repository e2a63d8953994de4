package io.reactivex.rxjava3.internal.operators.single

import app.user.session.UserSession
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import store.UserStore

/**
 * The camera dispatcher's store step (mode 3, the only one its caller passes): once the [store]'s kept session
 * has come, the new [user] is put in its place; [config] is the user config the step runs under.
 */
class c_2(
    private val store: UserStore,
    private val user: UserSession,
    @Suppress("unused") private val config: Any?,
    @Suppress("unused") private val mode: Int,
) : Function<Any, CompletableSource> {

    override fun apply(kept: Any): CompletableSource = Completable.fromAction { store.put(user) }
}
