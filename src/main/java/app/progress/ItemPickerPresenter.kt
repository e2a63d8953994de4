/*
 * Drives the item picker. queryRelay starts with an empty query. onFirstResume combines two
 * streams taken from queryRelay with phone-prefix state, maps the result through MultiTaskHandler,
 * and passes it to the fragment through DialogResultConsumer. observeItems separately runs
 * UiStateCallable and passes its result to the fragment through MultiTaskHandler. Both
 * subscriptions send errors to LoggingConsumer and are added to disposables. Both cast getView()
 * to ItemPickerFragment, so that view must be in place.
 */
package app.progress

import app.biometric.prompt.DialogResultConsumer
import app.clicklisteners.UiStateCallable
import app.dispatch6.MultiTaskHandler
import app.navigation4.FragmentCallbacks
import app.phoneprefix.PhonePrefixesSource
import app.phoneprefix.PhonePrefixesUiState
import app.presentation.base.InteractorPresenter
import app.clicklisteners.LoggingConsumer
import bingo.list.PushState
import app.ui4.ComposeUiUtils
import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.u0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import itempicker.mapper.ItemPickerStateMapper
import logging.Log2

class ItemPickerPresenter(val argsData: ItemPickerArgsData, val mapper: ItemPickerStateMapper, val phonePrefixesInteractor: PhonePrefixesSource) : InteractorPresenter<Any>(), FragmentCallbacks, PushState, ItemPickerService {
    val queryRelay = Cr.b_2.w("")

    override fun onFirstResume() {
        val firstQuery = u0_2(queryRelay, 1)
        val queryChanges = u0_2(queryRelay, 0)
        val queries = gr.k_2.h(firstQuery, J_2.m(queryChanges))
        // Prefix data is requested only for PHONE_PREFIX and the four REMOTE_ country types. Any
        // other picker type gets a default PhonePrefixesUiState without calling the interactor.
        val phonePrefixes = if (ComposeUiUtils.containsAny(argsData.pickerType, ItemPickerType.PHONE_PREFIX, ItemPickerType.REMOTE_CITIZENSHIP, ItemPickerType.REMOTE_COUNTRY_OF_BIRTH, ItemPickerType.REMOTE_ISSUING_COUNTRY, ItemPickerType.REMOTE_COUNTRY_OF_RESIDENCE)) {
            val phonePrefixesWithFlags = phonePrefixesInteractor.getPhonePrefixesWithFlags().map { PhonePrefixesUiState(it) }
            gr.k_2.h(gr.k_2.n(PhonePrefixesUiState()), phonePrefixesWithFlags)
        } else {
            J_2.G(PhonePrefixesUiState())
        }
        val combined = gr.k_2.f(queries, phonePrefixes, wr.a_2.b)
        // subscribeOn sets where the combined upstream is subscribed, and observeOn sets where
        // results reach the fragment.
        val uiStates = W_2(combined.subscribeOn(Br.f_2.c), MultiTaskHandler(28, this), 0).observeOn(fr.b_2.a())
        val subscribe = mr.g_2(DialogResultConsumer(2, this.getView() as ItemPickerFragment), LoggingConsumer(Log2, 9), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        uiStates.subscribe(subscribe)
        disposables.add(subscribe)
    }

    override fun observeItems() {
        val itemsCallable = UiStateCallable(22, this)
        // Same pattern as onFirstResume: the callable is subscribed on the same scheduler as the
        // combined stream.
        val itemsSource = s0_2<Any>(2, itemsCallable).subscribeOn(Br.f_2.c)
        val itemsConsumer = MultiTaskHandler(29, getView() as ItemPickerFragment)
        val errorConsumer = LoggingConsumer(Log2, 12)
        val subscribe = v0_2(itemsConsumer, 4, errorConsumer)
        itemsSource.subscribe(subscribe)
        disposables.add(subscribe)
    }
}
