/*
 * Provides Compose UI for a casino game details screen (tile header with close button, title,
 * tags, stats, action buttons, input field, skeleton placeholders, alert banner), focus-movement
 * helpers over FocusTargetNode, and a few View, enum, byte and number utilities. Several
 * composables are written straight against the Composer. Each packs three change bits per argument
 * into a changed flag and one bit per omitted argument into a defaults flag, skips when every
 * argument is unchanged, emits its layout node through Updater, and registers a restart that
 * reruns the same call. The focus path starts in t0: q0 resolves custom enter and exit steps, then
 * r0 grants focus, using u0 to move focus down from the nearest focus ancestor to the requester.
 * These share each node's focusState and the isProcessingCustomEnter and isProcessingCustomExit
 * guards; cachedPainter and instance are process-wide mutable fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.camera.core.impl.utils.executor

import actions.ClickAction
import actions.CloseClickAction
import actions.PointerInputBlock
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.support.v4.media.session.E
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.HandleReferencePoint
import androidx.compose.material.C1_2
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.f0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import message.DsAlertUiState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.materialize
import layout.BoxPolicies
import androidx.compose.ui.focus.CustomDestinationResult
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.FocusTransactionManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.activeChild
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import annotations.EnumValue
import app.belsator.QuaveRaGameDetailsInfo
import baccarat.BaccaratStatsContent
import belsator.BelsaTorStatsContent
import blackjack.BlackjackStatsContent
import buttonrestart.ButtonsRestart
import buttons.ButtonModel
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.norrivia.ds.component.button.DsButtonBackgroundType
import com.norrivia.ds.component.button.DsButtonVariantType
import dragontiger.DragonTigerStatsContent
import dsbutton.DsButtons
import game.GameTileImages
import app.casino.CasinoGameItemBase as GameDetails
import gameshow.GameShowStatsContent
import gameshow.WheelStatsContent
import androidx.compose.ui.graphics.ColorFilter
import groups.GroupHelpers
import image.ContentDescriptionProperties
import image.ImageMeasurePolicy
import inputfield.InputFieldContent
import inputfield.InputFieldUiState
import interaction.InteractionSourceFactory
import androidx.compose.foundation.interaction.InteractionSource
import keyboard.KeyboardConfig
import androidx.compose.runtime.internal.ComposableLambda as ContentLambda
import app.casino.gamemodel.QuaveRaGame as LiveGameDetails
import model.GameTile
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeChain as NodeList
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.focus.clearFocus
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.focus.requireTransactionManager
import poker.PokerStatsContent
import androidx.compose.ui.window.PopupProperties
import popup.Popups
import quavera.BaccaratStats
import quavera.BelsaTorStats
import quavera.BlackjackStats
import quavera.DragonTigerStats
import quavera.GameDetailsInfoRows
import quavera.GameShowStats
import quavera.LotteryStats
import quavera.PokerStats
import quavera.RouletteStats
import quavera.WheelStats
import recompose.InputFieldRestart
import recompose.TitleRestart
import roulette.RouletteStatsContent
import screen.ContentState
import screen.LoadingState
import screen.ScreenState
import screenrestart.ScreenRestart
import screens.ScreenContent
import screens.ScreenModel
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.draw.paint
import shared.Common
import app.livegame.LiveGameHistoryUiState as GameStats
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.LocalAppTypography
import app.ui.theme.AppTheme
import app.R
import androidx.core.content.ContextCompat
import vector.VectorPainters
import com.github.twocoffeesoneteam.glidetovectoryou.SvgModule
import shape.roundedShape
import provider.ThemeProvider
import resources.getDrawableAttr

@JvmField
var cachedPainter: androidx.compose.ui.graphics.ImageBitmap? = null

/**
 * Fills the modifier's area with a vertical black fade, fully opaque at y = height and fully clear
 * at y = 0. The four colors are spread evenly, so with height 300 px the alpha is 1.0 at y 300,
 * 0.6 at y 200, 0.3 at y 100 and 0 at y 0; past the ends the end colors repeat, as the default
 * tile mode clamps.
 */
@Composable
fun GradientBackground(height: Float, modifier: Modifier = Modifier) {
  val list =
    listOf(
      Color.Black.copy(alpha = 1.0f),
      Color.Black.copy(alpha = 0.6f),
      Color.Black.copy(alpha = 0.3f),
      Color.Black.copy(alpha = 0.0f),
    )
  // Offsets are in pixels, so height has to be a pixel value, not dp; starting at the bottom puts
  // the opaque color on the bottom edge.
  val start = Offset(0.0f, height)
  val end = Offset(0.0f, 0.0f)
  val brush = Brush.linearGradient(list, start = start, end = end)
  // The Box has no children, so its size comes only from the modifier; without a size it takes its
  // minimum constraints.
  Box(modifier.background(brush))
}

/**
 * Shows the info label as a section title, tagged for UI tests, over the rows that
 * GameDetailsInfoRows builds from the same info object.
 */
@Composable
internal fun GameDetailsInfo(info: QuaveRaGameDetailsInfo) {
  TitledSection(
    info.infoLabel,
    "live_casino_game_details_info_label",
    { GameDetailsInfoRows(info) },
  )
}

// Converts the value, read as an unsigned 64-bit number, to a double.
fun toUnitDouble(value: Long): Double {
  return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

@Composable
fun StatsContainer(stats: GameStats, modifier: Modifier = Modifier) {
  // The test tag sits on the wrapping Box, so it is present whichever stats type is shown.
  val taggedModifier = modifier.testTag("live_casino_stats_container")
  Box(modifier = taggedModifier) {
    // The stats view is picked by the runtime type of stats; a value matched by no branch leaves
    // the Box empty.
    when (stats) {
      is RouletteStats -> RouletteStatsContent(stats)
      is BaccaratStats -> BaccaratStatsContent(stats)
      is BlackjackStats -> BlackjackStatsContent(stats)
      is DragonTigerStats -> DragonTigerStatsContent(stats)
      is BelsaTorStats -> BelsaTorStatsContent(stats)
      is WheelStats -> WheelStatsContent(stats)
      is GameShowStats -> GameShowStatsContent(stats)
      is PokerStats -> PokerStatsContent(stats)
      is LotteryStats -> android.support.v4.media.session.a_2.c(stats)
    }
  }
}

@Composable
fun TintedLottieAnimation(color: Color, size: Dp) {
  // rememberLottieComposition loads the raw resource asynchronously and keeps it across
  // recompositions; its value is null until loading finishes, and LottieAnimation takes that
  // nullable value.
  val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_startup_animation))
  // The key path "**" matches every layer, and SRC_ATOP paints the filter color only where a layer
  // already has pixels, so shapes keep their outline and alpha but take one color.
  val dynamicProperties = rememberLottieDynamicProperties(
    rememberLottieDynamicProperty(
      LottieProperty.COLOR_FILTER,
      PorterDuffColorFilter(color.hashCode(), PorterDuff.Mode.SRC_ATOP),
      "**",
    )
  )
  LottieAnimation(
    composition = composition.value,
    modifier = Modifier.size(size),
    iterations = LottieConstants.IterateForever,
    dynamicProperties = dynamicProperties,
  )
}

@JvmField
@Volatile
var instance: d_2? = null

/**
 * Shows the label first and then the value on one line, although value is the first parameter.
 * Each text is cut to a single line with an ellipsis; the label uses the secondary caption style
 * and color, the value the primary ones.
 */
@Composable
fun LabelValuePair(value: String, label: String, modifier: Modifier = Modifier) {
  Row(modifier = modifier) {
    Text(
      text = label,
      color = LocalAppColors.current.textSecondary,
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = LocalAppTypography.current.secondary.caption,
    )
    // Fixed 4 dp gap between label and value.
    Spacer(Modifier.width(4.dp))
    Text(
      text = value,
      color = LocalAppColors.current.textPrimary,
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = LocalAppTypography.current.primary.caption,
    )
  }
}

/**
 * Draws a rounded rectangle in the theme's skeleton color with no content; its size comes only
 * from the modifier, so callers give it a width and height, as QuaveRaLayout does.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
  val color = LocalAppColors.current.skeleton
  Surface(
    modifier = modifier,
    shape = RoundedCornerShape(8.dp),
    color = color,
    content = {},
  )
}

/**
 * Forwards key, index, pinnedItems and content unchanged.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun RememberedContent(
  key: Any?,
  index: Int,
  pinnedItems: androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList,
  content: @Composable () -> Unit,
) {
  // The lazy layout's pinnable item: a new item whenever key or pinnedItems changes, its index
  // updated, re-pinned to a new parent container only while it is pinned, released when it leaves
  // the composition, and provided as the content's pinnable container.
  androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem(key, index, pinnedItems, content)
}

/**
 * Builds a fixed placeholder layout of skeleton blocks: a surface from z, a bar half the screen
 * wide, two SpacedColumn groups and two full-width 44 dp bars, separated by fixed spacers. It
 * takes no data, so its shape never depends on loaded content.
 */
@Composable
fun QuaveRaLayout() {
  Column(
    modifier = Modifier.wrapContentHeight(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Read inside the Column, so a configuration change such as rotation recomposes the layout
    // with the new screen width.
    val configuration: Configuration = LocalConfiguration.current
    z()
    Spacer(Modifier.height(16.dp))
    Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
      // screenWidthDp is in dp, so halving it gives a bar half the screen wide; on a 360 dp screen
      // the bar is 180 dp by 32 dp.
      val halfWidth = configuration.screenWidthDp.toFloat() / 2
      Divider(Modifier.size(width = halfWidth.dp, height = 32.dp))
    }
    Spacer(Modifier.height(16.dp))
    SpacedColumn(Modifier.padding(horizontal = 12.dp))
    Spacer(Modifier.height(16.dp))
    SpacedColumn(Modifier.padding(horizontal = 12.dp))
    Spacer(Modifier.height(32.dp))
    // padding comes after height and fillMaxWidth, and Surface draws inside the modifier it gets,
    // so the visible bar is the full width less 12 dp on each side.
    Divider(Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 12.dp))
    Spacer(Modifier.height(8.dp))
    Divider(Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 12.dp))
    Spacer(Modifier.height(24.dp))
  }
}

// XORs every remaining byte under the cursor with the key, repeating the key across segments.
fun applyXorKey(cursor: okio.Buffer.UnsafeCursor, key: ByteArray) {
  // An empty key makes keyIndex %= length divide by zero, so the call throws ArithmeticException
  // as soon as one byte is reached.
  val length = key.size
  var keyIndex = 0
  // The cursor must already sit on a segment, for example after seek; each pass XORs the bytes
  // from start up to end of the current segment in place.
  do {
    val data = cursor.data
    var start = cursor.start
    val end = cursor.end
    if (data != null) {
      while (start < end) {
        // keyIndex carries over between segments, so the key resumes where the last segment
        // stopped: with a 3-byte key and segments of 4 and 2 bytes, the bytes use key indexes 0,
        // 1, 2, 0 and then 1, 2.
        keyIndex %= length
        data[start] = (data[start].toInt() xor key[keyIndex].toInt()).toByte()
        start++
        keyIndex++
      }
    }
    if (cursor.offset == cursor.buffer!!.size) {
      throw IllegalStateException("no more bytes")
    }
    // The next position is this offset plus the segment length, with -1 treated as 0. For example,
    // offset 100 with start = 0 and end = 8192 moves to 8292. The loop ends when the call returns -1.
    val offset = cursor.offset
  } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
}

@Composable
fun TitledContent(screenModel: ScreenModel, title: String, content: @Composable () -> Unit) {
  AppTheme {
    ScreenContent(screenModel, title, content)
  }
}

/**
 * Makes node the focused node. Its focus properties are read under observeReads so later changes
 * to them are tracked; then Inactive and ActiveParent become Active, while Active and Captured
 * stay as they are. Parents and children are not touched; callers such as u0 and r0 set the
 * parent's state themselves.
 */
internal fun g0(node: FocusTargetNode) {
    node.observeReads { node.fetchFocusProperties() }
    when (node.focusState) {
        FocusStateImpl.ActiveParent, FocusStateImpl.Inactive -> node.focusState = FocusStateImpl.Active
        else -> {}
    }
}

/**
 * Single-line heading text in the title style and heading color, cut with an ellipsis when it is
 * too long.
 */
@Composable
public fun j(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = LocalAppTypography.current.styles.title,
        color = LocalAppColors.current.headingText,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Checks if the given [Bitmap.Config] is [Bitmap.Config.HARDWARE].
 * Always false below Android Oreo (API 26).
 */
public fun Bitmap.Config?.j0(): Boolean {
    // The SDK check comes first, so Bitmap.Config.HARDWARE, added in API 26, is only compared on
    // devices that have it.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.HARDWARE
}

/**
 * Resolves the custom exit step of a focus move that leaves this node's subtree, walking down the
 * chain of active children. An Active or Inactive node gives None and a Captured one gives
 * Cancelled, so a captured node keeps focus. For ActiveParent the deepest answer wins: a non-None
 * result from the child is passed up as is, and only when the whole lower chain gives None does
 * this node run its own exit step.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun FocusTargetNode.o0(direction: Int): CustomDestinationResult =
    when (focusState) {
        Active, Inactive -> {
            CustomDestinationResult.None
        }

        Captured -> {
            CustomDestinationResult.Cancelled
        }

        ActiveParent -> {
            // ActiveParent without an active child is an inconsistent tree and throws
            // IllegalArgumentException.
            val focusedChild = activeChild
                ?: throw IllegalArgumentException("ActiveParent with no focused child")
            val childResult = focusedChild.o0(direction)
            if (childResult != CustomDestinationResult.None) childResult else {
                // isProcessingCustomExit stops reentry: while this node's exit step runs, a nested
                // o0 on the same node skips the block; finally clears the flag even when reading
                // the properties throws.
                if (!isProcessingCustomExit) {
                    isProcessingCustomExit = true
                    try {
                        fetchFocusProperties().exit
                        val defaultTarget = FocusRequester.Default
                    } finally {
                        isProcessingCustomExit = false
                    }
                }
                CustomDestinationResult.None
            }
        }
    }

/**
 * Composes an input field for uiState by hand. It works out which arguments changed, skips when
 * none did, and otherwise keeps one remembered interaction source, reads its focus, and calls
 * a_2.a with the field value, label, enabled flag, message, vertical alignment, keyboard config
 * and a content lambda built from InputFieldContent.
 */
fun p(
    uiState: InputFieldUiState,
    onValueChange: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // changed holds three bits per argument from bit 1 up (uiState bits 1-3, onValueChange 4-6,
    // modifier 7-9); a set bit 0 rules out skipping. defaults has one bit per argument the caller
    // left out (1, 2, 4).
    composer.startRestartGroup(-592343195)
    // An omitted argument sets the two low bits of its slot. When the caller left those bits
    // clear, the composer compares with the stored value and records 4 for different or 2 for
    // equal; otherwise the caller's bits are kept.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // Lambdas are compared with changedInstance, by identity rather than equals.
        dirty = dirty or if (composer.changedInstance(onValueChange)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 256 else 128
    }
    // Skips only when bit 0 is clear and every slot has its lowest bit set (equal or static). For
    // example 2 + 16 + 128 = 146 skips while the composer is skipping; if onValueChange differs
    // the flags are 2 + 32 + 128 = 162, 162 and 0x93 = 130, and the body runs.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // An omitted modifier becomes the empty Modifier; the same resolved value is captured for
        // the restart below.
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // The interaction source is created only on first composition, when the slot still holds
        // Composer.Empty, and reused afterwards, so focus tracking survives recomposition.
        composer.startReplaceableGroup(-250434881)
        val remembered = composer.rememberedValue()
        val interactionSource = (
            if (remembered === Composer.Empty) InteractionSourceFactory.create(composer) else remembered
            ) as InteractionSource
        composer.endReplaceableGroup()
        // The focus value comes from the same interaction source that is handed to a_2.a below,
        // and is passed on to InputFieldContent.
        val isFocused = Common.collectIsFocusedAsState(interactionSource, composer, 6).value as Boolean
        val isEnabled = uiState.isEnabled
        val keyboardOptions = KeyboardConfig(3, 0, 27)
        val alignment: Alignment.Vertical = Alignment.CenterVertically
        // composableLambda keeps one lambda object under a fixed key with tracking on and swaps in
        // the new InputFieldContent block, so the field sees the same lambda across
        // recompositions.
        val content: ContentLambda = androidx.compose.runtime.internal.composableLambda(
            composer,
            2139289192,
            true,
            InputFieldContent(uiState, isEnabled, isFocused, onValueChange),
        )
        val message = uiState.message
        // dirty and 0x70 passes onValueChange's slot and dirty and 0x380 the modifier's slot
        // unchanged, matching their places as second and third arguments; the other bits are
        // constants for the remaining arguments.
        android.support.v4.media.session.a_2.a(
            uiState.value, onValueChange, currentModifier, interactionSource, uiState.label, isEnabled, false,
            message, alignment, keyboardOptions, true, content, composer,
            (dirty and 0x70) or 0x36000c00 or (dirty and 0x380), 54, 64,
        )
    }
    // endRestartGroup gives null when nothing in the group can trigger a restart; otherwise the
    // scope gets an InputFieldRestart built from the same arguments and the resolved modifier.
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(InputFieldRestart(uiState, onValueChange, currentModifier, changed, defaults, 15))
    }
}

/**
 * Runs this node's custom enter step at most once at a time: isProcessingCustomEnter blocks a
 * nested call on the same node while its focus properties are read, and finally clears it even on
 * a throw. The result is always None.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun FocusTargetNode.p0(): CustomDestinationResult {
    if (!isProcessingCustomEnter) {
        isProcessingCustomEnter = true
        try {
            fetchFocusProperties().enter
            val defaultTarget = FocusRequester.Default
        } finally {
            isProcessingCustomEnter = false
        }
    }
    return CustomDestinationResult.None
}

/**
 * Lays out the game's action buttons in a Row spaced and side-padded by the theme's
 * contentPadding. The first button, tagged game_details_demo_button, is built from
 * onRealMoneyClick and exists only when that is non-null; the second, tagged
 * game_details_play_button, is built from onDemoClick. Each click is a remembered ClickAction over
 * onClick and isAuthorized, with 0 for the first button and 1 for the second.
 */
fun q(
    isAuthorized: Common?,
    onRealMoneyClick: ButtonModel?,
    onDemoClick: ButtonModel?,
    onClick: Function1<*, *>?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1002075227)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(isAuthorized)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // For this argument bit 0x40 of its slot picks the comparison: clear uses changed
        // (equals), set uses changedInstance (identity); onDemoClick below does the same with bit
        // 0x200.
        dirty = dirty or if (
            if ((changed and 0x40) == 0) composer.changed(onRealMoneyClick) else composer.changedInstance(onRealMoneyClick)
        ) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (
            if ((changed and 0x200) == 0) composer.changed(onDemoClick) else composer.changedInstance(onDemoClick)
        ) 256 else 128
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 2048 else 1024
    }
    val modifierDefault = defaults and 0x10
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
    }
    // Skip test widened to five slots: bit 0 plus the lowest bit of each slot, and 9362 = 2 + 16 +
    // 128 + 1024 + 8192 means all five equal with no force bit.
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        val startArrangement: Arrangement.Horizontal = Arrangement.Start
        val spacingLocal = LocalAppDimens
        val arrangement: Arrangement.HorizontalOrVertical =
            Arrangement.spacedBy(composer.consume(spacingLocal).contentPadding)
        // currentModifier is non-null here when the caller passes one or defaults bit 0x10 sets
        // the empty Modifier; null with that bit clear throws on !!.
        val paddedModifier: Modifier = currentModifier!!.padding(
            horizontal = composer.consume(spacingLocal).contentPadding,
        )
        // Emits the Row's layout node by hand: the node is created on first composition and reused
        // afterwards, then the measure policy and composition locals are set through Updater,
        // which writes only when the value differs from the stored one.
        composer.startReplaceableGroup(693286680)
        val measurePolicy: MeasurePolicy = c0.b0_2.a(arrangement, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val factory: () -> ComposeUiNode = androidx.compose.ui.node.j_2.b
        val skippableContent = androidx.compose.ui.layout.r_2.l(paddedModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.j_2.e)
        Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.j_2.d)
        val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = androidx.compose.ui.node.j_2.f
        // The compound key hash is kept in a slot and pushed to the node only on insert or when it
        // changed, so a recomposition with the same key does no node work.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompositeKeyHash)
        }
        skippableContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // playButtonWeight is 0.5 when both buttons are shown and 1.0 when only the second one is;
        // the first button always gets 0.5.
        val playButtonWeight = if (onRealMoneyClick != null) 0.5f else 1.0f
        composer.startReplaceableGroup(1026484665)
        val empty = Composer.Empty
        if (onRealMoneyClick != null) {
            val variant = DsButtonVariantType.SECONDARY
            val backgroundType = DsButtonBackgroundType.COLOR
            val demoModifier: Modifier = c0.c0_2.a(0.5f).testTag("game_details_demo_button")
            composer.startReplaceableGroup(-621276533)
            // The remembered action is rebuilt on first composition, when onClick's slot (mask
            // 0x1c00) reads 2048, or when isAuthorized's slot (mask 0xe) reads 4, that is when
            // either differed from last time; otherwise the same ClickAction object is reused.
            val invalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
            var action = composer.rememberedValue()
            if (invalid != 0 || action === empty) {
                action = ClickAction(onClick, isAuthorized, 0)
                composer.updateRememberedValue(action)
            }
            val onDemoButtonClick = action as Function0<*>
            composer.endReplaceableGroup()
            // (dirty shr 3) and 0xe moves onRealMoneyClick's slot from bits 4-6 to bits 1-3, the
            // slot of DsButtons.button's first argument.
            DsButtons.button(
                onRealMoneyClick, demoModifier, backgroundType, variant, null, onDemoButtonClick, composer,
                0xd80 or ((dirty shr 3) and 0xe), 16,
            )
        }
        composer.endReplaceableGroup()
        val playModifier: Modifier = c0.c0_2.a(playButtonWeight).testTag("game_details_play_button")
        composer.startReplaceableGroup(1026512616)
        // Same rebuild rule as the first action, in its own replaceable group so each action keeps
        // its own remembered slot.
        val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0)
        var action = composer.rememberedValue()
        if (invalid != 0 || action === empty) {
            action = ClickAction(onClick, isAuthorized, 1)
            composer.updateRememberedValue(action)
        }
        val onPlayButtonClick = action as Function0<*>
        composer.endReplaceableGroup()
        // (dirty shr 6) and 0xe moves onDemoClick's slot from bits 7-9 to the first argument's
        // slot.
        DsButtons.button(
            onDemoClick, playModifier, null, null, null, onPlayButtonClick, composer,
            (dirty shr 6) and 0xe, 28,
        )
        // Groups and the node close in reverse order of opening; a missing end call would leave
        // the composer's group stack unbalanced.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ButtonsRestart(
            changed, defaults, 11, currentModifier, onClick, isAuthorized, onRealMoneyClick, onDemoClick,
        ))
    }
}

/**
 * Resolves the custom enter step when focus moves into this node. Active and Captured give None;
 * ActiveParent defers to the active child's exit result through o0. Inactive finds the nearest
 * focus target above and asks it; an Inactive ancestor recurses first and runs its own enter step
 * only on None, so the enter steps of inactive ancestors run from the topmost one down, while this
 * node's own enter step is not run here.
 */
internal fun FocusTargetNode.q0(direction: Int): CustomDestinationResult =
    when (focusState) {
        Active, Captured -> {
            CustomDestinationResult.None
        }

        ActiveParent -> {
            val focusedChild = activeChild
                ?: throw IllegalArgumentException("ActiveParent with no focused child")
            focusedChild.o0(direction)
        }

        Inactive -> {
            // The ancestor walk needs an attached node; a detached one throws
            // IllegalStateException.
            val self: Modifier.Node = node
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // Walks up the modifier chains of the ancestors to the nearest focus target.
            var current: Modifier.Node? = self.parent
            var layoutNode: androidx.compose.ui.node.LayoutNode? = this.requireLayoutNode()
            var found: Modifier.Node?
            ancestors@ while (true) {
                found = null
                if (layoutNode == null) {
                    break
                }
                // The head's aggregateChildKindSet joins the kinds of every node in the chain, so
                // when bit 0x400 is missing there the whole chain is skipped without visiting its
                // nodes.
                if (((layoutNode.nodes.head as Modifier.Node).aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            found = current
                            var stack: MutableVector<Modifier.Node>? = null
                            while (found != null) {
                                if (found is FocusTargetNode) {
                                    break@ancestors
                                }
                                // A delegating node may carry the bit through its delegates: with
                                // exactly one delegate carrying it, the search moves into that
                                // delegate; with more, all of them go onto a stack, and the next
                                // candidate comes from androidx.compose.ui.node.g_2.f(stack).
                                if ((found.kindSet and 0x400) != 0 && found is androidx.compose.ui.node.DelegatingNode) {
                                    var delegate: Modifier.Node? = found.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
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
                                found = androidx.compose.ui.node.g_2.f(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                // This layout node is done, so the walk continues from the tail of the parent's
                // chain; past the root it stops with found null.
                layoutNode = layoutNode.parent
                if (layoutNode != null) {
                    val nodes: NodeList? = layoutNode.nodes
                    if (nodes != null) {
                        current = nodes.tail
                        continue
                    }
                }
                current = null
            }
            val focusedAncestor = found as FocusTargetNode?
                ?: return CustomDestinationResult.None
            // A Captured ancestor cancels the move. An ActiveParent ancestor has focus elsewhere
            // in its subtree, so that branch's result is used; an Inactive one is asked first and
            // only on None runs its own enter step.
            when (focusedAncestor.focusState) {
                Active -> focusedAncestor.p0()
                Captured -> CustomDestinationResult.Cancelled
                ActiveParent -> focusedAncestor.q0(direction)
                Inactive -> {
                    val ancestorResult = focusedAncestor.q0(direction)
                    if (ancestorResult != CustomDestinationResult.None) ancestorResult else focusedAncestor.p0()
                }
            }
        }
    }

/**
 * Grants focus to this node and returns whether it got it. Active or Captured already hold it.
 * ActiveParent first clears the focused child with clearFocus(false, true) and, if that works,
 * becomes Active through g0. Inactive finds the nearest focus target above and lets u0 move focus
 * down to this node, or, with no such target, asks the owner for focus; on success this node's
 * focus event nodes are refreshed.
 */
internal fun FocusTargetNode.r0(): Boolean {
    val granted = when (focusState) {
        Active, Captured -> {
            true
        }

        ActiveParent -> {
            val focusedChild = activeChild
            // With no active child there is nothing to clear, which counts as success.
            if (if (focusedChild != null) focusedChild.clearFocus(false, true) else true) {
                g0(this)
                true
            } else {
                false
            }
        }

        Inactive -> {
            val self: Modifier.Node = node
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // Walks up the modifier chains of the ancestors to the nearest focus target.
            var current: Modifier.Node? = self.parent
            var layoutNode: androidx.compose.ui.node.LayoutNode? = this.requireLayoutNode()
            var found: Modifier.Node?
            ancestors@ while (true) {
                found = null
                if (layoutNode == null) {
                    break
                }
                if (((layoutNode.nodes.head as Modifier.Node).aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            found = current
                            var stack: MutableVector<Modifier.Node>? = null
                            while (found != null) {
                                if (found is FocusTargetNode) {
                                    break@ancestors
                                }
                                if ((found.kindSet and 0x400) != 0 && found is androidx.compose.ui.node.DelegatingNode) {
                                    var delegate: Modifier.Node? = found.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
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
                                found = androidx.compose.ui.node.g_2.f(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parent
                if (layoutNode != null) {
                    val nodes: NodeList? = layoutNode.nodes
                    if (nodes != null) {
                        current = nodes.tail
                        continue
                    }
                }
                current = null
            }
            val focusedAncestor = found as FocusTargetNode?
            if (focusedAncestor != null) {
                // The ancestor's state is saved so its event nodes are refreshed only when u0
                // granted focus and actually changed that state.
                val previousState = focusedAncestor.focusState
                val requested = g_2.u0(focusedAncestor, this)
                if (requested && previousState != focusedAncestor.focusState) {
                    focusedAncestor.refreshFocusEventNodes()
                }
                requested
            } else {
                // A node with no focus target above must get focus from the owner first; if the
                // owner refuses, the node stays Inactive and r0 returns false.
                val owner = coordinator?.layoutNode?.owner
                    ?: throw IllegalStateException("Owner not initialized.")
                if (owner.requestFocus()) {
                    g0(this)
                    true
                } else {
                    false
                }
            }
        }
    }
    if (granted) {
        this.refreshFocusEventNodes()
    }
    return granted
}

/**
 * Passes the game title to C1_2.b with the heading title style, the primary text color, start
 * alignment and the game_details_title test tag. Uses the same changed and defaults flags as p,
 * with title in slot 1 and modifier in slot 2.
 */
fun s(
    title: String?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(538494093)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        changed or (if (composer.changed(title)) 4 else 2)
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 32 else 16
    }
    // 18 = 2 + 16: both arguments equal and bit 0 clear.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // textPrimary's packed color value is passed as a raw Long.
        val color = composer.consume(LocalAppColors).textPrimary().value.toLong()
        val style: TextStyle =
            composer.consume(LocalAppTypography).heading.title
        // currentModifier ?: Modifier covers a caller that passes null without setting the default
        // bit.
        C1_2.b(
            title, (currentModifier ?: Modifier).testTag("game_details_title"), color, 0L, null, null, null, 0L, null,
            TextAlign.Start, 0L, 2, false, 2, 0, null, style, composer, dirty and 0xe, 3120, 54776,
        )
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // The restart captures the resolved modifier rather than the original argument.
        scope.updateScope(TitleRestart(changed, defaults, 11, currentModifier, title))
    }
}

// Themed rounded surface whose content receives the given modifier.
@Composable
fun z(modifier: Modifier = Modifier) {
    val surfaceColor = ThemeProvider.LocalTypography.current.surfaceColor()
    Surface(
        shape = roundedShape(8),
        color = surfaceColor
    ) {
        // The Box has no children, so the surface's size comes only from modifier.
        Box(modifier = modifier)
    }
}

abstract class g_2 {
    open fun R() {
        // No-op by default, subclasses can override
    }

    /**
     * l0 is false only for SvgModule instances, subclasses included.
     */
    open fun l0(): Boolean = !(this is SvgModule)

    open fun s0(
        context: Context,
        glide: com.bumptech.glide.b_2,
        browserConfig: com.bumptech.glide.g_2
    ) {
        // No-op by default, subclasses can override
    }

    open fun v0(enabled: Boolean) {
        // No-op by default, subclasses can override
    }

    abstract fun A0(level: Int)
    abstract fun h0()
    abstract fun i0(): Boolean
    abstract fun w0(visible: Boolean)
    abstract fun z0()

    companion object {
        /** A text selection handle (see SelectionHandle), as ct.CommonUtils' TextFieldSelectionHandle calls it. */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun M(
            offsetProvider: androidx.compose.foundation.text.selection.S_2,
            isStartHandle: Boolean,
            direction: androidx.compose.ui.text.style.ResolvedTextDirection,
            handlesCrossed: Boolean,
            modifier: Modifier,
        ) = SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, modifier)

    // Shows function2 in a focusable popup placed by a HandlePositionProvider built from
    // handleReferencePoint and m. The provider is remembered and rebuilt only when either input
    // differs from the last composition, so the popup keeps the same provider object across other
    // recompositions.
    @JvmStatic
    internal fun t(
        m: androidx.compose.foundation.text.selection.OffsetProvider,
        handleReferencePoint: HandleReferencePoint,
        function2: Function2<*, *, *>,
        composer: Composer,
        i: Int
    ) {
        composer.startRestartGroup(345017889)
        var i2: Int
        if ((i and 14) == 0) {
            i2 = if (composer.changed(m)) 4 else 2
            i2 = i2 or i
        } else {
            i2 = i
        }
        if ((i and 112) == 0) {
            i2 = i2 or if (composer.changed(handleReferencePoint)) 32 else 16
        }
        if ((i and 896) == 0) {
            i2 = i2 or if (composer.changedInstance(function2)) 256 else 128
        }
        // 731 masks bit 0 and the lowest and highest bit of each slot; 146 = 2 + 16 + 128 means
        // all three arguments equal with no force bit, and only then, while the composer is
        // skipping, is the body skipped.
        if ((i2 and 731) != 146 || !composer.skipping) {
            val i3: Int = i2 shl 3
            composer.startReplaceableGroup(511388516)
            // These comparisons run apart from the flags, so the provider follows the actual
            // values even when the caller's bits said nothing.
            val changed: Boolean = composer.changed(handleReferencePoint) or composer.changed(m)
            var rememberedValue: Any? = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = androidx.compose.foundation.text.selection.HandlePositionProvider(handleReferencePoint, m)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            // i3 = i2 shl 3 moves function2's slot from bits 7-9 to bits 10-12, the slot of the
            // fourth argument, which receives function2; 384 sets both low bits of the third
            // argument's slot for the fixed PopupProperties.
            Popups.popup(
                rememberedValue as androidx.compose.foundation.text.selection.HandlePositionProvider,
                null,
                PopupProperties(focusable = true),
                function2 as Function2<Composer, Int, Unit>,
                composer,
                i3 and 7168 or 384,
                2
            )
        } else composer.skipToGroupEnd()
        val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart reruns t with the same arguments and i or 1; bit 0 makes the skip test
            // fail, so a restart always composes the body.
            endRestartGroup.updateScope { restartComposer: Composer, _: Int ->
                t(m, handleReferencePoint, function2, restartComposer, i or 1)
            }
        }
    }

    // Runs one focus request for focusTarget inside a focus transaction. q0 with direction 7
    // resolves custom destinations first: None goes on to r0, which grants focus; Redirected
    // counts as granted without r0; Cancelled and RedirectCancelled leave the result false. The
    // Boolean says whether focus was granted or redirected.
    @JvmStatic
    internal fun t0(focusTarget: FocusTargetNode): Boolean {
        var z = false
        val transactionManager: FocusTransactionManager = focusTarget.requireTransactionManager()
        // A transaction still in progress is cancelled before a new one starts, so two never
        // overlap; the new one is committed when the block ends, even when q0 or r0 throws.
        transactionManager.withNewTransaction {
            when (focusTarget.q0(7)) {
                CustomDestinationResult.None -> {
                    z = focusTarget.r0()
                }

                CustomDestinationResult.Redirected -> {
                    z = true
                }

                CustomDestinationResult.Cancelled, CustomDestinationResult.RedirectCancelled -> {
                }
            }
        }
        return z
    }

    @JvmStatic
    fun u(text: AnnotatedString, composer: Composer, i: Int) {
        composer.startRestartGroup(953518655)
        var i2: Int
        if ((i and 6) == 0) {
            i2 = (if (composer.changed(text)) 4 else 2) or i
        } else {
            i2 = i
        }
        // (i2 and 3) == 2 means text's slot says equal and bit 0 is clear, the only case that may
        // skip.
        if ((i2 and 3) != 2 || !composer.skipping) {
            val fillElement: FillElement = androidx.compose.foundation.layout.d_2.a
            val style: TextStyle =
                composer.consume(LocalAppTypography).styles.body
            val weight: FontWeight = FontWeight.emphasis
            // i2 and 14 passes text's slot unchanged; 196656 = 0x30 + 0x30000 sets both low bits
            // of the second argument's slot (the fill element) and of the sixth argument's slot
            // (the font weight), as both are fixed.
            C1_2.c(
                text,
                fillElement,
                composer.consume(LocalAppColors).textPrimary().value.toLong(),
                0L,
                null,
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                style,
                composer,
                i2 and 14 or 196656,
                0,
                131032
            )
        } else composer.skipToGroupEnd()
        val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope { restartComposer: Composer, _: Int ->
                u(text, restartComposer, i or 1)
            }
        }
    }

    // Moves focus to [child]; [parent] has to be the nearest focus target above it.
    @JvmStatic
    internal fun u0(parent: FocusTargetNode, child: FocusTargetNode): Boolean {
        // Works in two steps: the same ancestor walk as q0 finds the nearest focus target above
        // child and requires it to be parent, then the branch for parent's state moves focus. It
        // returns true when child ends up Active under a parent in ActiveParent, false when a
        // captured parent, a child that won't let go or a refusing owner stops it.
        val childNode: Modifier.Node = child.node
        if (!childNode.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var current: Modifier.Node? = childNode.parent
        var layoutNode: androidx.compose.ui.node.LayoutNode? = child.requireLayoutNode()
        var z = false
        var ancestor: Modifier.Node? = null
        outer@ while (true) {
            if (layoutNode == null) {
                ancestor = null
                break
            }
            if (((layoutNode.nodes.head as Modifier.Node).aggregateChildKindSet and 1024) != 0) {
                while (current != null) {
                    if ((current.kindSet and 1024) != 0) {
                        ancestor = current
                        var mutableVector: MutableVector<Modifier.Node>? = null
                        while (ancestor != null) {
                            if (ancestor is FocusTargetNode) {
                                break@outer
                            }
                            if ((ancestor.kindSet and 1024) != 0 && ancestor is androidx.compose.ui.node.DelegatingNode) {
                                var delegate: Modifier.Node? = ancestor.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 1024) != 0) {
                                        if (++count == 1) {
                                            ancestor = delegate
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (ancestor != null) {
                                                mutableVector.add(ancestor)
                                                ancestor = null
                                            }
                                            mutableVector.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            ancestor = androidx.compose.ui.node.g_2.f(mutableVector)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            if (layoutNode != null) {
                val nodeChain: NodeChain? = layoutNode.nodes
                if (nodeChain != null) {
                    current = nodeChain.tail
                    continue
                }
            }
            current = null
        }
        // A child whose nearest focus target is not parent throws, so callers must pass the
        // child's direct focus parent.
        if (ancestor != parent) {
            throw IllegalStateException("Non child node cannot request focus.")
        }
        when (parent.focusState) {
            // Parent held focus itself: child takes it and parent becomes ActiveParent.
            FocusStateImpl.Active -> {
                g0(child)
                parent.focusState = FocusStateImpl.ActiveParent
            }

            // A captured parent keeps focus, so the request fails with false.
            FocusStateImpl.Captured -> {
                return z
            }

            // Parent already has a focused child; that child has to let go through
            // clearFocus(false, true) before child becomes Active, and parent stays ActiveParent.
            FocusStateImpl.ActiveParent -> {
                if (parent.activeChild == null) {
                    throw IllegalArgumentException("ActiveParent with no focused child")
                }
                val focusedChild: FocusTargetNode? = parent.activeChild
                val cleared: Boolean = if (focusedChild != null) focusedChild.clearFocus(false, true) else true
                if (!cleared) return z
                g0(child)
            }

            // Parent has no focus, so focus first moves into parent from its own focus parent,
            // found by the same walk, and only then from parent to child.
            FocusStateImpl.Inactive -> {
                val parentNode: Modifier.Node = parent.node
                if (!parentNode.isAttached) {
                    throw IllegalStateException("visitAncestors called on an unattached node")
                }
                var parentCurrent: Modifier.Node? = parentNode.parent
                var parentLayoutNode: androidx.compose.ui.node.LayoutNode? = parent.requireLayoutNode()
                var focusAncestor: Modifier.Node? = null
                search@ while (parentLayoutNode != null) {
                    if (((parentLayoutNode.nodes.head as Modifier.Node).aggregateChildKindSet and 1024) != 0) {
                        while (parentCurrent != null) {
                            if ((parentCurrent.kindSet and 1024) != 0) {
                                var modifierNode: Modifier.Node? = parentCurrent
                                var mutableVector: MutableVector<Modifier.Node>? = null
                                while (modifierNode != null) {
                                    if (modifierNode is FocusTargetNode) {
                                        focusAncestor = modifierNode
                                        break@search
                                    }
                                    if ((modifierNode.kindSet and 1024) != 0 && modifierNode is androidx.compose.ui.node.DelegatingNode) {
                                        var delegate: Modifier.Node? = modifierNode.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 1024) != 0) {
                                                if (++count == 1) {
                                                    modifierNode = delegate
                                                } else {
                                                    if (mutableVector == null) {
                                                        mutableVector = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                    }
                                                    if (modifierNode != null) {
                                                        mutableVector.add(modifierNode)
                                                        modifierNode = null
                                                    }
                                                    mutableVector.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    modifierNode = androidx.compose.ui.node.g_2.f(mutableVector)
                                }
                            }
                            parentCurrent = parentCurrent.parent
                        }
                    }
                    parentLayoutNode = parentLayoutNode.parent
                    if (parentLayoutNode != null) {
                        val nodeChain: NodeChain? = parentLayoutNode.nodes
                        if (nodeChain != null) {
                            parentCurrent = nodeChain.tail
                            continue
                        }
                    }
                    parentCurrent = null
                }
                // Parent is the top focus target: the owner is asked for focus, and on success
                // parent is made Active so the recursive call takes the Active branch, giving
                // child focus and parent ActiveParent.
                val grandParent: FocusTargetNode? = focusAncestor as FocusTargetNode?
                if (grandParent == null) {
                    val coordinator: androidx.compose.ui.node.NodeCoordinator? = parent.coordinator
                    val coordinatorLayoutNode: androidx.compose.ui.node.LayoutNode? = coordinator?.layoutNode
                    val owner: androidx.compose.ui.node.Owner? = coordinatorLayoutNode?.owner
                    if (owner == null) {
                        throw IllegalStateException("Owner not initialized.")
                    }
                    // If the owner refuses, grandParent is null, the next test fails and false is
                    // returned.
                    if (owner.requestFocus()) {
                        parent.focusState = FocusStateImpl.Active
                        return u0(parent, child)
                    }
                }
                // For A above B above C, with A Active and B and C Inactive: u0(A, B) makes B
                // Active and A ActiveParent, then u0(B, C) makes C Active and B ActiveParent, the
                // check below passes and A's event nodes are refreshed.
                if (grandParent != null && u0(grandParent, parent)) {
                    z = u0(parent, child)
                    // After both steps parent must be ActiveParent; any other state throws
                    // IllegalStateException.
                    if (parent.focusState != FocusStateImpl.ActiveParent) {
                        throw IllegalStateException("Deactivated node is focused")
                    }
                    if (z) {
                        grandParent.refreshFocusEventNodes()
                    }
                    return z
                }
                return z
            }
        }
        return true
    }

    @JvmStatic
    fun v(i: Int, i2: Int, i3: Int, modifier2: Modifier, function1: Function1<*, *>, composer: Composer) {
        composer.startRestartGroup(1216570892)
        // Slots: function1 bits 1-3, i bits 4-6, modifier bits 7-9; the 147 and 146 test below is
        // the same all-equal skip test as in p.
        var i5: Int = if ((i3 and 1) != 0) {
            i2 or 6
        } else if ((i2 and 6) == 0) {
            (if (composer.changedInstance(function1)) 4 else 2) or i2
        } else {
            i2
        }
        if ((i3 and 2) != 0) {
            i5 = i5 or 48
        } else if ((i2 and 48) == 0) {
            i5 = i5 or if (composer.changed(i)) 32 else 16
        }
        val i6: Int = i3 and 4
        var modifier: Modifier = modifier2
        if (i6 != 0) {
            i5 = i5 or 384
        } else if ((i2 and 384) == 0) {
            i5 = i5 or if (composer.changed(modifier2)) 256 else 128
        }
        if ((i5 and 147) != 146 || !composer.skipping) {
            val companion = Modifier
            if (i6 != 0) {
                modifier = companion
            }
            val alignment: Alignment = Alignment.Center
            val sized: Modifier = modifier.size(34.dp)
            val colorsLocal = LocalAppColors
            val background: Modifier = sized.background(
                composer.consume(colorsLocal).closeButtonBackground().copy(alpha = 0.4f),
                RoundedCornerShape(8.dp)
            )
            composer.startReplaceableGroup(-1708272174)
            // 4 in function1's slot means it differed, so the click action is rebuilt; otherwise
            // the remembered one is reused.
            val functionChanged: Boolean = (i5 and 14) == 4
            var rememberedValue: Any? = composer.rememberedValue()
            if (functionChanged || rememberedValue === Composer.Empty) {
                rememberedValue = CloseClickAction(1, function1)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function0<*>
            composer.endReplaceableGroup()
            // Size, then background, then clickable, so the click area is the same 34 dp box the
            // background fills.
            val clickable: Modifier = background.clickable(onClick = onClick as () -> Unit)
                .testTag("CloseButton")
            composer.startReplaceableGroup(733328855)
            // Children are centered, so the 24 dp icon has (34 - 24) / 2 = 5 dp on each side.
            val measurePolicy: MeasurePolicy = BoxPolicies.rememberBoxMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val factory: () -> ComposeUiNode = androidx.compose.ui.node.j_2.b
            val content = androidx.compose.ui.layout.r_2.l(clickable)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.j_2.e)
            Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.j_2.d)
            val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = androidx.compose.ui.node.j_2.f
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setCompositeKeyHash)
            }
            content(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val icon: Painter = com.bumptech.glide.d_2.c0(i, composer)
            val tint: Long = composer.consume(colorsLocal).closeIconTint().value.toLong()
            f0_2.a(
                icon,
                null,
                companion.size(24.dp),
                tint,
                composer,
                432,
                0
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else composer.skipToGroupEnd()
        val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart passes the resolved modifier and i2 or 1, so the rerun always composes
            // the body.
            endRestartGroup.updateScope { restartComposer: Composer, _: Int ->
                v(i, i2 or 1, i3, modifier, function1, restartComposer)
            }
        }
    }

    /**
     * The design system's alert banner for [uiState], clicked through [onClick]; [defaults] marks the
     * arguments the caller left at their defaults (2: no modifier, 4: not clickable).
     */
    @JvmStatic
    fun n(
        uiState: DsAlertUiState,
        modifier: Modifier?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // With bit 2 clear, modifier must be non-null or !! throws; with bit 4 set, onClick is
        // replaced by null even if one was passed.
        val content: @Composable () -> Unit = {
            AlertBanner(uiState, if ((defaults and 2) != 0) Modifier else modifier!!, if ((defaults and 4) != 0) null else onClick)
        }
        // The lambda runs at once with the caller's composer and changed flags; n opens no restart
        // group of its own.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @JvmStatic
    fun w(
        painter: Painter,
        str: String?,
        modifier2: Modifier,
        alignment: Alignment?,
        contentScale: ContentScale?,
        f: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        i: Int,
        i2: Int
    ) {
        // There is no skip test here, so the body runs on every call whatever i says.
        composer.startRestartGroup(1142754848)
        var semanticsModifier: Modifier = Modifier
        val modifier: Modifier = if ((i2 and 4) != 0) semanticsModifier else modifier2
        val alignment2: Alignment = if ((i2 and 8) != 0) Alignment.Center else alignment!!
        val contentScale2: ContentScale =
            if ((i2 and 16) != 0) ContentScale.Fit else contentScale!!
        var alpha: Float = f
        if ((i2 and 32) != 0) {
            alpha = 1.0f
        }
        val colorFilter2: ColorFilter? = if ((i2 and 64) != 0) null else colorFilter
        // Only a non-null description adds semantics; the remembered properties object is rebuilt
        // when str changes, so the modifier chain stays equal between recompositions with the same
        // text.
        if (str != null) {
            composer.startReplaceableGroup(-175855396)
            val changed: Boolean = composer.changed(str)
            var rememberedValue: Any? = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = ContentDescriptionProperties(str, 0)
                composer.updateRememberedValue(rememberedValue)
            }
            val properties = rememberedValue as Function1<*, *>
            composer.endReplaceableGroup()
            semanticsModifier = semanticsModifier.semantics(false, properties as SemanticsPropertyReceiver.() -> Unit)
        }
        // Order: caller's modifier, semantics, clipToBounds so a scaled painter never draws
        // outside the node, then paint with sizeToIntrinsics true so an unconstrained image takes
        // the painter's own size.
        val painted: Modifier = modifier.then(semanticsModifier).clipToBounds().paint(
            painter,
            true,
            alignment2,
            contentScale2,
            alpha,
            colorFilter2,
        )
        val measurePolicy: MeasurePolicy = ImageMeasurePolicy
        composer.startReplaceableGroup(544976794)
        val keyHash: Int = composer.compoundKeyHash
        // materialize resolves composed modifiers in the chain against this composer; the result
        // is set on the node together with the measure policy and locals.
        val materialized: Modifier = composer.materialize(painted)
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val factory: () -> ComposeUiNode = androidx.compose.ui.node.j_2.b
        composer.startReplaceableGroup(1405779621)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode { factory.invoke() }
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.j_2.e)
        Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.j_2.d)
        Updater<ComposeUiNode>(composer).set(materialized, androidx.compose.ui.node.j_2.c)
        val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = androidx.compose.ui.node.j_2.f
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setCompositeKeyHash)
        }
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart passes the resolved values with i or 1 and the same i2, so defaults are
            // applied again to values that are already resolved, which gives the same result.
            endRestartGroup.updateScope { restartComposer: Composer, _: Int ->
                w(painter, str, modifier, alignment2, contentScale2, alpha, colorFilter2, restartComposer, i or 1, i2)
            }
        }
    }

    @JvmStatic
    fun x(
        imageVector: ImageVector,
        str: String?,
        modifier2: Modifier,
        contentScale: ContentScale,
        composer: Composer,
        i: Int,
        i2: Int
    ) {
        // A replaceable group, not a restart group: recomposition reaches this call only through
        // its caller, while w opens its own restart group.
        composer.startReplaceableGroup(1595907091)
        val modifier: Modifier = if ((i2 and 4) != 0) Modifier else modifier2
        val alignment: Alignment = Alignment.Center
        val contentScale2: ContentScale = if ((i2 and 16) != 0) ContentScale.Fit else contentScale
        // i and 896 passes modifier's slot through unchanged, and 56 fills all three bits of str's
        // slot.
        w(
            VectorPainters.rememberVectorPainter(imageVector, composer),
            str,
            modifier,
            alignment,
            contentScale2,
            1.0f,
            null,
            composer,
            i and 896 or 56 or (i and 57344),
            0
        )
        composer.endReplaceableGroup()
    }

    @JvmStatic
    fun x0(imageView: ImageView, i: Int?) {
        imageView.visibility = if (i != null) 0 else 8
        if (i != null) {
            imageView.setImageResource(i)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    @JvmStatic
    fun y(
        tile: GameTile,
        d: Double,
        i: Int,
        modifier2: Modifier,
        function1: Function1<*, *>,
        composer: Composer,
        i2: Int,
        i3: Int
    ) {
        composer.startRestartGroup(949341053)
        // Slots: tile 1-3, d 4-6, i 7-9, modifier 10-12, function1 13-15; 9363 and 9362 are the
        // same all-equal skip test widened to five slots.
        var i5: Int = if ((i3 and 1) != 0) {
            i2 or 6
        } else if ((i2 and 6) == 0) {
            (if (composer.changed(tile)) 4 else 2) or i2
        } else {
            i2
        }
        if ((i3 and 2) != 0) {
            i5 = i5 or 48
        } else if ((i2 and 48) == 0) {
            i5 = i5 or if (composer.changed(d)) 32 else 16
        }
        if ((i3 and 4) != 0) {
            i5 = i5 or 384
        } else if ((i2 and 384) == 0) {
            i5 = i5 or if (composer.changed(i)) 256 else 128
        }
        val i6: Int = i3 and 8
        var modifier: Modifier = modifier2
        if (i6 != 0) {
            i5 = i5 or 3072
        } else if ((i2 and 3072) == 0) {
            i5 = i5 or if (composer.changed(modifier2)) 2048 else 1024
        }
        if ((i3 and 16) != 0) {
            i5 = i5 or 24576
        } else if ((i2 and 24576) == 0) {
            i5 = i5 or if (composer.changedInstance(function1)) 16384 else 8192
        }
        if ((i5 and 9363) != 9362 || !composer.skipping) {
            val companion = Modifier
            if (i6 != 0) {
                modifier = companion
            }
            // Reading LocalConfiguration makes the header recompose when the screen width changes.
            val configuration: Configuration = composer.consume(LocalConfiguration)
            val alignment: Alignment = Alignment.TopEnd
            val tagged: Modifier = modifier.testTag("game_tile_image")
            composer.startReplaceableGroup(733328855)
            val measurePolicy: MeasurePolicy = BoxPolicies.rememberBoxMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val factory: () -> ComposeUiNode = androidx.compose.ui.node.j_2.b
            val content = androidx.compose.ui.layout.r_2.l(tagged)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.j_2.e)
            Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.j_2.d)
            val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = androidx.compose.ui.node.j_2.f
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setCompositeKeyHash)
            }
            content(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // i5 shl 3 and 896 moves d's slot from bits 4-6 to bits 7-9, matching d as
            // gameTileImage's third argument.
            GameTileImages.gameTileImage(
                tile,
                configuration.screenWidthDp,
                d,
                null,
                composer,
                i5 and 14 or (i5 shl 3 and 896),
                8
            )
            val gradientHeight: Float = android.support.v4.media.session.a_2.o((configuration.screenWidthDp * d).toFloat())
            val screenWidthDp: Int = configuration.screenWidthDp
            D(
                gradientHeight,
                0,
                0,
                companion.size(screenWidthDp.toFloat().dp, (screenWidthDp * d).toFloat().dp),
                composer
            )
            // For v, i5 shr 3 and 112 moves i's slot (bits 7-9) to v's i slot (bits 4-6), and i5
            // shr 12 and 14 moves function1's slot (bits 13-15) to v's function1 slot (bits 1-3).
            // The close button is the last child, so the Box draws it above the image and D.
            v(
                i,
                i5 shr 3 and 112 or (i5 shr 12 and 14),
                0,
                companion.padding(
                    composer.consume(LocalAppDimens).closeButtonPadding
                ).testTag("game_details_close_button"),
                function1,
                composer
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else composer.skipToGroupEnd()
        val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope { restartComposer: Composer, _: Int ->
                y(tile, d, i, modifier, function1, restartComposer, i2 or 1, i3)
            }
        }
    }

    @JvmStatic
    fun y0(imageView: ImageView, i: Int?) {
        val context: Context = imageView.context
        // Callers pass a drawable or a theme attribute (the header icons); an attribute gives the theme's drawable.
        val isDrawable = i != null && runCatching { context.resources.getResourceTypeName(i) }.getOrNull() == "drawable"
        imageView.setImageDrawable(i?.let { if (isDrawable) ContextCompat.getDrawable(context, it) else context.getDrawableAttr(it) })
    }

    @Composable
    @JvmStatic
    public fun f(
        title: String,
        subtitle: String,
        enabled: Boolean,
        visible: Boolean,
        selected: Boolean,
        pressed: Boolean,
        content: @Composable () -> Unit,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // A selectable row: a check icon shows while selected and enabled, a close IconButton
        // calling onClick shows while pressed, then a column with the title from O and a
        // bottom-aligned row of content plus the subtitle label.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // AnimatedVisibility animates the icon in and out instead of swapping it at once.
            AnimatedVisibility(visible = selected && enabled) {
                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
            }
            AnimatedVisibility(visible = pressed) {
                IconButton(onClick = onClick) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            Column {
                // Disabled rows show their title half transparent
                O(
                    title,
                    Modifier.fillMaxWidth().padding(bottom = 2.dp).alpha(if (enabled) 1f else 0.5f),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // weight(1f) gives content all the width the subtitle label leaves, aligned to
                    // its end, so content sits right next to the label.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        content()
                    }
                    // An empty subtitle shows no label
                    subtitle.takeIf { it.isNotEmpty() }?.let { label ->
                        g(label, enabled, selected, Modifier.padding(start = 4.dp))
                    }
                }
            }
        }
    }

    /**
     * Returns the value of the [EnumValue] annotation on the enum constant, or an empty string.
     */
    @JvmStatic
    public fun f0(value: Enum<*>): String =
        try {
            // getField looks up the public static field named after the constant; a constant
            // without the annotation gives null and so the empty string, and a missing field is
            // caught to give the same.
            value.javaClass
                .getField(value.name)
                .getAnnotation(EnumValue::class.java)
                ?.value ?: ""
        } catch (_: NoSuchFieldException) {
            ""
        }

    @Composable
    @JvmStatic
    public fun g(text: String, enabled: Boolean, selected: Boolean, modifier: Modifier = Modifier) {
        // Used by f for the subtitle, which it only passes when the text is non-empty.
        Text(
            text = text,
            modifier = modifier,
            style = E(enabled, selected),
        )
    }

    @Composable
    @JvmStatic
    public fun h(text: AnnotatedString) {
        // Full-width body text in the body style and bodyText color; P uses the same color with
        // the title style.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = LocalAppTypography.current.styles.body,
            color = LocalAppColors.current.bodyText,
        )
    }

    /** A section title line over the full width (the body text that follows it is [h]). */
    @Composable
    @JvmStatic
    public fun P(text: AnnotatedString) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = LocalAppTypography.current.styles.title,
            color = LocalAppColors.current.bodyText,
        )
    }

    @Composable
    @JvmStatic
    public fun i(info: GameDetails, modifier: Modifier = Modifier) {
        // sectionSpacing serves both as side padding and as the gap between sections. The title
        // goes through s with changed 0 and defaults 2, so the composer compares title itself and
        // the modifier falls back to Modifier.
        Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.sectionSpacing),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.sectionSpacing),
        ) {
            // Tags
            GameTagRow(
                info.gameTags,
                Modifier.testTag("game_details_tags_container"),
            )
            // Title
            s(info.name, null, currentComposer, 0, 2)

            // Stats
            (info as? LiveGameDetails)?.history?.let { stats ->
                StatsContainer(stats)
            }

            // Stats and the info section appear only when info is a LiveGameDetails with non-null
            // history or info; the minimum stake and volatility sections come from any game that
            // has those values, and any section without data is left out.
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
            ) {
                // Info
                (info as? LiveGameDetails)?.info?.let { information ->
                    GameDetailsInfo(information)
                }

                // Min Stake
                info.minStake?.let { minStake ->
                    TitledSection(
                        info.minStakeLabel,
                        "game_details_min_stake_label",
                        { Text(minStake) },
                    )
                }

                // Volatility
                info.volatility?.let { volatility ->
                    TitledSection(
                        volatility.label,
                        "game_details_volatility_label",
                        { VolatilityRating(volatility) },
                    )
                }
            }
        }
    }

    @JvmStatic
    fun r(
        screenUiState: ScreenState,
        onActionInvoke: Function1<*, *>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(24551271)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(screenUiState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(onActionInvoke)) 32 else 16
        }
        val modifierDefault = defaults and 4
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(currentModifier)) 256 else 128
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            val fillModifier: Modifier = androidx.compose.foundation.layout.d_2.k(currentModifier, null, 3)
            val pointerKey = Unit
            // The pointer block is created on first composition only, with no rebuild condition,
            // and then reused; it is passed with the constant key Unit to y_2.a.
            composer.startReplaceableGroup(1716933800)
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = PointerInputBlock(2, null)
                composer.updateRememberedValue(remembered)
            }
            val pointerBlock = remembered as Function2<*, *, *>
            composer.endReplaceableGroup()
            val pointerModifier: Modifier = androidx.compose.ui.input.pointer.y_2.a(fillModifier, pointerKey, pointerBlock)
            val backgroundColor = composer.consume(LocalAppColors).tileBackground()
            val cornerRadius = 8f
            val backgroundModifier: Modifier = pointerModifier.background(
                backgroundColor,
                RoundedCornerShape(cornerRadius.dp),
            )
            composer.startReplaceableGroup(733328855)
            val measurePolicy: MeasurePolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val factory: () -> ComposeUiNode = androidx.compose.ui.node.j_2.b
            val skippableContent = androidx.compose.ui.layout.r_2.l(backgroundModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.j_2.e)
            Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.j_2.d)
            val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = androidx.compose.ui.node.j_2.f
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            skippableContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            if (screenUiState is LoadingState) {
                composer.startReplaceableGroup(784195342)
                G(0, composer)
                composer.endReplaceableGroup()
            } else {
                if (screenUiState !is ContentState) {
                    throw GroupHelpers.unexpectedBranch(784193408, composer, false)
                }
                composer.startReplaceableGroup(784197211)
                // dirty and 0x70 passes onActionInvoke's slot to e's second slot unchanged;
                // defaults 4 sets bit 4 for the third argument, passed as null.
                e(screenUiState, onActionInvoke, null, composer, dirty and 0x70, 4)
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        val restartModifier = currentModifier
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ScreenRestart(changed, defaults, 10, restartModifier, screenUiState, onActionInvoke))
        }
    }
}
}
