@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.bumptech.glide

import android.text.Spannable
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.text.AnnotatedString
import app.events.PhoneVerificationUiState
import app.text.spans.ClickableTextSpan
import app.text.spans.SpannablePart
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import geometry.Bounds
import okhttp3.HttpUrl
import org.joda.time.Chronology
import org.joda.time.DateTimeField
import org.joda.time.DateTimeFieldType
import org.joda.time.base.BasePartial
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// The calls c_2 (SharedUtils.kt) makes by the short names of the shrunk code, on the library classes they stand for.

/** Closes a group: the node itself when [isNode], else a replaceable group. */
internal fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceableGroup()
}

internal fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

internal fun Composer.changedInt(value: Int): Boolean = changed(value)

internal fun Composer.isSkipping(): Boolean = skipping

internal fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** The block a restart scope reruns on recomposition; only set. */
internal var ScopeUpdateScope.block: Function2<Composer, Int, Unit>?
    get() = null
    set(value) {
        if (value != null) updateScope(value)
    }

internal fun FocusTargetNode.focusState(): FocusStateImpl = focusState

/** The layout node a coordinator lays out. */
internal val NodeCoordinator.i: LayoutNode get() = layoutNode

/** Whether the layout node is placed. */
internal fun LayoutNode.D(): Boolean = isPlaced

/** Whether the layout node is attached. */
internal fun LayoutNode.C(): Boolean = isAttached

/** The bounding box of [other] in these coordinates. */
internal fun LayoutCoordinates.j(other: LayoutCoordinates, clipBounds: Boolean): Bounds =
    localBoundingBoxOf(other, clipBounds).let { Bounds(it.left, it.top, it.right, it.bottom) }

/** A localized text's plain string. */
internal val AnnotatedString.a: String get() = text

internal val PhoneVerificationUiState.code: String get() = enteredCode

internal val PhoneVerificationUiState.isSubmitLoading: Boolean get() = verifyButtonLoading

internal val PhoneVerificationUiState.isSubmitDisabled: Boolean get() = !verifyButtonEnabled

internal val PhoneVerificationUiState.footerText: AnnotatedString get() = footer

/** The saver of a screen's scroll state. */
internal val ScrollState.Companion.SAVER: Saver<ScrollState, *> get() = Saver

internal val SpannablePart.color: Int? get() = textColor

internal val SpannablePart.size: Int? get() = textSize

internal val SpannablePart.url: String? get() = linkUrl

internal val SpannablePart.key: String? get() = clickableId

internal val SpannablePart.action: (() -> Unit)? get() = clickListener

internal val SpannablePart.secondaryAction: (() -> Unit)? get() = longClickListener

internal val ClickableTextSpan.key: String? get() = text

internal var ClickableTextSpan.action: (() -> Unit)?
    get() = clickListener
    set(value) {
        clickListener = value
    }

internal fun LottieTask<LottieComposition>.b(listener: LottieListener<LottieComposition>): LottieTask<LottieComposition> =
    addListener(listener)

internal fun Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): Any? =
    get(clazz, qualifier, parameters)

/** Parses [input] against [base] into this builder. */
internal fun HttpUrl.Builder.parse(base: HttpUrl?, input: String): HttpUrl.Builder = parse(base, input)

/** Adds the path segment input[pos, limit) (a trailing slash adds an empty one); "." is skipped and ".." goes up. */
internal fun HttpUrl.Builder.pushSegment(pos: Int, limit: Int, input: String, addTrailingSlash: Boolean, alreadyEncoded: Boolean) {
    val segment = input.substring(pos, limit)
    when (segment) {
        ".", "%2e", "%2E" -> Unit
        "..", "%2e.", "%2E.", ".%2e", ".%2E", "%2e%2e", "%2E%2E", "%2e%2E", "%2E%2e" -> {
            val segments = encodedPathSegments
            if (segments.size > 1 || segments.firstOrNull()?.isNotEmpty() == true) segments.removeAt(segments.size - 1)
        }
        else -> if (alreadyEncoded) addEncodedPathSegment(segment) else addPathSegment(segment)
    }
    if (addTrailingSlash) addPathSegment("")
}

internal fun BasePartial.fieldType(index: Int): DateTimeFieldType = getFieldType(index)

internal fun DateTimeFieldType.fieldFor(chronology: Chronology): DateTimeField = getField(chronology)

internal fun DateTimeField.valueAt(millis: Long): Int = get(millis)

/** The spans of [type] in the text. */
internal fun Spannable.spansOf(type: Class<*>): Array<*> = getSpans(0, length, type)

/** Opens a replaceable group under [key]. */
internal fun Composer.startReplaceGroup(key: Int) {
    startReplaceableGroup(key)
}
