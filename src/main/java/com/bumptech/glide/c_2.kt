package com.bumptech.glide

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import app.text.spans.ClickableTextSpan
import app.text.spans.SpannablePart
import com.norrivia.core.spannable.LinkSpan
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.shareIn
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import timber.log.Timber
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import java.util.Collections

// Shared helpers of the app: view-binding lookups, shared flows, styled-text building and Koin lookups.
// Also the base of the design-system alert messages (message.BasicMessage, message.StyledMessage), built with a kind.
open class c_2 private constructor() {

    protected constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this()

    companion object {
        /** The store of the push tag hits not sent yet (ConnectionManager's first callback). */
        @JvmStatic
        fun J(sender: Any?, type: ie.imobile.extremepush.network.HitStrategy.Type, maxSize: Int): app.push.ListCallback =
            app.push.HitStore(type, maxSize)

        /** The store of the push impression hits not sent yet (ConnectionManager's second callback). */
        @JvmStatic
        fun H(sender: Any?, type: ie.imobile.extremepush.network.HitStrategy.Type, maxSize: Int): app.push.ListCallback =
            app.push.HitStore(type, maxSize)


        /** The one Alpha8 bitmap, its canvas and draw scope that AlertTileUtilsKt.renderToImageBitmap draws into and reuses. */
        @JvmField
        var cachedPainter: androidx.compose.ui.graphics.ImageBitmap? = null

        @JvmField
        var cachedCanvas: androidx.compose.ui.graphics.Canvas? = null

        @JvmField
        var cachedDrawScope: androidx.compose.ui.graphics.drawscope.CanvasDrawScope? = null

        /**
         * Whether the eligibility data bars [type]: bank transfer, betshop (cash) and online
         * deposits each need their flag; other types are never barred.
         */
        @JvmStatic
        fun isRestricted(data: DepositEligibilityData, type: MoneyTransferType): Boolean = when (type) {
            MoneyTransferType.DEPOSIT_BANK_TRANSFER -> !data.bankTransferDepositEligible
            MoneyTransferType.DEPOSIT_OBNETIA -> !data.cashDepositEligible
            MoneyTransferType.DEPOSIT_ONLINE -> !data.onlineDepositEligible
            else -> false
        }

        /** Session store limit read from the push settings. */
        @JvmField
        var f: Int = 0

        /**
         * Loads the app's loading animation into the view and loops it; a non-null color tints every layer of it.
         */
        @JvmStatic
        fun M(view: com.airbnb.lottie.LottieAnimationView, color: Int?) {
            // The composition loads in the background; the handler sets, loops and tints it.
            val task = com.airbnb.lottie.LottieCompositionFactory.fromRawRes(view.context, app.R.raw.norrivia_loading)
            task.addListener(app.ui.handlers.LottieResultHandler(view, color, task))
        }

        /** Finds the child view with the given id under rootView, skipping rootView itself; null if there is none. */
        @JvmStatic
        fun <T : View> E(rootView: View, id: Int): T? {
            if (rootView !is ViewGroup) {
                return null
            }
            for (i in 0 until rootView.childCount) {
                val found = rootView.getChildAt(i).findViewById<T>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /** A shared flow that keeps the latest value for new collectors; tryEmit never fails. */
        @JvmStatic
        fun <T> N(): MutableSharedFlow<T> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)

        /** Callers always receive a stream: null becomes an empty flow. */
        @JvmStatic
        fun <T> O(flow: Flow<T>?): Flow<T> = flow ?: emptyFlow()

        /**
         * Shares flow on a background scope while it has subscribers, replaying the latest value.
         * Mask bit 1 replaces timeout with 1000 ms.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> b0(flow: Flow<T>, timeout: Long = 0L, mask: Int = 3): SharedFlow<T> {
            val stopTimeout = if (mask and 1 != 0) 1000L else timeout
            return flow.shareIn(backgroundScope(), SharingStarted.WhileSubscribed(stopTimeout, 0L), 1)
        }

        /** Shares flow on a background scope from the start, replaying the latest value. */
        @JvmStatic
        fun <T> c0(flow: Flow<T>): SharedFlow<T> =
            flow.shareIn(backgroundScope(), SharingStarted.Eagerly, 1)

        private fun backgroundScope(): CoroutineScope =
            CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Timber.e(e) })

        /** An immutable copy: empty, a single element, or an unmodifiable list, so later changes to the input do not show through. */
        @JvmStatic
        fun <T> f0(list: List<T>): List<T> = when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(list.first())
            else -> Collections.unmodifiableList(ArrayList(list))
        }

        /** Only the first clickable span in the text receives the action. Text without one is left as is. */
        @JvmStatic
        fun i0(spannable: Spannable, action: () -> Unit) {
            val span = spannable.getSpans(0, spannable.length, ClickableTextSpan::class.java).firstOrNull()
            if (span != null) {
                span.clickListener = action
            }
        }

        /** Each pair's action goes to the clickable span with that key; unknown keys are ignored, and a key given twice ends with its last action. */
        @JvmStatic
        fun j0(spannable: Spannable, vararg pairs: Pair<String, () -> Unit>) {
            val spans = spannable.getSpans(0, spannable.length, ClickableTextSpan::class.java)
            for ((key, action) in pairs) {
                val match = spans.firstOrNull { it.text == key }
                if (match != null) {
                    match.clickListener = action
                }
            }
        }

        /** Every link span gets its own click handler, which passes that span's url to action. */
        @JvmStatic
        fun k0(spannable: Spannable, action: (String) -> Unit) {
            for (span in spannable.getSpans(0, spannable.length, LinkSpan::class.java)) {
                span.onClick = { action(span.url) }
            }
        }

        /** Styles each part where its text is first found in builder; a part whose text is not there is skipped. */
        @JvmStatic
        fun l0(builder: SpannableStringBuilder, vararg parts: SpannablePart) {
            for (part in parts) {
                val start = builder.indexOf(part.text.toString())
                if (start == -1) {
                    continue
                }
                val spans = ArrayList<Any>()
                val color = part.textColor
                if (color != null) {
                    spans.add(ForegroundColorSpan(color))
                }
                val size = part.textSize
                if (size != null) {
                    spans.add(AbsoluteSizeSpan(size))
                }
                val typeface = part.typeface
                if (typeface != null && android.os.Build.VERSION.SDK_INT >= 28) {
                    spans.add(android.text.style.TypefaceSpan(typeface))
                }
                val url = part.linkUrl
                // A link span needs both url and color; color alone still gives a ForegroundColorSpan.
                if (url != null && color != null) {
                    spans.add(LinkSpan(url, color))
                }
                if (part.clickableId != null || part.clickListener != null || part.longClickListener != null) {
                    spans.add(ClickableTextSpan(color, part.clickableId, part.clickListener, part.longClickListener))
                }
                for (span in spans) {
                    builder.setSpan(span, start, start + part.text.length, 0)
                }
            }
        }

        /** The Android Context from Koin; a scope without one fails with a hint to androidContext(). */
        @JvmStatic
        fun m(scope: Scope): Context {
            try {
                return scope.get(Context::class, null, null)
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
                )
            }
        }

        @JvmStatic
        fun n(builder: SpannableStringBuilder) {
            builder.append("\n")
        }

        @JvmStatic
        fun o(builder: SpannableStringBuilder) {
            builder.append(" ")
        }

        /** Spans cover only the text appended here, exclusive at both edges. */
        @JvmStatic
        fun p(builder: SpannableStringBuilder, text: CharSequence?, vararg spans: Any) {
            val start = builder.length
            builder.append(text)
            for (span in spans) {
                builder.setSpan(span, start, builder.length, 33)
            }
        }

        @JvmStatic
        fun q(builder: SpannableStringBuilder) {
            builder.append("\n\n")
        }
    }
}
