/*
 * Gathers unrelated helpers under one abstract class whose companion object holds all the working
 * code, so callers use them statically without an instance. The companion covers several areas: a
 * backtracking string parser, log-tag and JSON configuration builders, View and Compose helpers
 * for headers, dividers, shimmers and selection handles, and mappings between the limit enum
 * layers. It also resolves a content Uri to a filesystem path with a cache-copy fallback, and
 * converts WorkManager enums to and from integer codes. Some functions are inverses and must
 * change together: the Int conversions and asInteger, and toByteArray and toSet. The two mutable
 * companion fields are process-wide state that nothing here assigns.
 */
package ct

import Cs.o_2
import Cs.p_2
import M4.N_2
import Os.t_2
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.O_2
import androidx.compose.foundation.text.selection.Q_2
import androidx.compose.foundation.text.selection.S_2
import androidx.compose.foundation.text.selection.T_2
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import com.google.android.gms.common.api.Status
import com.launchdarkly.sdk.android.J_2
import com.norrivia.common.view.shimmer.NorriviaShimmerColors
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.ds.component.avatar.DsAvatarSize
import com.norrivia.ds.component.dividerline.DsDividerLineEmphasisType
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.data.rest.model.LimitTimeType
import com.norrivia.user.data.rest.model.LimitType
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import components.DsAvatar
import components.formatMoney
import config2.AppConfig
import header.UserHeader
import header.UserHeaderContent
import header.UserHeaderLoading
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import k0.c0_2
import kotlinx.datetime.format.Padding
import kotlinx.serialization.json.ClassDiscriminatorMode
import listitems.ListItemComposables
import localization.LocalizationManager
import state.UiState
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.withTag
import utils.ContextUtils
import views.GlobalLayoutActionListener
import views.RoundedOutlineProvider
import ys.x_2

/**
 * Subclasses supply the text-input behaviour (filters, caps, enabled state, transformation method)
 * and horizontal alignment; nothing in the companion depends on these members.
 */
abstract class CommonUtils {

    /**
     * Returns null unless overridden, so only subclasses that report an alignment line need to
     * provide one.
     */
    open fun calculateAlignmentLinePosition(placeable: androidx.compose.ui.layout.S_2): Int? = null

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun align(
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: androidx.compose.ui.layout.S_2,
        beforeCrossAxisAlignmentLine: Int
    ): Int

    companion object {

        /**
         * Process-wide, mutable and nullable; nothing in this class assigns or reads it, so
         * whoever sets it controls its lifetime.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * A shared counter starting at 0 with no synchronization around it; callers on different
         * threads must coordinate updates themselves.
         */
        @JvmField
        var retryCount = 0

        @JvmStatic
        fun FrameLayout.clipToRoundedOutline(radius: Int) {
            outlineProvider = RoundedOutlineProvider(radius)
            // Setting the outline provider alone does not clip; clipToOutline must also be true
            // for content to be cut to the rounded shape.
            clipToOutline = true
        }

        /**
         * Tries alternative parse paths depth-first, with each stack entry holding a container, a
         * structure and a start position. The first path that consumes the whole input returns its
         * container, and errors gathered from earlier failed paths are discarded. Only when every
         * path fails are all collected errors thrown together as one Cs.l_2.
         */
        @JvmStatic
        fun Cs.s_2.parse(
            input: String,
            initialContainer: Cs.c_2
        ): Cs.c_2 {
            val errors = ArrayList<Cs.k_2>()
            // The seed state parses from position 0; like every state, its container is copied
            // when popped.
            val stack = mutableListOf(Cs.m(initialContainer, this, 0))

            nextState@ while (true) {
                // An empty stack means every path failed. errors is non-empty at this point
                // because each popped state either returns, records an error, or pushes at least
                // one follower.
                val state = stack.removeLastOrNull()
                if (state == null) {
                    // Sorting is skipped for a single error since there is nothing to order.
                    if (errors.size > 1) {
                        errors.sortWith(Cs.n(0))
                    }
                    // A single error reads as "Position 7: message"; several are joined after an
                    // "Errors: " prefix with ", " between them.
                    val message =
                        if (errors.size == 1) {
                            "Position ${errors[0].a}: ${errors[0].b.invoke()}"
                        } else {
                            // The 33 characters per error are only a capacity hint; the builder
                            // grows as needed.
                            StringBuilder(errors.size * 33).apply {
                                errors.joinTo(this, ", ", "Errors: ", transform = p_2.a)
                            }.toString()
                        }
                    throw Cs.l_2(message)
                }

                // Followers are pushed with the same container reference, so copying on pop keeps
                // one branch's operations from leaking into a sibling branch.
                val container = (state.a as Cs.c_2).copy() as Cs.c_2
                val structure = state.b
                val operationCount = structure.a.size
                var position = state.c
                // Operations run in order, each starting at the position the previous one
                // returned; an Int result advances the cursor.
                for (i in 0 until operationCount) {
                    val result = (structure.a[i] as Cs.q_2).a(container, input, position)
                    if (result is Int) {
                        position = result
                        continue
                    }
                    // Anything other than an Int or a Cs.k_2 aborts the whole parse with
                    // IllegalStateException instead of being recorded as an error.
                    if (result !is Cs.k_2) {
                        throw IllegalStateException("Unexpected parse result: $result")
                    }
                    // The failed path is dropped along with its partial container, and the loop
                    // resumes with the next stacked alternative.
                    errors.add(result)
                    continue@nextState
                }

                val followedBy = structure.b
                // A structure with no followers is a leaf and succeeds only if the cursor sits
                // exactly at the end of the input. For example, if its operations stop at 2 on a
                // 4-character input, an error at position 2 is recorded instead.
                if (followedBy.isEmpty()) {
                    if (position == input.length) {
                        return container
                    }
                    errors.add(Cs.k_2(position, o_2.a))
                    continue
                }
                // Pushed in reverse so the first alternative is tried first.
                for (i in followedBy.size - 1 downTo 0) {
                    // Each follower starts from the position this structure reached and from this
                    // container, which it copies when popped.
                    stack.add(Cs.m(container, followedBy[i] as Cs.s_2, position))
                }
            }
        }

        @JvmStatic
        fun createLogTag(tag: String): String {
            val TRUNCATED_SUFFIX = "TRuntime."
            val TAG_CHARACTER_LIMIT = 23

            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> "$TRUNCATED_SUFFIX$tag"
                else ->
                    "$TRUNCATED_SUFFIX$tag".let {
                        if (it.length > TAG_CHARACTER_LIMIT) it.substring(0, TAG_CHARACTER_LIMIT) else it
                    }
            }
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val logTag = createLogTag(tag)
            // Checking isLoggable first skips String.format when debug output is off. Because the
            // check uses the built tag, per-tag log-level properties must name the prefixed,
            // possibly truncated form.
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                // format receives exactly one argument, so the format string may consume at most
                // one.
                Log.d(logTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String, e: Exception?) {
            val logTag = createLogTag(tag)
            // Error output also passes through isLoggable, so it can be silenced per tag just like
            // debug output.
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, message, e)
            }
        }

        @JvmStatic
        fun toJson(from: Os.b_2, builderAction: Os.g_2.() -> Unit): t_2 {
            val builder = Os.g_2()
            val configuration = from.a
            // Fields are paired by name as written, not by letter order (b takes f, c takes b, k
            // takes o). The constructor call below passes them back in yet another order, so both
            // lists must change together.
            builder.a = configuration.a
            builder.b = configuration.f
            builder.c = configuration.b
            builder.d = configuration.c
            builder.e = configuration.d
            builder.f = configuration.e
            builder.g = configuration.g
            builder.h = configuration.h
            builder.i = configuration.i
            builder.j = configuration.j
            builder.k = configuration.o
            builder.l = configuration.k
            builder.m = configuration.l
            builder.n = configuration.m
            builder.o = configuration.n
            builder.p = from.b
            builder.builderAction()
            val indent = builder.g
            val mode = builder.k

            // Array polymorphism requires the discriminator to stay "type" and the mode to stay
            // POLYMORPHIC; otherwise require throws IllegalArgumentException with the message
            // shown.
            if (builder.i) {
                require(builder.j == "type") {
                    "Class discriminator should not be specified when array polymorphism is specified"
                }
                require(mode == ClassDiscriminatorMode.POLYMORPHIC) {
                    "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
                }
            }
            // When builder.f is false, the indent must remain the four-space default. When it is
            // true, a custom indent may contain only space, tab, CR and LF, so "\t" passes and
            // "--" throws.
            if (!builder.f) {
                require(indent == "    ") {
                    "Indent should not be specified when default printing mode is used"
                }
            } else if (indent != "    ") {
                for (char in indent) {
                    require(char == ' ' || char == '\t' || char == '\r' || char == '\n') {
                        "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                    }
                }
            }

            val discriminator = builder.j
            val useArrayPolymorphism = builder.i
            // Arguments follow Os.i_2's parameter order, not the builder's letter order; for
            // example, builder.b comes sixth.
            val newConfiguration =
                Os.i_2(
                    builder.a,
                    builder.c,
                    builder.d,
                    builder.e,
                    builder.f,
                    builder.b,
                    builder.g,
                    builder.h,
                    useArrayPolymorphism,
                    discriminator,
                    builder.l,
                    builder.m,
                    builder.n,
                    builder.o,
                    builder.k
                )
            val module = builder.p
            val json = t_2(newConfiguration, module)
            // Module checks are skipped when the module is Qs.g_2.a. Otherwise each registration
            // is fed to an N_2 built with the discriminator and array-polymorphism values chosen
            // above.
            if (module != Qs.g_2.a) {
                val validator = N_2(1, discriminator, useArrayPolymorphism)
                val moduleImpl = module as Qs.d_2
                for ((key, value) in moduleImpl.a) {
                    // Only entries whose value is a Qs.a_2 reach the validator; all others are
                    // skipped.
                    if (value is Qs.a_2) {
                        validator.a(key as bs.d_2, value.a)
                    }
                }
                // Each base class is paired with every registered subclass and that subclass's
                // serializer.
                for ((baseClass, subclasses) in moduleImpl.b) {
                    for ((subclass, serializer) in subclasses) {
                        validator.b(baseClass as bs.d_2, subclass as bs.d_2, serializer as Js.d_2<*>)
                    }
                }
                // Entries from moduleImpl.c go to validator.d and entries from moduleImpl.e go to
                // validator.c; the pairing is not alphabetical.
                for ((baseClass, provider) in moduleImpl.c) {
                    @Suppress("UNCHECKED_CAST")
                    validator.d(baseClass as bs.d_2, provider as (Any?) -> Any?)
                }
                for ((baseClass, provider) in moduleImpl.e) {
                    @Suppress("UNCHECKED_CAST")
                    validator.c(baseClass as bs.d_2, provider as (Any?) -> Any?)
                }
            }
            return json
        }

        @JvmStatic
        fun buildDefaultJson(builderAction: Os.g_2.() -> Unit): t_2 {
            // Same as toJson, but starting from the settings held in Os.b_2.d.
            return toJson(Os.b_2.d, builderAction)
        }

        @JvmStatic
        fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

        @JvmStatic
        fun View.show() {
            visibility = View.VISIBLE
        }

        @JvmStatic
        fun View.hide() {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            visibility = View.GONE
        }

        @JvmStatic
        fun View.setHeight(height: Int) {
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout. The view must already have layout params.
            val params = layoutParams
            params.height = height
            layoutParams = params
        }

        /**
         * Width counterpart of setHeight, with the same reassignment and precondition.
         */
        @JvmStatic
        fun View.setWidth(width: Int) {
            val params = layoutParams
            params.width = width
            layoutParams = params
        }

        @JvmStatic
        fun View.dimensionPx(res: Int): Int = ContextUtils.dimensionPx(context, res)

        @JvmStatic
        fun View.onGlobalLayout(action: (View) -> Unit) {
            // Each call adds another listener to the current tree observer, so calling twice runs
            // action on both.
            viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutActionListener(this, action))
        }

        @JvmStatic
        val CommonAdapterItemType.toDividerSpacing: ComposableLambda
            get() =
                when (this) {
                    CommonAdapterItemType.DIVIDER -> ListItemComposables.divider
                    CommonAdapterItemType.DIVIDER_ON_BACKGROUND -> ListItemComposables.dividerOnBackground
                    CommonAdapterItemType.DIVIDER_NO_SPACING -> ListItemComposables.dividerNoSpacing
                    CommonAdapterItemType.SPACE_2 -> ListItemComposables.space2
                    CommonAdapterItemType.SPACE_4 -> ListItemComposables.space4
                    CommonAdapterItemType.SPACE_6 -> ListItemComposables.space6
                    CommonAdapterItemType.SPACE_7 -> ListItemComposables.space7
                    CommonAdapterItemType.SPACE_8 -> ListItemComposables.space8
                    CommonAdapterItemType.SPACE_9 -> ListItemComposables.space9
                    CommonAdapterItemType.SPACE_10 -> ListItemComposables.space10
                    CommonAdapterItemType.SPACE_12 -> ListItemComposables.space12
                    CommonAdapterItemType.SPACE_14 -> ListItemComposables.space14
                    CommonAdapterItemType.SPACE_16 -> ListItemComposables.space16
                    CommonAdapterItemType.SPACE_18 -> ListItemComposables.space18
                    CommonAdapterItemType.SPACE_20 -> ListItemComposables.space20
                    CommonAdapterItemType.SPACE_22 -> ListItemComposables.space22
                    CommonAdapterItemType.SPACE_24 -> ListItemComposables.space24
                    CommonAdapterItemType.SPACE_26 -> ListItemComposables.space26
                    CommonAdapterItemType.SPACE_28 -> ListItemComposables.space28
                    CommonAdapterItemType.SPACE_30 -> ListItemComposables.space30
                    CommonAdapterItemType.SPACE_60 -> ListItemComposables.space60
                }

        @JvmStatic
        fun PlayerLimit.formatLimitValue(
            localizationManager: LocalizationManager,
            config: AppConfig
        ): String =
            when (type) {
                LimitType.SESSION -> {
                    // toInt drops any fraction, so 2.9 shows as 2 and 1.5 picks the singular
                    // label_hour. Only a truncated value of exactly 1 uses the singular key; 0 and
                    // 2 use label_hours.
                    val durationInHours = amount.toInt()
                    val hours =
                        localizationManager.localize(
                            if (durationInHours == 1) "label_hour" else "label_hours"
                        )

                    "%d %s".format(durationInHours, hours)
                }
                else -> amount.formatMoney(config)
            }

        @JvmStatic
        val LimitStatusType.labelKey: String
            get() =
                when (this) {
                    LimitStatusType.ACTIVE -> "label_responsible_game_limit_status_active"
                    LimitStatusType.PENDING -> "label_responsible_game_limit_status_pending"
                }

        @JvmStatic
        fun LimitStatusViewModelType.toLimitStatus(): LimitStatusType =
            when (this) {
                LimitStatusViewModelType.ACTIVE -> LimitStatusType.ACTIVE
                LimitStatusViewModelType.PENDING -> LimitStatusType.PENDING
            }

        @JvmStatic
        fun LimitTimeViewModelType.toLimitTime(): LimitTimeType =
            when (this) {
                LimitTimeViewModelType.MONTH -> LimitTimeType.MONTH
                LimitTimeViewModelType.WEEK -> LimitTimeType.WEEK
                LimitTimeViewModelType.DAY -> LimitTimeType.DAY
            }

        @JvmStatic
        fun LimitViewModelType.toLimitType(): LimitType =
            when (this) {
                LimitViewModelType.DEPOSIT -> LimitType.DEPOSIT
                LimitViewModelType.WAGERING -> LimitType.WAGERING
                LimitViewModelType.LOSS -> LimitType.LOSS
                LimitViewModelType.SESSION -> LimitType.SESSION
            }

        @JvmStatic
        fun View.setContentDescriptionText(tag: String) {
            // Sets the accessibility content description that screen readers announce for the
            // view.
            contentDescription = tag
        }

        @JvmStatic
        @Composable
        fun UserHeader.UiStateContent(
            uiState: UiState,
            onRefresh: (() -> Unit)?,
            onPrimaryButtonClick: (() -> Unit)?,
            modifier: Modifier = Modifier,
            errorTitle: String? = null,
            retryButtonTitle: String? = null
        ) {
            // The loading state shows only the end-aligned icon, and the content state shows the
            // avatar and balance. errorTitle is passed as the tag of whichever element is shown.
            when (uiState) {
                UserHeaderLoading -> {
                    CenteredLoadingIndicator(
                        onClick = onRefresh,
                        modifier = modifier,
                        tag = errorTitle
                    )
                }
                is UserHeaderContent -> {
                    UserAvatarRow(
                        uiState = uiState,
                        onRefresh = onRefresh,
                        onPrimaryButtonClick = onPrimaryButtonClick,
                        modifier = modifier,
                        errorTitle = errorTitle,
                        retryButtonTitle = retryButtonTitle
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun CenteredLoadingIndicator(
            onClick: (() -> Unit)?,
            modifier: Modifier = Modifier,
            tag: String? = null
        ) {
            // CenterEnd puts the icon at the right edge in left-to-right layouts and at the left
            // edge in right-to-left ones.
            Box(
                modifier = modifier,
                contentAlignment = Alignment.CenterEnd
            ) {
                val painter = painterResource(2131231701)
                val tint = LocalAppColors.current.iconTint
                // Clipping to a circle before clickable keeps the press indication round.
                // clickable stays in the chain but is disabled when onClick is null.
                val clickableModifier =
                    Modifier
                        .padding(12.dp)
                        .size(24.dp)
                        .clipToShape(CircleShape)
                        .clickable(enabled = onClick != null) { onClick?.invoke() }
                // With no tag, the empty Modifier leaves the icon's chain unchanged.
                val tagModifier = tag?.let { Modifier.withTag(it) } ?: Modifier
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = clickableModifier.then(tagModifier),
                    tint = tint
                )
            }
        }

        @JvmStatic
        @Composable
        fun UserAvatarRow(
            uiState: UserHeaderContent,
            onRefresh: (() -> Unit)?,
            onPrimaryButtonClick: (() -> Unit)?,
            modifier: Modifier = Modifier,
            errorTitle: String? = null,
            retryButtonTitle: String? = null
        ) {
            // The 12dp start and 16dp end padding are applied inside any padding the caller put on
            // modifier.
            Row(
                modifier = modifier.padding(start = 12.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar receives onRefresh as its action, plus the errorTitle tag when one is
                // given.
                DsAvatar(
                    uiState.avatar,
                    DsAvatarSize.SMALL,
                    errorTitle?.let { Modifier.withTag(it) } ?: Modifier,
                    onRefresh
                )
                val balanceLabel = uiState.balanceLabel
                // The balance row appears only when both labels are non-null; if either is
                // missing, the header shows the avatar alone.
                if (balanceLabel != null) {
                    val currencyLabel = uiState.currencyLabel
                    if (currencyLabel != null) {
                        BalanceRow(
                            balanceLabel = balanceLabel,
                            currencyLabel = currencyLabel,
                            onClick = onPrimaryButtonClick,
                            modifier = retryButtonTitle?.let { Modifier.withTag(it) } ?: Modifier
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun BalanceRow(
            balanceLabel: String,
            currencyLabel: String,
            onClick: (() -> Unit)?,
            modifier: Modifier = Modifier
        ) {
            // The padding sits outside the clip, so the 8dp gap is not part of the clickable
            // circle.
            Row(
                modifier =
                    modifier
                        .padding(start = 8.dp)
                        .clipToShape(CircleShape)
                        .clickable(enabled = onClick != null) { onClick?.invoke() },
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Both labels are single-line and share the small style, differing only in colour;
                // spacedBy puts 2dp between them.
                Text(
                    text = balanceLabel,
                    color = LocalAppColors.current.balanceText,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = LocalAppTypography.current.text.small
                )
                Text(
                    text = currencyLabel,
                    color = LocalAppColors.current.currencyText,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = LocalAppTypography.current.text.small
                )
            }
        }

        @JvmStatic
        @Composable
        fun DividerLine(
            modifier: Modifier = Modifier,
            emphasisType: DsDividerLineEmphasisType = DsDividerLineEmphasisType.LOW,
            dashed: Boolean = false
        ) {
            // Covers all three emphasis levels; LOW is the default.
            val color =
                when (emphasisType) {
                    DsDividerLineEmphasisType.HIGH -> LocalAppColors.current.dividerHigh
                    DsDividerLineEmphasisType.MEDIUM -> LocalAppColors.current.dividerMedium
                    DsDividerLineEmphasisType.LOW -> LocalAppColors.current.dividerLow
                }
            // Both the dashed and solid forms fill the width at 1dp height, so toggling dashed
            // does not change layout.
            if (dashed) {
                DashedLine(color, modifier)
            } else {
                Divider(
                    modifier = modifier.fillMaxWidth().height(1.dp),
                    color = color
                )
            }
        }

        @JvmStatic
        @Composable
        fun DashedLine(
            color: Color,
            modifier: Modifier = Modifier
        ) {
            // The intervals are 5 pixels on and 5 off rather than dp, so dashes look shorter on
            // denser screens. Phase 0 starts with a dash at the left edge.
            val dashedPathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)

            Canvas(modifier = modifier.fillMaxWidth().height(1.dp)) {
                // The line runs along y = 0, the top of the 1dp box, using the default hairline
                // stroke.
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    pathEffect = dashedPathEffect
                )
            }
        }

        @JvmStatic
        @Composable
        fun VerticalLine(
            width: Dp,
            modifier: Modifier = Modifier
        ) {
            val color = LocalAppColors.current.dividerMedium
            // The line is centred horizontally and spans the full height. width sets the stroke
            // thickness, converted from dp to pixels, not the canvas width.
            Canvas(modifier = modifier.fillMaxSize()) {
                drawLine(
                    color = color,
                    start = Offset(size.width / 2f, 0f),
                    end = Offset(size.width / 2f, size.height),
                    strokeWidth = width.toPx()
                )
            }
        }

        @JvmStatic
        @Composable
        fun Shimmer(
            modifier: Modifier = Modifier,
            shape: Shape = MaterialTheme.shapes.small,
            colors: NorriviaShimmerColors = NorriviaShimmerColors.REGULAR
        ) {
            // INVERTED swaps surface and onSurface; in both cases a 0.75-alpha middle stop sits
            // between two 0.5-alpha edges.
            val gradientColors =
                when (colors) {
                    NorriviaShimmerColors.REGULAR ->
                        listOf(
                            MaterialTheme.colors.surface.copy(alpha = 0.5f),
                            MaterialTheme.colors.onSurface.copy(alpha = 0.75f),
                            MaterialTheme.colors.surface.copy(alpha = 0.5f)
                        )
                    NorriviaShimmerColors.INVERTED ->
                        listOf(
                            MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                            MaterialTheme.colors.surface.copy(alpha = 0.75f),
                            MaterialTheme.colors.onSurface.copy(alpha = 0.5f)
                        )
                }
            val transition = rememberInfiniteTransition(label = "")
            // translation runs linearly from 0 to 3000 pixels every 2000 ms, then jumps back to 0.
            // That is 1.5 pixels per millisecond, so at 1000 ms it is 1500.
            val translation by transition.animateFloat(
                initialValue = 0f,
                targetValue = 3000f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(durationMillis = 2000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    ),
                label = ""
            )
            // The gradient starts fixed at (10, 10) and ends at (translation, translation), so the
            // band sweeps diagonally. Beyond the end point the last colour fills the rest under
            // the default clamp tile mode.
            val brush =
                Brush.linearGradient(
                    colors = gradientColors,
                    start = Offset(10f, 10f),
                    end = Offset(translation, translation)
                )
            // Spacer draws nothing but the clipped background, so its size comes entirely from
            // modifier.
            Spacer(modifier = modifier.clipToShape(shape).background(brush))
        }

        @JvmStatic
        @Composable
        fun TextFieldSelectionHandle(
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            manager: Q_2
        ) {
            // Keyed on isStartHandle and manager, so the same observer survives recomposition and
            // is rebuilt only when either key changes. The values below are recreated on every
            // composition.
            val observer: c0_2 = remember(isStartHandle, manager) { O_2(manager, isStartHandle) }
            val offsetProvider = S_2(manager, isStartHandle)
            val handlesCrossed = androidx.compose.ui.text.x_2.f(manager.k().b)
            val modifier = androidx.compose.ui.input.pointer.y_2.a(Modifier, observer, T_2(observer, null))
            androidx.camera.core.impl.utils.executor.g_2.M(
                offsetProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                modifier
            )
        }

        @JvmStatic
        fun isHandleVisible(manager: Q_2, isStartHandle: Boolean): Boolean {
            // Returns false when manager.d or the result of its c() is null; otherwise the answer
            // comes from J_2.k.
            val coordinates = manager.d?.c() ?: return false
            return J_2.k(J_2.I(coordinates), manager.j(isStartHandle))
        }

        /**
         * Clips both content and drawing to the given shape's outline.
         */
        @JvmStatic
        fun Modifier.clipToShape(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

        /**
         * Without a shape, graphicsLayer uses its default rectangle, so this clips to the layer's
         * bounds.
         */
        @JvmStatic
        fun Modifier.clipToLayerBounds(): Modifier = graphicsLayer(clip = true)

        @JvmStatic
        fun Context.getMaxScreenBrightness(): Float {
            val logger = io.seon.androidsdk.service.e_2.l
            // "power" is the value of Context.POWER_SERVICE.
            val powerManager = getSystemService("power") as PowerManager? ?: return 255f
            for (method in powerManager.javaClass.declaredMethods) {
                if (method.name == "getMaximumScreenBrightnessSetting") {
                    method.isAccessible = true
                    val maxBrightness: Int
                    // If invoking fails, including a non-Int result failing the cast, the
                    // exception is logged and the search continues with any later method of the
                    // same name before falling through to the field.
                    try {
                        maxBrightness = method.invoke(powerManager) as Int
                    } catch (e: Exception) {
                        logger.b(e, 3)
                        continue
                    }
                    return maxBrightness.toFloat()
                }
            }
            for (field in powerManager.javaClass.declaredFields) {
                if (field.name == "BRIGHTNESS_ON") {
                    field.isAccessible = true
                    try {
                        // getFloat widens an int field, so an integer BRIGHTNESS_ON of 255 comes
                        // back as 255f.
                        return field.getFloat(powerManager)
                    } catch (e: IllegalAccessException) {
                        logger.b(e, 3)
                    }
                }
            }
            return 255f
        }

        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            var path: String?
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // A document id such as "primary:DCIM/a.jpg" becomes "<external
                // storage>/DCIM/a.jpg". "primary:" alone loses its empty tail in dropLastWhile and
                // yields the storage root followed by a slash.
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = Regex(":").split(docId).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        path =
                            if (split.size > 1) {
                                Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                            } else {
                                Environment.getExternalStorageDirectory().toString() + "/"
                            }
                    } else {
                        // An id such as "1234-ABCD:Music/a.mp3" becomes the relative
                        // "storage/1234-ABCD/Music/a.mp3", with no leading slash. Only if that
                        // does not exist is "/storage/sdcard/Music/a.mp3" tried, and that path is
                        // not checked.
                        path = "storage/" + docId.replace(":", "/")
                        if (!File(path).exists()) {
                            path = "/storage/sdcard/" + split[1]
                        }
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    var cursor: Cursor? = null
                    val fileName: String?
                    try {
                        // Only the display name is read, and the cursor is closed in finally even
                        // if reading it throws.
                        cursor = context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
                        fileName =
                            if (cursor != null && cursor.moveToFirst()) {
                                cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                            } else {
                                null
                            }
                    } finally {
                        cursor?.close()
                    }
                    val downloadPath =
                        if (fileName != null) {
                            Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                        } else {
                            null
                        }
                    path =
                        if (downloadPath != null && File(downloadPath).exists()) {
                            downloadPath
                        } else {
                            val id = DocumentsContract.getDocumentId(uri)
                            val rawId = if (id.contains(":")) id.split(":")[1] else id
                            val contentUri =
                                ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"),
                                    java.lang.Long.valueOf(rawId)
                                )
                            getDataColumn(context, contentUri, null, null)
                        }
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = Regex(":").split(docId).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // "image:42" selects the Images table and queries _id = 42. Any other prefix
                    // leaves contentUri null, which getDataColumn turns into a null path, so the
                    // cache copy below runs.
                    val contentUri =
                        when (split[0]) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                    path = getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                } else {
                    path = null
                }
            } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
                path =
                    if ("com.google.android.apps.photos.content" == uri.authority) {
                        // For this authority, the last path segment is returned as the path
                        // without any query.
                        uri.lastPathSegment
                    } else {
                        getDataColumn(context, uri, null, null)
                    }
            } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
                // A file Uri already carries the path.
                path = uri.path
            } else {
                path = null
            }

            if (path == null) {
                // Falls back to copying the content into the cache directory.
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                var file: File? = null
                // Becomes true only after the input opened and the full copy finished. It is reset
                // by an IOException during the copy or while closing the output.
                var copied = false
                try {
                    val fileName = UiState.getFileName(uri)
                    inputStream = context.contentResolver.openInputStream(uri)
                    file = UiState.createCacheFile(context.cacheDir, fileName)
                    if (file != null) {
                        outputStream = FileOutputStream(file)
                        if (inputStream != null) {
                            inputStream.copyTo(outputStream, 4096)
                            copied = true
                        }
                    }
                } catch (e: IOException) {
                    copied = false
                } finally {
                    // A failure closing the input is ignored, while a failure closing the output
                    // marks the copy as failed.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        copied = false
                    }
                }
                // file is non-null whenever copied is true, so the assertion holds; the result is
                // the cache file's path.
                path = if (copied) file!!.path else null
            }
            return path
        }

        @JvmStatic
        fun getDataColumn(
            context: Context,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            // Any exception, including the NullPointerException from a null uri or a missing _data
            // column, is printed and yields null. Only the first row's _data is read.
            try {
                cursor = context.contentResolver.query(uri!!, arrayOf("_data"), selection, selectionArgs, null)
                if (cursor == null || !cursor.moveToFirst()) {
                    return null
                }
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return null
        }

        @JvmStatic
        fun padFirstFieldWithZeros(builder: x_2) {
            builder.q(Padding.ZERO)
        }

        @JvmStatic
        fun padSecondFieldWithZeros(builder: x_2) {
            builder.m(Padding.ZERO)
        }

        @JvmStatic
        fun View.hideKeyboard() {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The view's window token
            // selects the window whose keyboard is hidden, with no flags.
            val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }

        @JvmStatic
        fun bytesToLong(
            b7: Byte,
            b6: Byte,
            b5: Byte,
            b4: Byte,
            b3: Byte,
            b2: Byte,
            b1: Byte,
            b0: Byte
        ): Long =
            ((b0.toLong() and 0xFF) shl 0) or ((b1.toLong() and 0xFF) shl 8) or
                ((b2.toLong() and 0xFF) shl 16) or ((b3.toLong() and 0xFF) shl 24) or ((b4.toLong() and 0xFF) shl 32) or
                ((b5.toLong() and 0xFF) shl 40) or ((b6.toLong() and 0xFF) shl 48) or (b7.toLong() shl 56)

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun areEqual(first: mt.t_2?, second: mt.t_2?): Boolean =
            first === second || first != null && second != null && first == second

        @JvmStatic
        fun onDeliverLocation(
            status: Status,
            result: Location?,
            taskCompletionSource: l5.i_2<Location>
        ) {
            // A status.a of zero or less completes the task with result, which may be null. A
            // larger value fails it with K4.l_2 when status.c is non-null, and with K4.f_2
            // otherwise.
            if (status.a <= 0) taskCompletionSource.b(result) else taskCompletionSource.a(
                if (status.c != null) K4.l_2(status) else K4.f_2(status)
            )
        }

        @JvmStatic
        fun Int.asWorkInfoState(): WorkInfo.State =
            when (this) {
                0 -> WorkInfo.State.ENQUEUED
                1 -> WorkInfo.State.RUNNING
                2 -> WorkInfo.State.SUCCEEDED
                3 -> WorkInfo.State.FAILED
                4 -> WorkInfo.State.BLOCKED
                5 -> WorkInfo.State.CANCELLED
                else -> {
                    throw IllegalArgumentException("Could not convert $this to State")
                }
            }

        @JvmStatic
        fun Int.asBackoffPolicy(): BackoffPolicy =
            when (this) {
                0 -> BackoffPolicy.EXPONENTIAL
                1 -> BackoffPolicy.LINEAR
                else -> {
                    throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
                }
            }

        @JvmStatic
        fun Int.asNetworkType(): NetworkType =
            when (this) {
                0 -> NetworkType.NOT_REQUIRED
                1 -> NetworkType.CONNECTED
                2 -> NetworkType.UNMETERED
                3 -> NetworkType.NOT_ROAMING
                4 -> NetworkType.METERED
                5 ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        NetworkType.TEMPORARILY_UNMETERED
                    } else {
                        throw IllegalArgumentException("Could not convert $this to NetworkType")
                    }
                else -> {
                    throw IllegalArgumentException("Could not convert $this to NetworkType")
                }
            }

        @JvmStatic
        fun Int.asOutOfQuotaPolicy(): OutOfQuotaPolicy =
            when (this) {
                0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> {
                    throw IllegalArgumentException("Could not convert $this to OutOfQuotaPolicy")
                }
            }

        @JvmStatic
        fun asInteger(state: WorkInfo.State): Int =
            when (state) {
                WorkInfo.State.ENQUEUED -> 0
                WorkInfo.State.RUNNING -> 1
                WorkInfo.State.SUCCEEDED -> 2
                WorkInfo.State.FAILED -> 3
                WorkInfo.State.BLOCKED -> 4
                WorkInfo.State.CANCELLED -> 5
            }

        @JvmStatic
        fun asInteger(networkType: NetworkType): Int =
            when (networkType) {
                NetworkType.NOT_REQUIRED -> 0
                NetworkType.CONNECTED -> 1
                NetworkType.UNMETERED -> 2
                NetworkType.NOT_ROAMING -> 3
                NetworkType.METERED -> 4
                else ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        networkType == NetworkType.TEMPORARILY_UNMETERED
                    ) {
                        5
                    } else {
                        throw IllegalArgumentException("Could not convert $networkType to int")
                    }
            }

        @JvmStatic
        fun toByteArray(triggers: Set<P2.c_2>): ByteArray {
            // An empty set yields zero bytes rather than a stream header, and toSet maps zero
            // bytes back to an empty set.
            if (triggers.isEmpty()) return ByteArray(0)

            return ByteArrayOutputStream().use { byteStream ->
                ObjectOutputStream(byteStream).use { oos ->
                    oos.writeInt(triggers.size)
                    triggers.forEach {
                        // writeUTF throws UTFDataFormatException if the encoded string exceeds
                        // 65535 bytes.
                        oos.writeUTF(it.a.toString())
                        oos.writeBoolean(it.b)
                    }
                }
                // Runs after the inner use has closed the ObjectOutputStream, which flushes its
                // buffered block data; reading the bytes any earlier could miss the tail.
                byteStream.toByteArray()
            }
        }

        @JvmStatic
        fun toSet(bytes: ByteArray): LinkedHashSet<P2.c_2> {
            val set = LinkedHashSet<P2.c_2>()

            if (bytes.isEmpty()) {
                return set
            }

            ByteArrayInputStream(bytes).use { byteStream ->
                try {
                    // A truncated or corrupt array raises an IOException, EOFException included,
                    // which is printed; the set then holds only the triggers read before the
                    // failure.
                    ObjectInputStream(byteStream).use { input ->
                        val numberOfTriggers = input.readInt()

                        repeat(numberOfTriggers) {
                            // The string is read before the boolean to match the write order,
                            // although the constructor takes the boolean first.
                            val uri = Uri.parse(input.readUTF())
                            val readBoolean = input.readBoolean()
                            set.add(P2.c_2(readBoolean, uri))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return set
        }
    }
}
