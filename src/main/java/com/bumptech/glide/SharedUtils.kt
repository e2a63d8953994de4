/*
 * Gathers unrelated helpers as statics in the companion of an abstract time converter. They cover
 * Parcel readers for fields that each start with a header int, composables that drive a
 * GroupComposer by hand, depth-first searches of the focus node tree, span builders for
 * SpannableStringBuilder, and small collection, flow, reflection and file utilities. Every
 * header-based parcel reader asks Y for the field size first, and the variable-length readers then
 * seek to start plus size so the next header is read from the right place. Most composables
 * compute dirty bits from changed, skip when nothing they track has changed, and otherwise emit
 * their children. Those that open a restart group end it by storing a block that re-invokes them
 * with the original arguments. The instance methods read partial time fields at the current clock
 * time in the ISO chronology.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.bumptech.glide

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UpdateAppearance
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.bumptech.glide.module.GlideModule
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material.C1_2
import androidx.compose.material.O0_2
import androidx.compose.material.f0_2
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.n
import compose.locals.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import actions.ActionInvoker
import animation.LottieLoadListener
import apiclient.ClientHandle
import apiclient.ConnectionListener
import apiclient.FailureListener
import buttonstate.ButtonModel
import callbacks.ActionLambda
import callbacks.ContentLambda
import callbacks.InvokeCallback
import clicktext.ClickableTexts
import clientconfig.ClientConfig
import clip.Clips
import collections.ArrayFunctions
import collections.EmptyListHolder
import collections.Iterables
import collections.Maps
import com.airbnb.lottie.B_2
import com.airbnb.lottie.LottieAnimationView
import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.core.spannable.LinkSpan
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType
import composable.ComposableLambdas
import coroutines.DispatcherSet
import coroutines.HandlerKey
import coroutines.Scopes
import injection.DependencyScope
import drawing.DrawHolder
import flow.DataStream
import flow.Flows
import flow.MutableEvents
import flow.SharedEvents
import flow.StartPolicies
import flow.WhileSubscribedPolicy
import flowutil.EmptyFlow
import focus.FocusTarget
import geometry.Bounds
import graphics.BitmapHolder
import graphics.PathHolder
import graphics.RectShape
import handlers.LoggingHandler
import helpers.ComposeHelpers
import hits.HitHandler
import hits.HitLogFile
import hits.HitQueue
import hits.HitSender
import hits.HitUploader
import holders.IndexedHolder
import httpurl.Url
import httpurl.UrlBuilder
import hub.HubContent
import hub.HubEmpty
import hub.HubUiState
import hubrestart.HubRestart
import icons.IconItem
import icons.IconSource
import ie.imobile.extremepush.network.HitStrategy
import image.RemoteImages
import inputs.TextInputs
import interop.AndroidViews
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.net.URI
import java.util.Collections
import java.util.TreeMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.jvm.internal.I_2
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContentPadding
import linkclick.TextClickHandler
import localization.Localizer
import logging.AppLog
import logs.PushLog
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierNode
import modifier.UiModifier
import org.joda.time.DateTime
import org.joda.time.chrono.BaseChronology
import org.joda.time.chrono.ISOChronology
import paragraph.TextAlignValue
import primarybutton.PrimaryButtons
import props.PropertyAccess
import props.PropertyBag
import restart.ModifierRestart
import restart.ScreenRestart
import common.result.Failure
import result.Outcome
import common.result.Success
import runtime.GroupComposer
import runtime.NodeApplier
import runtime.NodeUpdates
import runtime.SkippableUpdate
import runtime.Slots
import safeparcel.ParcelParseException
import scaffold.TopBarContent
import screenrestart.ScaffoldRestart
import shape.RoundedShapes
import spans.ActionSpan
import spans.FontSpan
import spans.StyledPart
import state.ScreenState
import state.ScreenStateFactory
import strings.StringConcat
import submit.ViewModelAction
import support.Helpers
import textui.TextTransform
import textui.InputState
import textui.Weights
import textfield.FieldEffect
import textfield.FieldState
import theme.AppTheme
import timebase.PartialValues
import timebase.TimeChronology
import timeconvert.TimeConverter
import timepartial.BasePartialFields
import toolbar.ToolbarUiState
import topbar.TopBars
import updates.ViewUpdater
import urlutil.UrlUtils
import vector.NodeVector
import phoneverification.PhoneVerificationViewModel
import app.events.PhoneVerificationUiState
import web.EmbeddedViewState
import web.WebPageState
import web.WebScreenUiState
import webbind.WebViewBinder
import webviews.ViewFactories
import webviews.WebViewRestart

/**
 * Converter base whose time conversion always works from the system clock and the ISO chronology,
 * while building a client is left to subclasses through s. toString reads a and formats the
 * converter specially when a is 16.
 */
abstract class c_2(@JvmField val a: Int) : TimeConverter {

    companion object {
        const val b = 0

        @JvmField
        var c = false

        @JvmField
        var d = 0L

        @JvmField
        var e = false

        @JvmField
        var f = 0

        @JvmField
        var g: WeakReference<*>? = null

        @JvmField
        var h: BitmapHolder? = null

        @JvmField
        var i: PathHolder? = null

        @JvmField
        var j: DrawHolder? = null

        /**
         * Checks that reading an object stopped exactly at the end offset h0 returned. A position
         * short of end (fields left unread) and one past it (a reader went too far) both throw
         * ParcelParseException, with end put into the message through a_2.i.
         */
        @JvmStatic
        fun A(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                throw ParcelParseException(org.bouncycastle.crypto.engines.a_2.i(end, "Overread allowed size end="), parcel)
            }
        }

        /**
         * Returns a new list of the non-null elements in their original order, sized up front as
         * if none were null. For example [x, null, y] gives [x, y], and an empty or all-null input
         * gives an empty list.
         */
        @JvmStatic
        fun B(list: List<*>): ArrayList<Any> {
            val result = ArrayList<Any>(list.size)
            val size = list.size
            for (index in 0 until size) {
                val element = list[index]
                if (element != null) {
                    result.add(element)
                }
            }
            return result
        }

        /**
         * Joins the elements into one string with an empty prefix and suffix. Bit 1 of mask
         * replaces the separator with ", " and bit 0x20 discards the transform. CharSequence and
         * null elements are appended directly (null becomes "null" through StringBuilder), Char
         * elements as one character, and anything else through toString. Example: [1, "a", null]
         * with mask 0x21 gives "1, a, null".
         */
        @JvmStatic
        fun C(list: List<*>, separatorArg: String?, transformArg: TextTransform?, mask: Int): String {
            var separator = separatorArg
            var transform = transformArg
            if (mask and 1 != 0) {
                separator = ", "
            }
            if (mask and 0x20 != 0) {
                transform = null
            }
            val builder = StringBuilder()
            builder.append("")
            val size = list.size
            var count = 0
            for (index in 0 until size) {
                val element = list[index]
                // The separator is written before every element but the first, so a single element
                // yields no separator and an empty list yields "".
                count++
                if (count > 1) {
                    builder.append(separator)
                }
                if (transform != null) {
                    U_2.B(element)
                    throw NullPointerException()
                }
                if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        // Depth-first search for the focused node below this target.
        @JvmStatic
        fun D(target: FocusTarget): FocusTarget? {
            // Active and Captured targets are themselves the answer; an ActiveParent has its focus
            // somewhere below and is searched; an Inactive target yields null.
            return when (target.focusState()) {
                FocusStateImpl.Active, FocusStateImpl.Captured -> target
                FocusStateImpl.ActiveParent -> {
                    val node = target.node
                    if (!node.isAttached) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    // branches is a stack of subtrees still to visit, starting with the node's
                    // first child; when the node has no child, g_2.b(branches, node) fills it
                    // instead.
                    val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                    val child = node.child
                    if (child == null) {
                        g_2.b(branches, node)
                    } else {
                        branches.add(child)
                    }
                    while (branches.isNotEmpty()) {
                        // Popping from the end makes the walk depth-first. A subtree whose
                        // aggregateChildKindSet lacks bit 0x400 is not walked node by node here;
                        // it is handed back to g_2.b.
                        val popped = branches.removeAt(branches.size - 1) as ModifierNode
                        if (popped.aggregateChildKindSet and 0x400 == 0) {
                            g_2.b(branches, popped)
                            continue
                        }
                        var current: ModifierNode? = popped
                        // Walks down the child chain to the first node whose own kindSet has bit
                        // 0x400. Only that node and its delegates are examined before the break
                        // returns control to the branches stack.
                        while (current != null) {
                            if (current.kindSet and 0x400 != 0) {
                                var stack: NodeVector? = null
                                while (current != null) {
                                    if (current is FocusTarget) {
                                        // A nested target is searched recursively, so the answer
                                        // is the deepest Active or Captured target along the first
                                        // path that finds one.
                                        val found = D(current)
                                        if (found != null) {
                                            return found
                                        }
                                    } else if (current.kindSet and 0x400 != 0 && current is n) {
                                        // For a delegating node, its delegate chain is scanned for
                                        // bit 0x400. The first match replaces current directly; at
                                        // a second match, current and then every further match go
                                        // onto stack. Example: delegates X and Z match, Y does
                                        // not. X becomes current; at Z both X and Z are pushed and
                                        // current becomes null, so g_2.f(stack) chooses what to
                                        // visit next.
                                        var delegate = current.o
                                        var count = 0
                                        while (delegate != null) {
                                            if (delegate.kindSet and 0x400 != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // With exactly one matching delegate, the loop re-examines
                                        // it at once without touching stack.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // g_2.f supplies the next node from stack, and the inner loop
                                    // ends when it yields null.
                                    current = g_2.f(stack)
                                }
                                break
                            }
                            current = current.child
                        }
                    }
                    // Reached when no descendant target is focused even though this target
                    // reported ActiveParent.
                    null
                }
                FocusStateImpl.Inactive -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Searches only below view. Each direct child, and through findViewById its own subtree,
         * is tried in child order and the first hit wins. view itself is never matched, so a view
         * that is not a ViewGroup returns null even if its own id equals id.
         */
        @JvmStatic
        fun <T : View> E(view: View, id: Int): T? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<T>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /**
         * Bounds of the target's coordinator as j computes them against the coordinator r_2.g
         * returns, with false as the flag. A target that has no coordinator yet gets Bounds.ZERO
         * instead of an exception.
         */
        @JvmStatic
        fun F(target: FocusTarget): Bounds {
            val coordinator = target.coordinator
            return if (coordinator != null) r_2.g(coordinator).j(coordinator, false) else Bounds.ZERO
        }

        // Returns the first attached child focus target that holds focus.
        @JvmStatic
        fun G(target: FocusTarget): FocusTarget? {
            val node = target.node
            val attached = node.isAttached
            // An unattached target has no children to visit, so null is returned before any
            // traversal starts.
            if (!attached) {
                return null
            }
            if (!attached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
            val child = node.child
            if (child == null) {
                g_2.b(branches, node)
            } else {
                branches.add(child)
            }
            while (branches.isNotEmpty()) {
                val popped = branches.removeAt(branches.size - 1) as ModifierNode
                if (popped.aggregateChildKindSet and 0x400 == 0) {
                    g_2.b(branches, popped)
                    continue
                }
                var current: ModifierNode? = popped
                while (current != null) {
                    if (current.kindSet and 0x400 != 0) {
                        var stack: NodeVector? = null
                        while (current != null) {
                            if (current is FocusTarget) {
                                // Unlike D, this does not descend into a found target. The first
                                // attached target met in the Active, ActiveParent or Captured
                                // state is returned as is, while Inactive or unattached targets
                                // let the walk continue through stack.
                                if (current.node.isAttached) {
                                    when (current.focusState()) {
                                        FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured -> return current
                                        else -> {}
                                    }
                                }
                            } else if (current.kindSet and 0x400 != 0 && current is n) {
                                // Same delegate handling as in D: the first delegate with bit
                                // 0x400 is examined in place, and later ones are pushed together
                                // with current so none is skipped.
                                var delegate = current.o
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x400 != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = g_2.f(stack)
                        }
                        break
                    }
                    current = current.child
                }
            }
            return null
        }

        /**
         * Builds a handler over imps_log.txt in the app's files directory, capped by maxSize.
         * MANUAL gets an IndexedHolder over the log alone. INSTANT and every other type get a
         * HitQueue over the same log, with an uploader built with 1, and differ only in the last
         * argument: 0 for INSTANT, 1 otherwise.
         */
        @JvmStatic
        fun H(sender: HitSender, type: HitStrategy.Type, maxSize: Int): HitHandler {
            val logFile = HitLogFile(File(sender.context.filesDir, "imps_log.txt"), maxSize)
            val uploader = HitUploader(sender, 1)
            return when (type) {
                HitStrategy.Type.INSTANT -> HitQueue(logFile, uploader, false, 0)
                HitStrategy.Type.MANUAL -> IndexedHolder(19, logFile)
                else -> HitQueue(logFile, uploader, false, 1)
            }
        }

        /**
         * Same shape as H, but it logs to tags_log.txt, builds its uploader with 0 and passes true
         * as HitQueue's third argument. The file names differ, so handlers from H and J never
         * write to the same log.
         */
        @JvmStatic
        fun J(sender: HitSender, type: HitStrategy.Type, maxSize: Int): HitHandler {
            val logFile = HitLogFile(File(sender.context.filesDir, "tags_log.txt"), maxSize)
            val uploader = HitUploader(sender, 0)
            return when (type) {
                HitStrategy.Type.INSTANT -> HitQueue(logFile, uploader, true, 0)
                HitStrategy.Type.MANUAL -> IndexedHolder(19, logFile)
                else -> HitQueue(logFile, uploader, true, 1)
            }
        }

        /**
         * True only when the target has a coordinator whose i is non-null and both D() and C() on
         * that node return true. A missing coordinator or a null i gives false without calling
         * either.
         */
        @JvmStatic
        fun K(target: FocusTarget): Boolean {
            val coordinator = target.coordinator
            if (coordinator != null) {
                val layoutNode = coordinator.i
                if (layoutNode != null) {
                    if (layoutNode.D()) {
                        val coordinator2 = target.coordinator
                        if (coordinator2 != null) {
                            val layoutNode2 = coordinator2.i
                            if (layoutNode2 != null && layoutNode2.C()) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Replaces each "%s" in template with the next argument, left to right, and copies other
         * text, including other % sequences, unchanged. Arguments are first turned into strings in
         * place: null becomes "null". One whose toString throws an Exception becomes "<class@hash
         * threw ExceptionClass>" after a WARNING log, so such an exception does not escape the
         * formatting.
         */
        @JvmStatic
        fun L(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                var value = values[index]
                if (value == null) {
                    value = "null"
                } else {
                    try {
                        value = value.toString()
                    } catch (e: Exception) {
                        val objectToString = value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        value = "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                // Writing back into the vararg array means a Java caller that passes its own array
                // finds it filled with strings afterwards.
                values[index] = value
            }
            // Capacity guesses 16 characters per argument plus the template length; the builder
            // grows if that is short.
            val builder = StringBuilder(values.size * 16 + template.length)
            var argIndex = 0
            var templateStart = 0
            // The loop stops when either placeholders or arguments run out. Example: template "%s
            // + %s" with the single argument 1 gives "1 + %s", the unused placeholder being copied
            // literally.
            while (argIndex < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(template, templateStart, template.length)
            // Arguments left over after every placeholder is used are appended in brackets.
            // Template "x" with arguments 1 and 2 gives "x [1, 2]".
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun M(view: LottieAnimationView, rawRes: Int?) {
            val context = view.context
            // Starts loading the fixed raw resource 2131886081 through com.airbnb.lottie.m.e,
            // passing the value m.k returns for the same id. It then registers a
            // LottieLoadListener on the returned task, holding the view, rawRes and the task
            // itself.
            val task: B_2 = com.airbnb.lottie.m.e(context, 2131886081, com.airbnb.lottie.m.k(context, 2131886081))
            task.b(LottieLoadListener(view, rawRes, task))
        }

        @JvmStatic
        fun <T> N(): MutableEvents<T> {
            // Each call makes a new, independent MutableEvents through Flows.mutableShared, so
            // callers that must see the same events have to share the returned object.
            return Flows.mutableShared(1, 1, null, 4)
        }

        @JvmStatic
        fun <T> O(flow: DataStream<T>?): DataStream<T> {
            // A null stream becomes an EmptyFlow so callers can collect without a null check; a
            // non-null stream is returned as is, not wrapped.
            return flow ?: EmptyFlow(2, null)
        }

        /**
         * An unknown class name is reported as IllegalArgumentException. Each reflective failure
         * while calling the no-argument constructor goes through e0 as a RuntimeException, and the
         * cause is kept in both cases.
         * An instance that is a GlideModule is returned; any other instance is rejected.
         */
        @JvmStatic
        fun P(className: String): GlideModule {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val instance: Any
            try {
                // The constructor is looked up with getDeclaredConstructor and no arguments. A
                // class without such a constructor fails with NoSuchMethodException, an
                // inaccessible one with IllegalAccessException, and an exception thrown inside the
                // constructor arrives wrapped in InvocationTargetException.
                instance = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // e0 is declared to return Nothing, so every catch branch ends the method and
                // instance is definitely assigned when the type check below runs.
                e0(clazz, e)
            } catch (e: IllegalAccessException) {
                e0(clazz, e)
            } catch (e: NoSuchMethodException) {
                e0(clazz, e)
            } catch (e: InvocationTargetException) {
                e0(clazz, e)
            }
            if (instance is GlideModule) return instance
            throw RuntimeException(StringConcat.prefixed(instance, "Expected instanceof GlideModule, but found: "))
        }

        @JvmStatic
        fun Q(parcel: Parcel, header: Int): Boolean {
            // n0 requires the header to declare exactly 4 bytes. Any nonzero int then counts as
            // true, so 2 and -1 read as true as well as 1.
            n0(parcel, header, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun R(parcel: Parcel, header: Int): Byte {
            n0(parcel, header, 4)
            // The int is narrowed to its low 8 bits, so a stored 300 reads as 44 and 255 reads as
            // -1.
            return parcel.readInt().toByte()
        }

        @JvmStatic
        fun S(parcel: Parcel, header: Int): Float {
            // The size must be exactly 4; otherwise n0 throws before anything is read.
            n0(parcel, header, 4)
            return parcel.readFloat()
        }

        @JvmStatic
        fun T(parcel: Parcel, header: Int): Float? {
            // A size of 0 marks an absent value and gives null without reading. Any other size
            // must be 4, which m0 checks because the size is already known here.
            val size = Y(parcel, header)
            if (size == 0) {
                return null
            }
            m0(parcel, size, 4)
            return parcel.readFloat()
        }

        @JvmStatic
        fun U(parcel: Parcel, header: Int): IBinder? {
            val size = Y(parcel, header)
            // start is taken after Y, which may itself consume an extra size int, so start is
            // where the binder data begins; that is why it cannot be read before the Y call.
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            // Seeking to start plus size leaves the parcel on the next header, no matter how many
            // bytes readStrongBinder actually consumed.
            parcel.setDataPosition(start + size)
            return binder
        }

        @JvmStatic
        fun V(parcel: Parcel, header: Int): Int {
            n0(parcel, header, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun W(parcel: Parcel, header: Int): Long {
            // The size must be exactly 8 for a long, so a field written as a 4-byte int throws
            // here instead of being widened.
            n0(parcel, header, 8)
            return parcel.readLong()
        }

        /**
         * Loads a map written with Java serialization to sessions_log.txt in the context's files
         * directory and returns it as a TreeMap. A null or cleared reference, a missing or empty
         * file, a stored null, or a stored value that is not a Map all give an empty map.
         */
        @JvmStatic
        fun X(reference: WeakReference<*>?): TreeMap<Any?, Any?> {
            var map = TreeMap<Any?, Any?>()
            if (reference != null && reference.get() != null) {
                try {
                    // The referent must be a Context; any other object makes this cast throw
                    // ClassCastException, which neither catch below handles.
                    val context = reference.get() as Context
                    val file = File(context.filesDir, "sessions_log.txt")
                    if (!file.exists() || file.length() == 0L) {
                        return map
                    }
                    val fileStream = FileInputStream(file)
                    try {
                        val objectStream = ObjectInputStream(fileStream)
                        val stored = objectStream.readObject()
                        if (stored == null) {
                            map = TreeMap()
                        } else {
                            try {
                                @Suppress("UNCHECKED_CAST")
                                map = TreeMap(stored as Map<Any?, Any?>)
                            } catch (e: ClassCastException) {
                                map = TreeMap()
                            }
                        }
                        objectStream.close()
                    } finally {
                        // The file stream is closed even when readObject throws, while
                        // objectStream is closed only on the normal path.
                        fileStream.close()
                    }
                } catch (e: IOException) {
                    // IOException and ClassNotFoundException are logged with "c" and whatever map
                    // was assigned so far is returned. That is the loaded map only when the
                    // failure came while closing, and the empty one otherwise.
                    PushLog.error("c", e)
                } catch (e: ClassNotFoundException) {
                    PushLog.error("c", e)
                }
            }
            return map
        }

        // The size sits in the header's upper half unless it is marked as stored in the next int.
        @JvmStatic
        fun Y(parcel: Parcel, header: Int): Int {
            // Example: header 0x00080002 has upper half 0x0008, so the size is 8. Header
            // 0xFFFF0002 has all sixteen upper bits set, so the size is the following int and the
            // parcel position moves past it, which is why callers read dataPosition only after
            // this call.
            if (header and 0xffff.inv() != -65536) {
                return (header shr 16) and 0xffff
            }
            return parcel.readInt()
        }

        /**
         * Returns the ScreenState remembered at this call site. It passes a remembered
         * ScreenStateFactory, ScreenState.SAVER and an empty key array to
         * ComposeHelpers.rememberSaved. The two replaceable groups opened here must stay balanced
         * with the two end calls.
         */
        @JvmStatic
        fun Z(composer: GroupComposer): ScreenState {
            composer.startReplaceableGroup(-1464256199)
            val inputs = arrayOfNulls<Any>(0)
            val saver = ScreenState.SAVER
            composer.startReplaceableGroup(-699453458)
            // The key is the constant 0, so once the factory is stored it is reused on every later
            // recomposition rather than rebuilt.
            val changed = composer.changedInt(0)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Slots.EMPTY) {
                remembered = ScreenStateFactory(0)
                composer.updateRememberedValue(remembered)
            }
            val factory = remembered as Function0<*>
            composer.end(false)
            val state = ComposeHelpers.rememberSaved(inputs, saver, factory, composer, 72, 4) as ScreenState
            composer.end(false)
            return state
        }

        @JvmStatic
        fun a0(bag: PropertyBag, newValue: String) {
            // Stores newValue under the "id" property of bag through PropertyAccess.
            PropertyAccess.INSTANCE.set(bag, "id", newValue)
        }

        @JvmStatic
        fun <T> b0(flow: DataStream<T>, timeout: Long = 0L, mask: Int = 3): SharedEvents<T> {
            // Bit 1 of mask forces the stop timeout to 1000 ms. The default mask 3 has that bit
            // set, so b0(f, 5000) still uses 1000; only a mask with bit 1 clear makes timeout take
            // effect.
            val stopTimeout = if (mask and 1 != 0) 1000L else timeout
            val dispatcher = DispatcherSet.BACKGROUND
            val key = HandlerKey.INSTANCE
            // Each call builds its own scope on the background dispatcher, with a LoggingHandler
            // built with 0 added to the context, and shares flow in it under
            // WhileSubscribedPolicy.
            return Flows.shareIn(flow, Scopes.scopeOf(dispatcher.plus(LoggingHandler(key, 0))), WhileSubscribedPolicy(stopTimeout, 0L), 1)
        }

        @JvmStatic
        fun <T> c0(flow: DataStream<T>): SharedEvents<T> {
            val dispatcher = DispatcherSet.BACKGROUND
            val key = HandlerKey.INSTANCE
            // Like b0, but the LoggingHandler is built with 1 and StartPolicies.DEFAULT is the
            // start policy instead of a timeout-based one.
            return Flows.shareIn(flow, Scopes.scopeOf(dispatcher.plus(LoggingHandler(key, 1))), StartPolicies.DEFAULT, 1)
        }

        @JvmStatic
        fun d0(parcel: Parcel, header: Int) {
            // Skips a field whose content is not needed: the size comes from Y and the position
            // jumps over the whole payload, whatever its type.
            val size = Y(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        @JvmStatic
        fun e(
            content: HubContent,
            onExploreNapoleonHubClick: Function1<*, *>,
            onContinueToAppClick: Function1<*, *>,
            composer: GroupComposer,
            changed: Int
        ) {
            // Draws HubContent as a padded column: a centered logo, a centered bold title and
            // subtitle, and a rounded card. The card holds a remote banner image and an inner
            // column of caption text and a secondary explore button. A primary continue button
            // ends the column. Both button lambdas are remembered, so recomposition rebuilds them
            // only when their inputs change.
            composer.startRestartGroup(-970726621)
            // Each parameter owns a slot of bits in changed: content 0xe, the explore callback
            // 0x70 and the continue callback 0x380. When the caller left a slot empty, it is
            // filled from a composer comparison with a "changed" value (4, 32, 256) or a "same"
            // value (2, 16, 128).
            var dirty = if (changed and 6 == 0) (if (composer.changed(content)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedInstance(onExploreNapoleonHubClick)) 32 else 16)
            }
            val dirtyFlags = if (changed and 0x180 == 0) dirty or (if (composer.changedInstance(onContinueToAppClick)) 256 else 128) else dirty
            // 0x93 picks bit 0 and the lowest bit of each slot. 146 (0x92) means all three slots
            // read "same" and bit 0 is clear, and only then, while the composer is skipping, the
            // whole body is skipped.
            if (dirtyFlags and 0x93 == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val outerModifier = androidx.compose.foundation.layout.a_2.i(base, AppTheme.dimensions(composer).contentPadding)
                val outerArrangement = Arrangements.spacedBy(AppTheme.dimensions(composer).sectionSpacing)
                composer.startReplaceableGroup(-483455358)
                val start = Alignments.START
                val outerPolicy = ColumnPolicies.columnPolicy(outerArrangement, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentLocalMap()
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val outerContent = r_2.l(outerModifier)
                // The applier check is done once and reused for the two nested columns, which
                // share the same node factory and setters.
                val validApplier = composer.applier is NodeApplier
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                }
                composer.startReusableNode()
                // During insertion a new layout node is created from the factory; otherwise the
                // existing node at this position is reused and only its properties are set again
                // below.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.e
                NodeUpdates.set(outerPolicy, setMeasurePolicy, composer)
                val setLocals = androidx.compose.ui.node.j_2.d
                NodeUpdates.set(outerLocals, setLocals, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                // The compound key hash is written only on insertion or when the stored value
                // differs, avoiding a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    Helpers.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                Helpers.startContent(0, outerContent, SkippableUpdate(composer), composer, 2058660585)
                val logo = d_2.c0(2131231391, composer)
                val logoModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, 0.0f, 0.0f, 16f, 7)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                f0_2.a(logo, "Brightside logo", logoModifier.then(HorizontalAlignElement(centerHorizontally)),
                    AppTheme.colors(composer).contentColor(), composer, 48, 0)
                val title = Localizer.string("account.napoleonHubModal.title", composer).a
                val titleAlign = HorizontalAlignElement(centerHorizontally)
                val titleColor = AppTheme.colors(composer).contentColor()
                val titleStyle = AppTheme.typography(composer).headings.title()
                C1_2.b(title, titleAlign, titleColor, 0L, null, Weights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 196608, 0, 65496)
                C1_2.b(Localizer.string("account.napoleonHubModal.subtitle", composer).a, HorizontalAlignElement(centerHorizontally),
                    AppTheme.colors(composer).contentColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    AppTheme.typography(composer).body.subtitle(), composer, 0, 0, 65528)
                val cardModifier = androidx.compose.foundation.a_2.b(
                    Clips.clip(base, RoundedShapes.rounded(AppTheme.dimensions(composer).cornerRadius)),
                    AppTheme.colors(composer).backgroundColor(), RectShape.INSTANCE)
                val cardArrangement = Arrangements.spacedBy(AppTheme.dimensions(composer).contentPadding)
                composer.startReplaceableGroup(-483455358)
                val cardPolicy = ColumnPolicies.columnPolicy(cardArrangement, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val cardKeyHash = composer.compoundKeyHash
                val cardLocals = composer.currentLocalMap()
                val cardContent = r_2.l(cardModifier)
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(cardPolicy, setMeasurePolicy, composer)
                NodeUpdates.set(cardLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                    Helpers.setCompositeKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
                }
                Helpers.startContent(0, cardContent, SkippableUpdate(composer), composer, 2058660585)
                RemoteImages.remoteImage(content.imageUrl, "Brightside hub banner image",
                    androidx.compose.foundation.layout.d_2.h(base, 0.0f, 120f, 7), null, null, composer, 432, 4088)
                val textModifier = androidx.compose.foundation.layout.a_2.i(base, AppTheme.dimensions(composer).contentPadding)
                val textArrangement = Arrangements.spacedBy(AppTheme.dimensions(composer).itemSpacing)
                composer.startReplaceableGroup(-483455358)
                val textPolicy = ColumnPolicies.columnPolicy(textArrangement, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val textKeyHash = composer.compoundKeyHash
                val textLocals = composer.currentLocalMap()
                val textContent = r_2.l(textModifier)
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(textPolicy, setMeasurePolicy, composer)
                NodeUpdates.set(textLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                    Helpers.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                Helpers.startContent(0, textContent, SkippableUpdate(composer), composer, 2058660585)
                C1_2.b(Localizer.string("account.napoleonHubModal.activationProcessText", composer).a, null,
                    AppTheme.colors(composer).secondaryContentColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, AppTheme.typography(composer).body.caption(), composer, 0, 0, 65530)
                val exploreText = Localizer.string("account.napoleonHubModal.exploreButtonText", composer).a
                val variant = DsButtonTextVariantType.SECONDARY
                composer.startReplaceGroup(-1533243196)
                // ActionInvoker captures both the explore callback and content. It is rebuilt when
                // either slot reads "changed": explore bits equal to 32 or content bits equal to
                // 4.
                val exploreChanged = (if (dirtyFlags and 0x70 == 32) 1 else 0) or (if (dirtyFlags and 0xe == 4) 1 else 0)
                var exploreAction = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (exploreChanged != 0 || exploreAction === empty) {
                    exploreAction = ActionInvoker(onExploreNapoleonHubClick, 6, content)
                    composer.updateRememberedValue(exploreAction)
                }
                val onExplore = exploreAction as Function0<*>
                composer.end(false)
                com.google.common.reflect.e_2.d(exploreText, null, null, variant, onExplore, composer, 3072, 6)
                // These closing calls pair with the column openings above, innermost first: the
                // text column, then the card column. The continue button that follows is therefore
                // emitted into the outer column.
                Helpers.endGroups(composer, false, true, false, false)
                composer.end(false)
                composer.end(true)
                composer.end(false)
                composer.end(false)
                val continueButton = ButtonModel(Localizer.string("account.napoleonHubModal.continue", composer).a, 14, false, false)
                val continueModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.a, 0.0f, 24f,
                    0.0f, 0.0f, 13)
                composer.startReplaceGroup(2073150802)
                // InvokeCallback captures only the continue callback, so only that slot reading
                // 256 rebuilds it.
                val continueChanged = if (dirtyFlags and 0x380 == 256) 1 else 0
                var continueAction = composer.rememberedValue()
                if (continueChanged != 0 || continueAction === empty) {
                    continueAction = InvokeCallback(16, onContinueToAppClick)
                    composer.updateRememberedValue(continueAction)
                }
                val onContinue = continueAction as Function0<*>
                composer.end(false)
                PrimaryButtons.primaryButton(continueButton, continueModifier, null, null, null, onContinue, composer, 48, 28)
                // Closes the outer column opened at the start of the body.
                Helpers.endGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block re-runs this composable with the same arguments and the
                // original changed value, not dirty.
                scope.block = HubRestart(content, onExploreNapoleonHubClick, onContinueToAppClick, changed, 4)
            }
        }

        @JvmStatic
        fun e0(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            // Always throws, wrapping e with the class in the message; the Nothing return type
            // lets P use it as the last statement of each catch.
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        @JvmStatic
        fun f(inputState: InputState, fieldState: FieldState, coordinates: Z_2, composer: GroupComposer, changed: Int) {
            // Emits no layout; it remembers a FieldEffect built from the input state, layout
            // coordinates, field state and the host View read from AndroidCompositionLocals. The
            // effect is rebuilt when coordinates, inputState or the View change. fieldState is not
            // a key, so a new fieldState alone keeps the old effect. There is no skip path, so the
            // keys are checked on every recomposition.
            composer.startRestartGroup(1113453182)
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            composer.startReplaceableGroup(1618982084)
            val invalid = composer.changed(coordinates) or composer.changed(inputState) or composer.changed(view)
            val remembered = composer.rememberedValue()
            if (invalid || remembered === Slots.EMPTY) {
                composer.updateRememberedValue(FieldEffect(inputState, coordinates, fieldState, view))
            }
            composer.end(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = androidx.compose.foundation.text.selection.a_2(changed, 2, inputState, fieldState, coordinates)
            }
        }

        @JvmStatic
        fun f0(list: List<*>): List<*> {
            // Makes a read-only copy sized to the input. An empty list becomes the shared
            // EmptyListHolder.INSTANCE, one element a singletonList, and longer lists an
            // unmodifiable ArrayList copy that does not see later changes to the source.
            val size = list.size
            return if (size != 0) {
                if (size != 1) Collections.unmodifiableList(ArrayList(list))
                else Collections.singletonList(Iterables.firstOfList(list))
            } else {
                EmptyListHolder.INSTANCE
            }
        }

        @JvmStatic
        fun g(
            uiState: HubUiState,
            onExploreNapoleonHubClick: Function1<*, *>,
            onContinueToAppClick: Function1<*, *>,
            composer: GroupComposer,
            changed: Int
        ) {
            // Chooses what to draw for a HubUiState: HubContent is drawn by e, HubEmpty draws
            // nothing, and any other state throws NoWhenBranchMatchedException.
            composer.startRestartGroup(1790537996)
            var dirty = if (changed and 6 == 0) (if (composer.changed(uiState)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedInstance(onExploreNapoleonHubClick)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(onContinueToAppClick)) 256 else 128)
            }
            if (dirty and 0x93 == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else if (uiState is HubContent) {
                // Only the two callback slots are passed on; content's slot is left empty, so e
                // compares the content itself.
                e(uiState, onExploreNapoleonHubClick, onContinueToAppClick, composer, (dirty and 0x380) or (dirty and 0x70))
            } else if (uiState != HubEmpty.INSTANCE) {
                throw NoWhenBranchMatchedException()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = HubRestart(uiState, onExploreNapoleonHubClick, onContinueToAppClick, changed, 3)
            }
        }

        @JvmStatic
        fun g0(map: Map<Any?, Any?>): Map<Any?, Any?> {
            // Map counterpart of f0. Empty gives Maps.empty(), one entry gives a singletonMap of
            // that key and value, and larger maps give an unmodifiable LinkedHashMap copy that
            // keeps the source's iteration order.
            val size = map.size
            val result: Map<Any?, Any?>
            if (size != 0) {
                if (size != 1) {
                    result = Collections.unmodifiableMap(LinkedHashMap(map))
                } else {
                    val entry = Iterables.firstOf(map.entries) as Map.Entry<*, *>
                    result = Collections.singletonMap(entry.key, entry.value)
                }
            } else {
                result = Maps.empty()
            }
            return result
        }

        @JvmStatic
        fun h(
            padding: ContentPadding,
            uiState: PhoneVerificationUiState,
            viewModel: PhoneVerificationViewModel,
            codeChanged: Function1<*, *>,
            composer: GroupComposer,
            changed: Int
        ) {
            // Draws a full-size box with background and horizontal padding around a column. The
            // column holds a description, a label, the phone number, a code input, a submit button
            // and a clickable footer text. Tracked slots: uiState 0x70, viewModel 0x380 and
            // codeChanged 0x1c00.
            composer.startRestartGroup(467829257)
            var dirty = if (changed and 0x30 == 0) (if (composer.changed(uiState)) 32 else 16) or changed else changed
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(viewModel)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changedInstance(codeChanged)) 2048 else 1024)
            }
            // 0x491 picks bit 0 and the lowest bit of the three tracked slots, and 1168 (0x490)
            // means each of them reads "same".
            if (dirty and 0x491 == 1168 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val backgroundModifier = androidx.compose.foundation.a_2.b(base, AppTheme.colors(composer).backgroundColor(), RectShape.INSTANCE)
                    .then(androidx.compose.foundation.layout.d_2.c)
                val horizontalPadding = 12f
                val boxModifier = androidx.compose.foundation.layout.a_2.k(backgroundModifier, horizontalPadding, 0.0f, 2)
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val boxContent = r_2.l(boxModifier)
                val validApplier = composer.applier is NodeApplier
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.e
                NodeUpdates.set(boxPolicy, setMeasurePolicy, composer)
                val setLocals = androidx.compose.ui.node.j_2.d
                NodeUpdates.set(boxLocals, setLocals, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    Helpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                Helpers.startContent(0, boxContent, SkippableUpdate(composer), composer, 2058660585)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnContent = r_2.l(base)
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(columnPolicy, setMeasurePolicy, composer)
                NodeUpdates.set(columnLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    Helpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Helpers.startContent(0, columnContent, SkippableUpdate(composer), composer, 2058660585)
                val topSpacing = 16f
                val descriptionModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, topSpacing, 0.0f, 0.0f, 13)
                val description = Localizer.text("label_phone_verification_description", composer, 6)
                val descriptionColor = AppTheme.colors(composer).contentColor()
                val descriptionStyle = AppTheme.typography(composer).body.paragraph()
                C1_2.c(description, descriptionModifier, descriptionColor, 0L, null, null, null, 0L, null, TextAlignValue(5), 0L, 0,
                    false, 0, 0, null, null, descriptionStyle, composer, 48, 0, 130552)
                val labelModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, topSpacing, 0.0f, 0.0f, 13)
                val label = Localizer.text("label_phone_verification_mobile_phone_number", composer, 6)
                val labelColor = AppTheme.colors(composer).labelColor()
                val labelStyle = AppTheme.typography(composer).body.paragraph()
                C1_2.c(label, labelModifier, labelColor, 0L, null, null, null, 0L, null, TextAlignValue(5), 0L, 0, false, 0, 0, null,
                    null, labelStyle, composer, 48, 0, 130552)
                // The phone number is plain text from uiState; the field below shows uiState.code
                // and reports edits only through codeChanged.
                val phoneNumber = uiState.phoneNumber
                val phoneColor = AppTheme.colors(composer).contentColor()
                val phoneStyle = AppTheme.typography(composer).body.paragraph()
                C1_2.b(phoneNumber, base, phoneColor, 0L, null, null, null, 0L, null, TextAlignValue(5), 0L, 0, false, 0, 0, null,
                    phoneStyle, composer, 48, 0, 65016)
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                val inputModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0f, horizontalPadding, 0.0f, 0.0f, 13)
                // Shifting dirty right by 3 moves codeChanged's bits from 0x1c00 to 0x380, the
                // slot of textInput's third argument, which is codeChanged itself. A "changed"
                // 2048 becomes 256, and 0xc00 fills the fourth slot.
                TextInputs.textInput(Localizer.text("label_phone_verification_input_hint", composer, 6).a, uiState.code, codeChanged,
                    inputModifier, false, false, false, null, 0, composer, ((dirty shr 3) and 0x380) or 0xc00, 496)
                val submitModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0f, horizontalPadding, 0.0f, 0.0f, 13)
                val submitText = Localizer.text("label_phone_verification_submit_action", composer, 6).a
                // The loading and disabled flags come straight from uiState, so the button follows
                // the latest submit state on each recomposition.
                val submitButton = ButtonModel(submitText, 2, uiState.isSubmitLoading, uiState.isSubmitDisabled)
                composer.startReplaceGroup(561156867)
                // The submit lambda captures only viewModel, so it is keyed on an identity
                // comparison of viewModel rather than on the dirty bits.
                val viewModelChanged = composer.changedInstance(viewModel)
                var submitAction = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (viewModelChanged || submitAction === empty) {
                    submitAction = ViewModelAction(10, viewModel)
                    composer.updateRememberedValue(submitAction)
                }
                val onSubmit = submitAction as Function0<*>
                composer.end(false)
                PrimaryButtons.primaryButton(submitButton, submitModifier, null, null, null, onSubmit, composer, 48, 28)
                val footerModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, 20f, 0.0f, 0.0f, 13)
                val footerStyle = AppTheme.typography(composer).body.paragraph()
                composer.startReplaceGroup(561166159)
                // TextClickHandler captures both uiState and viewModel. A new viewModel instance
                // or uiState's slot reading 32 rebuilds it.
                val uiStateChanged = dirty and 0x70 == 32
                val footerChanged = composer.changedInstance(viewModel) or uiStateChanged
                var footerAction = composer.rememberedValue()
                if (footerChanged || footerAction === empty) {
                    footerAction = TextClickHandler(uiState, 14, viewModel)
                    composer.updateRememberedValue(footerAction)
                }
                val onFooterClick = footerAction as Function1<*, *>
                composer.end(false)
                ClickableTexts.clickableText(uiState.footerText, footerModifier, footerStyle, false, 0, 0, null, onFooterClick, composer,
                    48, 120)
                // The first call closes the column and the second the box, in reverse order of
                // opening.
                Helpers.endGroups(composer, false, true, false, false)
                Helpers.endGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ScreenRestart receives every argument, padding included, and the original
                // changed value.
                scope.block = ScreenRestart(changed, 2, padding, uiState, viewModel, codeChanged)
            }
        }

        @JvmStatic
        fun h0(parcel: Parcel): Int {
            // Reads an object header and returns the offset where the object's data ends, which A
            // checks after the fields are read.
            val header = parcel.readInt()
            val size = Y(parcel, header)
            val start = parcel.dataPosition()
            // header.toChar() keeps the low 16 bits, which must equal the fixed marker; any other
            // header throws with the header shown in hex.
            if (header.toChar() != '\u4f45') {
                throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
            }
            val end = size + start
            // end < start catches a negative or overflowing size, and end > dataSize() catches a
            // size that runs past the data. With start 100 and size 40, end is 140 and the parcel
            // needs at least 140 bytes.
            if (end < start || end > parcel.dataSize()) {
                throw ParcelParseException(U_2.l(start, "Size read is invalid start=", end, " end="), parcel)
            }
            return end
        }

        @JvmStatic
        fun i(state: EmbeddedViewState, modifier: UiModifier?, composer: GroupComposer, changed: Int, defaults: Int) {
            // Hosts an Android view: it is created by the remembered ViewFactories.CREATE and
            // updated from state through a remembered ViewUpdater. defaults bit 1 sets state's
            // slot to 6 without comparing. Bit 2 sets modifier's slot to 0x30 and replaces the
            // modifier with EmptyModifier.
            composer.startRestartGroup(-627368546)
            var dirty: Int
            if (defaults and 1 != 0) {
                dirty = changed or 6
            } else if (changed and 6 == 0) {
                // The 8 bit of changed chooses identity comparison through changedInstance over
                // equality through changed for state.
                val stateChanged = if (changed and 8 == 0) composer.changed(state) else composer.changedInstance(state)
                dirty = (if (stateChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val appliedModifier: UiModifier?
            if (dirty and 0x13 == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                appliedModifier = modifier
            } else {
                appliedModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
                composer.startReplaceGroup(-147690182)
                var factory = composer.rememberedValue()
                val empty = Slots.EMPTY
                // The factory has no key, so it is stored on first composition and reused for the
                // life of this call site.
                if (factory === empty) {
                    factory = ViewFactories.CREATE
                    composer.updateRememberedValue(factory)
                }
                val createView = factory as Function1<*, *>
                composer.end(false)
                composer.startReplaceGroup(-147688941)
                // The updater is rebuilt when state's slot reads 4, or when the 8 bit is set and
                // changedInstance(state) reports a new instance.
                val stateInvalid = !(dirty and 0xe != 4 && (dirty and 8 == 0 || !composer.changedInstance(state)))
                var update = composer.rememberedValue()
                if (stateInvalid || update === empty) {
                    update = ViewUpdater(25, state)
                    composer.updateRememberedValue(update)
                }
                val updateView = update as Function1<*, *>
                composer.end(false)
                // Passes modifier's bits on in the second slot and 6 in the first.
                AndroidViews.androidView(createView, appliedModifier, updateView, composer, (dirty and 0x70) or 6, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // On the skip path appliedModifier is the caller's modifier, otherwise the
                // resolved one. The restart block gets it together with the original changed and
                // defaults.
                scope.block = ModifierRestart(state, appliedModifier, changed, defaults, 17)
            }
        }

        @JvmStatic
        fun i0(spannable: Spannable, action: Function0<Unit>) {
            // Sets action on the first ActionSpan found across the whole text. Later ActionSpans
            // keep their own actions, and text without any ActionSpan is left as it was.
            val spans = spannable.getSpans(0, spannable.length, ActionSpan::class.java)
            if (spans != null) {
                val span = ArrayFunctions.firstOrNull(spans) as ActionSpan?
                if (span != null) {
                    span.action = action
                }
            }
        }

        @JvmStatic
        fun j(
            screenUiState: WebScreenUiState,
            useCloseIcon: Boolean,
            onActionInvoked: Function1<*, *>,
            modifier: UiModifier?,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) {
            // Draws the web screen through O0_2.b. It passes the modifier with insets padding and
            // d_2.c added, a top-bar lambda built from the screen state, the close-icon flag and
            // the action callback, and a content lambda that captures only the screen state. Each
            // of defaults bits 1, 2, 4 and 8 fills one argument's slot with a fixed value instead
            // of comparing it, and bit 8 also swaps the modifier for EmptyModifier.
            composer.startRestartGroup(-1779700372)
            var dirty: Int
            if (defaults and 1 != 0) {
                dirty = changed or 6
            } else if (changed and 6 == 0) {
                dirty = (if (composer.changed(screenUiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (defaults and 2 != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedBoolean(useCloseIcon)) 32 else 16)
            }
            if (defaults and 4 != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionInvoked)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var appliedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // 0x493 picks bit 0 and the lowest bit of the four slots, and 1170 means all four read
            // "same".
            if (dirty and 0x493 == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    appliedModifier = EmptyModifier.INSTANCE
                }
                // modifier must be non-null unless defaults bit 8 is set, because of the !! here.
                O0_2.b(ComposeHelpers.insetsPadding(appliedModifier!!.then(androidx.compose.foundation.layout.d_2.c)), null,
                    ComposableLambdas.create(-673161529, TopBarContent(screenUiState, useCloseIcon, onActionInvoked, 1), composer),
                    null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdas.create(1054410094, ContentLambda(11, screenUiState), composer), composer, 384, 12582912,
                    131066)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ScaffoldRestart gets the resolved modifier plus the original changed and
                // defaults, so a restart resolves defaults the same way.
                scope.block = ScaffoldRestart(screenUiState, useCloseIcon, onActionInvoked, appliedModifier, changed, defaults, 3)
            }
        }

        @JvmStatic
        fun j0(spannable: Spannable, vararg pairs: Pair<String, Function0<Unit>>) {
            // For each key and action pair, gives the action to the first ActionSpan with that
            // key. A key with no span is ignored, and a later pair for the same key overwrites an
            // earlier one. When two spans share a key, only the first is updated.
            val spans = spannable.getSpans(0, spannable.length, ActionSpan::class.java)
            for (pair in pairs) {
                val key = pair.first
                val action = pair.second
                val match = spans.firstOrNull { it.key == key }
                if (match != null) {
                    match.action = action
                }
            }
        }

        @JvmStatic
        fun k(
            toolbarState: ToolbarUiState,
            useCloseIcon: Boolean,
            onActionInvoked: Function1<*, *>,
            modifier: UiModifier?,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) {
            // Draws a top bar from an IconItem, whose drawable is one of two ids chosen by
            // useCloseIcon and whose text is toolbarState.title, plus a remembered click lambda.
            // The defaults bits work as in j.
            composer.startRestartGroup(-394682644)
            var dirty: Int
            if (defaults and 1 != 0) {
                dirty = changed or 6
            } else if (changed and 6 == 0) {
                // Same 8-bit rule as in i for choosing changedInstance over changed.
                val stateChanged = if (changed and 8 == 0) composer.changed(toolbarState) else composer.changedInstance(toolbarState)
                dirty = (if (stateChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (defaults and 2 != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedBoolean(useCloseIcon)) 32 else 16)
            }
            if (defaults and 4 != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionInvoked)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var appliedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if (dirty and 0x493 == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    appliedModifier = EmptyModifier.INSTANCE
                }
                val item = IconItem(IconSource(if (useCloseIcon) 2131232035 else 2131232041, null), toolbarState.title)
                composer.startReplaceGroup(1617239016)
                // ActionLambda captures only onActionInvoked, so only that slot reading 256
                // rebuilds it.
                val actionChanged = if (dirty and 0x380 == 256) 1 else 0
                var remembered = composer.rememberedValue()
                if (actionChanged != 0 || remembered === Slots.EMPTY) {
                    remembered = ActionLambda(8, onActionInvoked)
                    composer.updateRememberedValue(remembered)
                }
                val onIconClick = remembered as Function1<*, *>
                composer.end(false)
                // (dirty shr 6) and 0x70 moves modifier's bits from 0x1c00 into topBar's second
                // slot, where appliedModifier is passed, so a "changed" 2048 becomes 32. The 8 is
                // the same bit that, in k's own changed, selects changedInstance for the first
                // argument.
                TopBars.topBar(item, appliedModifier, 0L, onIconClick, null, null, composer, 8 or ((dirty shr 6) and 0x70), 52)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScaffoldRestart(toolbarState, useCloseIcon, onActionInvoked, appliedModifier, changed, defaults, 4)
            }
        }

        @JvmStatic
        fun k0(spannable: Spannable, action: Function1<*, *>) {
            // Replaces the onClick of every LinkSpan in the text with its own ActionInvoker
            // capturing action and that span; any earlier onClick is overwritten.
            val length = spannable.length
            val spans = spannable.getSpans(0, length, LinkSpan::class.java)
            if (spans != null) {
                for (span in spans) {
                    span.onClick = ActionInvoker(action, 13, span)
                }
            }
        }

        @JvmStatic
        fun l(pageState: WebPageState, modifier: UiModifier?, composer: GroupComposer, changed: Int, defaults: Int) {
            // Shows a WebView bound to pageState. The WebView is created once per call site from
            // the composition's Context. Binding goes through a remembered WebViewBinder and
            // updates through a remembered ViewUpdater, and every key compares by identity.
            composer.startRestartGroup(1473721248)
            var dirty: Int
            if (defaults and 1 != 0) {
                dirty = changed or 6
            } else if (changed and 6 == 0) {
                dirty = (if (composer.changedInstance(pageState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val appliedModifier: UiModifier?
            if (dirty and 0x13 == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                appliedModifier = modifier
            } else {
                appliedModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(-1744878636)
                var remembered = composer.rememberedValue()
                val empty = Slots.EMPTY
                // Only an EMPTY slot triggers creation. A failed creation stores null, which is
                // not EMPTY, so it is not retried on later recompositions and the composable keeps
                // drawing nothing.
                if (remembered === empty) {
                    // WebView creation can fail, e.g. when the system WebView is missing.
                    val outcome: Outcome = try {
                        val created = WebView(context)
                        Outcome(Success(created))
                    } catch (e: Throwable) {
                        AppLog.TREE.error(null, arrayOfNulls<Any>(0), e)
                        Outcome(Failure(e))
                    }
                    remembered = outcome.getOrNull() as WebView?
                    composer.updateRememberedValue(remembered)
                }
                val webView = remembered as WebView?
                composer.end(false)
                // Without a WebView nothing is drawn. The replaceable group was already ended
                // above, so the restart group is ended and its block set before returning, keeping
                // every started group matched.
                if (webView == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.block = WebViewRestart(pageState, appliedModifier, changed, defaults, 0)
                    }
                    return
                }
                composer.startReplaceGroup(-1744874897)
                // The binder captures both the WebView and pageState, so a new instance of either
                // rebuilds it.
                val bindChanged = composer.changedInstance(webView) or composer.changedInstance(pageState)
                var bind = composer.rememberedValue()
                if (bindChanged || bind === empty) {
                    bind = WebViewBinder(webView, 4, pageState)
                    composer.updateRememberedValue(bind)
                }
                val createView = bind as Function1<*, *>
                composer.end(false)
                composer.startReplaceGroup(-1744859538)
                val stateChanged = composer.changedInstance(pageState)
                var update = composer.rememberedValue()
                if (stateChanged || update === empty) {
                    update = ViewUpdater(24, pageState)
                    composer.updateRememberedValue(update)
                }
                val updateView = update as Function1<*, *>
                composer.end(false)
                // Only modifier's bits are passed on to androidView.
                AndroidViews.androidView(createView, appliedModifier, updateView, composer, dirty and 0x70, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = WebViewRestart(pageState, appliedModifier, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun l0(builder: SpannableStringBuilder, vararg parts: StyledPart) {
            // Styles each part at the first occurrence of its text in builder, searched from index
            // 0. A part whose text is absent is skipped, and two parts with equal text style the
            // same range.
            for (part in parts) {
                val start = kotlin.text.y_2.E(builder, part.text.toString(), 0, false, 6)
                if (start != -1) {
                    // Spans are added only as the part's fields allow: colour, size, typeface, a
                    // LinkSpan only when both url and colour are set, and an ActionSpan when any
                    // of key, action or secondary action is set.
                    val spans = ArrayList<UpdateAppearance>()
                    val color = part.color
                    if (color != null) {
                        spans.add(ForegroundColorSpan(color))
                    }
                    val size = part.size
                    if (size != null) {
                        spans.add(AbsoluteSizeSpan(size.toInt()))
                    }
                    val typeface = part.typeface
                    if (typeface != null) {
                        spans.add(FontSpan(typeface, null))
                    }
                    val url = part.url
                    if (url != null && color != null) {
                        spans.add(LinkSpan(url, color))
                    }
                    val secondaryAction = part.secondaryAction
                    val action = part.action
                    val key = part.key
                    if (key != null || action != null || secondaryAction != null) {
                        spans.add(ActionSpan(color, key, action, secondaryAction))
                    }
                    for (span in spans) {
                        // Every collected span covers start to start plus the part's text length,
                        // with flags 0.
                        builder.setSpan(span, start, part.text.length + start, 0)
                    }
                }
            }
        }

        @JvmStatic
        fun m(scope: DependencyScope): Context {
            try {
                // Resolves a Context from scope. Any Exception from resolve is replaced by a c_2
                // exception whose message asks for androidContext() to be configured.
                return scope.resolve(I_2.a.b(Context::class.java), null, null) as Context
            } catch (e: Exception) {
                throw androidx.concurrent.futures.c_2(
                    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                    3
                )
            }
        }

        @JvmStatic
        fun m0(parcel: Parcel, size: Int, expected: Int) {
            // Throws ParcelParseException when the already known size differs from expected. The
            // message carries the expected size, the actual size and the actual size in hex.
            if (size != expected) {
                val hex = Integer.toHexString(size)
                val message = StringConcat.appendAndBuild(Helpers.joinInts(expected, size, "Expected size ", " got ", " (0x"), hex, ")")
                throw ParcelParseException(message, parcel)
            }
        }

        @JvmStatic
        fun n(builder: SpannableStringBuilder) {
            builder.append("\n")
        }

        @JvmStatic
        fun n0(parcel: Parcel, header: Int, expected: Int) {
            // Like m0, but the size is read from the header through Y first, so in the escaped
            // case the extra size int is consumed before the check.
            val size = Y(parcel, header)
            if (size != expected) {
                val hex = Integer.toHexString(size)
                val message = StringConcat.appendAndBuild(Helpers.joinInts(expected, size, "Expected size ", " got ", " (0x"), hex, ")")
                throw ParcelParseException(message, parcel)
            }
        }

        @JvmStatic
        fun o(builder: SpannableStringBuilder) {
            builder.append(" ")
        }

        @JvmStatic
        fun p(builder: SpannableStringBuilder, text: CharSequence?, vararg spans: Any) {
            // Appends text and attaches every span to exactly the range just appended. With "ab"
            // already in builder and "cd" appended, each span covers 2 to 4, and spans on earlier
            // text are not touched.
            val length = builder.length
            builder.append(text)
            for (span in spans) {
                builder.setSpan(span, length, builder.length, 33)
            }
        }

        @JvmStatic
        fun q(builder: SpannableStringBuilder) {
            builder.append("\n\n")
        }

        @JvmStatic
        fun t(uri: URI, pathSegments: String): URI {
            // Returns uri with pathSegments appended to its path. The text is parsed by
            // UrlBuilder, and a parse failure is rethrown as IllegalArgumentException naming the
            // text. pathSegments is split on both '/' and '\\', each piece is pushed as a segment,
            // and empty segments are removed afterwards.
            val text = uri.toString()
            var url: Url? = null
            try {
                val parser = UrlBuilder(0)
                parser.parse(null, text)
                url = parser.build()
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Cannot parse URI: $text", e)
            }
            val builder = url!!.newBuilder()
            var pos = 0
            // The do-while runs at least once and continues while pos is at most the length. An
            // empty string therefore pushes one empty piece, and a trailing delimiter as in "a/b/"
            // pushes a final empty piece; both are dropped below. segmentEnd < length tells
            // pushSegment whether a delimiter followed.
            do {
                val segmentEnd = UrlUtils.delimiterOffset(pos, pathSegments, pathSegments.length, "/\\")
                builder.pushSegment(pos, segmentEnd, pathSegments, segmentEnd < pathSegments.length, false)
                pos = segmentEnd + 1
            } while (pos <= pathSegments.length)
            val withSegments = builder.build()
            val trimmed = withSegments.newBuilder()
            val segments = withSegments.pathSegments
            // Drop empty segments, walking backwards so the indices stay valid.
            for (index in segments.size - 1 downTo 0) {
                if ((segments[index] as String).isEmpty()) {
                    val encoded = trimmed.encodedPathSegments
                    encoded.removeAt(index)
                    // If removing empty segments leaves none, a single "" is put back so the path
                    // keeps one segment instead of none.
                    if (encoded.isEmpty()) {
                        encoded.add("")
                    }
                }
            }
            return trimmed.build().toUri()
        }

        @JvmStatic
        fun u(parcel: Parcel, header: Int): Bundle? {
            // Same layout as U: null for size 0, otherwise readBundle and a seek to start plus
            // size.
            val size = Y(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(start + size)
            return bundle
        }

        @JvmStatic
        fun v(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            // Builds the value with creator, then seeks to the field's end, so a creator that
            // reads fewer or more bytes than size still leaves the parcel on the next header.
            val size = Y(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(start + size)
            return parcelable
        }

        @JvmStatic
        fun w(parcel: Parcel, header: Int): String? {
            // String reader with the same null-for-size-0 rule and the same seek to the field's
            // end.
            val size = Y(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val value = parcel.readString()
            parcel.setDataPosition(start + size)
            return value
        }

        @JvmStatic
        fun x(parcel: Parcel, header: Int): ArrayList<String>? {
            // String list reader; size 0 gives null rather than an empty list.
            val size = Y(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(start + size)
            return list
        }

        @JvmStatic
        fun <T> y(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            // Typed array built with creator; size 0 gives null, and the position is reset to the
            // field's end afterwards.
            val size = Y(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val array = parcel.createTypedArray(creator)
            parcel.setDataPosition(start + size)
            return array
        }

        @JvmStatic
        fun <T> z(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            // Typed list built with creator; size 0 gives null, and the position is reset to the
            // field's end afterwards.
            val size = Y(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(start + size)
            return list
        }
    }

    /**
     * Returns the value of each field of partial, in partial's order, at the millis c gives. Since
     * c here returns the clock time, the values describe the current moment. partial and
     * chronology are cast to concrete types, so other implementations throw ClassCastException.
     * Example: a partial of year and monthOfYear gives the current year and month in that
     * chronology.
     */
    open fun I(partial: PartialValues, time: DateTime?, chronology: TimeChronology): IntArray {
        val millis = c(time, chronology)
        val baseChronology = chronology as BaseChronology
        val size = partial.size()
        val values = IntArray(size)
        for (index in 0 until size) {
            values[index] = (partial as BasePartialFields).fieldType(index).fieldFor(baseChronology).valueAt(millis)
        }
        return values
    }

    /**
     * Ignores its argument and returns the ISO chronology in the default time zone.
     */
    override fun a(o1: Any?): TimeChronology {
        return ISOChronology.getInstance()
    }

    /**
     * formatter is ignored; the result is the same as calling I.
     */
    override fun b(partial: PartialValues, time: DateTime?, chronology: TimeChronology, formatter: org.joda.time.format.b_2?): IntArray {
        return I(partial, time, chronology)
    }

    /**
     * Ignores both arguments. Every call reads the system clock, so two calls in a row can differ.
     */
    override fun c(o1: Any?, chronology: TimeChronology?): Long {
        return System.currentTimeMillis()
    }

    open fun r(
        context: Context,
        looper: Looper,
        config: ClientConfig,
        options: Any?,
        connectionListener: ConnectionListener,
        failureListener: FailureListener
    ): ClientHandle {
        // Delegates to s with the same arguments, so a subclass that overrides only s changes
        // both.
        return s(context, looper, config, options, connectionListener, failureListener)
    }

    open fun s(
        context: Context,
        looper: Looper,
        config: ClientConfig,
        options: Any?,
        connectionListener: ConnectionListener,
        failureListener: FailureListener
    ): ClientHandle {
        // The base always throws, so subclasses that build clients must override s or r.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    override fun toString(): String {
        // When a is 16, the text is Converter[name] with supportedType's name, or Converter[null]
        // when supportedType is null; any other value uses the default Object form.
        return when (a) {
            16 -> StringConcat.appendAndBuild(StringBuilder("Converter["), if (supportedType() == null) "null" else supportedType()!!.name, "]")
            else -> super.toString()
        }
    }
}
