package com.launchdarkly.sdk.android

import android.content.Context
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.header.DsGlobalHeaderScope
import app.designsystem.header.GlobalHeaderLabelUiState
import icon.HeaderIcon
import android.os.Bundle
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.navigation3.Navigator
import app.navigation3.StackTransition
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors

/** The app's small Rx, bundle and file helpers. */
object J_2 {

    /** Quiet time after the last text change before a query is passed on. */
    private const val TEXT_DEBOUNCE_MS = 300L

    /** The source as shared state: subscribers get the latest item, one upstream subscription while observed. */
    @JvmStatic
    fun <T : Any> C(source: ObservableSource<T>): Observable<T> = Observable.wrap(source).replay(1).refCount()

    /** The part of [coordinates]' layout that shows in the window, in its own coordinates. */
    @JvmStatic
    fun I(coordinates: androidx.compose.ui.layout.LayoutCoordinates): androidx.compose.ui.geometry.Rect {
        val bounds = coordinates.boundsInWindow()
        return androidx.compose.ui.geometry.Rect(coordinates.windowToLocal(bounds.topLeft), coordinates.windowToLocal(bounds.bottomRight))
    }

    /** Whether the packed position (x's bits high, y's bits low) lies in [rect], edges included. */
    @JvmStatic
    fun k(rect: androidx.compose.ui.geometry.Rect, position: Long): Boolean {
        val x = Float.fromBits((position ushr 32).toInt())
        val y = Float.fromBits(position.toInt())
        return x in rect.left..rect.right && y in rect.top..rect.bottom
    }

    /** Text changes passed on once typing pauses. */
    @JvmStatic
    fun <T : Any> m(changes: ObservableSource<T>): Observable<T> =
        Observable.wrap(changes).debounce(TEXT_DEBOUNCE_MS, TimeUnit.MILLISECONDS)

    /** An observable of the one value. */
    @JvmStatic
    fun <T : Any> G(value: T): Observable<T> = Observable.just(value)

    /** A bundle of the pairs. */
    @JvmStatic
    fun g(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** The file of the named preferences data store. */
    @JvmStatic
    fun w(context: Context, name: String): File =
        File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")

    /** The single's outcome as a result: its value as [Success], its error as [Failure]. */
    @JvmStatic
    fun <T : Any> H(single: Single<T>): Single<BingoProvider<T>> =
        single.map { BingoProvider<T>(Success(it)) }.onErrorReturn { BingoProvider(Failure(it)) }

    /** Runs the completable, ignoring its result. */
    @JvmStatic
    fun q(completable: Completable): Disposable = completable.subscribe()

    /** Runs the single, ignoring its result. */
    @JvmStatic
    fun r(single: Single<*>): Disposable = single.subscribe()

    /** Subscribes to the observable, ignoring its items. */
    @JvmStatic
    fun D(observable: Observable<*>): Disposable = observable.subscribe()

    /**
     * [text] with each of [styledParts] put back, spans included, where its plain text first
     * appears, and each of [wholeTextSpans] over the whole text.
     */
    @JvmStatic
    fun f(text: CharSequence, styledParts: List<Any>, wholeTextSpans: List<Any>): android.text.SpannedString {
        val builder = android.text.SpannableStringBuilder(text)
        for (part in styledParts) {
            val styled = part as? CharSequence ?: continue
            val start = builder.indexOf(styled.toString())
            if (start >= 0) {
                builder.replace(start, start + styled.length, styled)
            }
        }
        for (span in wholeTextSpans) {
            builder.setSpan(span, 0, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return android.text.SpannedString(builder)
    }

    /** Throws unless called on the main thread; capture callbacks are delivered there. */
    @JvmStatic
    fun j() {
        check(android.os.Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
    }

    /** The stack's slide transition; the first screen of an empty stack shows without animation. */
    @JvmStatic
    fun o(navigator: Navigator): (FragmentTransaction, Fragment) -> Unit = StackTransition(navigator, false)

    /** The global header's label slot: the label's icon (when it has one) and its text, in one row. */
    @Composable
    fun b(scope: DsGlobalHeaderScope, label: GlobalHeaderLabelUiState, modifier: Modifier = Modifier) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            label.icon?.let { HeaderIcon(it) }
            BasicText(label.label, style = TextStyle(LocalAppColors.current.textPrimary))
        }
    }

    /**
     * The lattice decomposition's rounded coefficient: k times the scale [g], shifted down [bits] bits and rounded
     * to the nearest integer (the bit just below the shift rounds up), with g's sign.
     */
    @JvmStatic
    fun h(k: BigInteger, g: BigInteger, bits: Int): BigInteger {
        var b = k.multiply(g.abs())
        val roundUp = b.testBit(bits - 1)
        b = b.shiftRight(bits)
        if (roundUp) {
            b = b.add(BigInteger.ONE)
        }
        return if (g.signum() < 0) b.negate() else b
    }
}
