@file:JvmName("g_2")

package androidx.camera.core.impl.utils.executor

import android.app.PendingIntent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.P_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import baccarat.BaccaratStatsContent
import blackjack.BlackjackStatsContent
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import dragontiger.DragonTigerStatsContent
import gameshow.GameShowStatsContent
import gameshow.WheelStatsContent
import quavera.BaccaratStats
import quavera.BlackjackStats
import quavera.DragonTigerStats
import quavera.GameDetailsInfoRows
import quavera.GameShowStats
import app.belsator.QuaveRaGameDetailsInfo
import quavera.LotteryStats
import quavera.PokerStats
import quavera.RouletteStats
import quavera.BelsaTorStats
import quavera.WheelStats
import poker.PokerStatsContent
import roulette.RouletteStatsContent
import screens.ScreenContent
import screens.ScreenModel
import belsator.BelsaTorStatsContent
import stats.GameStats
import theme.LocalAppColors
import typography.LocalAppTypography
import ui.AppTheme

@JvmField
var cachedPainter: M0.f_2? = null

@Composable
fun GradientBackground(height: Float, modifier: Modifier = Modifier) {
  val list =
    listOf(
      Color.Black.copy(alpha = 1.0f),
      Color.Black.copy(alpha = 0.6f),
      Color.Black.copy(alpha = 0.3f),
      Color.Black.copy(alpha = 0.0f),
    )
  val start = Offset(0.0f, height)
  val end = Offset(0.0f, 0.0f)
  // The gradient runs from opaque black at y = height up to transparent at y = 0. The four colours
  // are evenly spaced, so a height of 200 puts them at 200, 133.3, 66.7 and 0.
  val brush = Brush.linearGradient(list, start = start, end = end)
  Box(modifier.background(brush))
}

@Composable
fun GameDetailsInfo(info: QuaveRaGameDetailsInfo) {
  TitledSection(
    info.title,
    "live_casino_game_details_info_label",
    { GameDetailsInfoRows(info) },
  )
}

// Converts the value, read as an unsigned 64-bit number, to a double.
fun toUnitDouble(value: Long): Double {
  // The unsigned shift clears the sign bit so the top 53 bits convert exactly, then they are
  // scaled by 2^11 and the low 11 bits are added back. For example, -1 gives (2^53 - 1) * 2048 +
  // 2047, about 1.8447e19 rather than -1.0.
  return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

@Composable
fun StatsContainer(stats: GameStats, modifier: Modifier = Modifier) {
  val taggedModifier = modifier.testTag("live_casino_stats_container")
  Box(modifier = taggedModifier) {
    // Any other GameStats type leaves the tagged Box empty.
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
  val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_startup_animation))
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

@Composable
fun RememberedContent(key: Any?, index: Int, pinnedItems: f0.J_2, content: @Composable () -> Unit) {
  // A new item is created whenever key or pinnedItems changes. Otherwise the same item survives
  // recomposition.
  val item = remember(key, pinnedItems) { f0.I_2(key, pinnedItems) }
  val pinnedHandle = item.e
  val parentHandle = item.f
  item.c.n(index)
  val parent = P_2.a.current as f0.I_2?
  // The item's state is updated here without the composition observing these reads.
  Snapshot.withoutReadObservation {
    // The pinned handle moves to the new parent only while item.d.k() is above zero. Otherwise
    // only the parent handle is updated.
    if (parent !== parentHandle.value) {
      parentHandle.value = parent
      if (item.d.k() > 0) {
        pinnedHandle.value?.c()
        parent?.b()
        pinnedHandle.value = parent
      }
    }
  }
  // Calls item.c() once when this item leaves the composition or is replaced.
  DisposableEffect(item) { onDispose { item.c() } }
  CompositionLocalProvider(P_2.a provides item, content = content)
}

@Composable
fun QuaveRaLayout() {
  Column(
    modifier = Modifier.wrapContentHeight(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    val configuration: Configuration = LocalConfiguration.current
    ThemedSurface()
    Spacer(Modifier.height(16.dp))
    Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
      // Half the screen width in dp, so a 360dp screen gives a 180dp placeholder.
      val halfWidth = configuration.screenWidthDp.toFloat() / 2
      Divider(Modifier.size(width = halfWidth.dp, height = 32.dp))
    }
    Spacer(Modifier.height(16.dp))
    SpacedColumn(Modifier.padding(horizontal = 12.dp))
    Spacer(Modifier.height(16.dp))
    SpacedColumn(Modifier.padding(horizontal = 12.dp))
    Spacer(Modifier.height(32.dp))
    Divider(Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 12.dp))
    Spacer(Modifier.height(8.dp))
    Divider(Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 12.dp))
    Spacer(Modifier.height(24.dp))
  }
}

// XORs every remaining byte under the cursor with the key, repeating the key across segments.
fun applyXorKey(cursor: kt.g_2, key: ByteArray) {
  val length = key.size
  // Declared outside the loop so each segment continues the key from where the previous segment
  // stopped.
  var keyIndex = 0
  do {
    val data = cursor.e
    var start = cursor.f
    val end = cursor.g
    if (data != null) {
      while (start < end) {
        // The key wraps around here. An empty key throws ArithmeticException as soon as there is a
        // byte to process.
        keyIndex %= length
        data[start] = (data[start].toInt() xor key[keyIndex].toInt()).toByte()
        start++
        keyIndex++
      }
    }
    // This check runs before advancing, so reaching this position throws instead of ending the
    // loop quietly.
    if (cursor.d == cursor.a!!.b) {
      throw IllegalStateException("no more bytes")
    }
    // The next position is this offset plus the segment length, with -1 treated as 0. For example,
    // offset 100 with f = 0 and g = 8192 moves to 8292. The loop ends when the call returns -1.
    val offset = cursor.d
  } while (cursor.d(if (offset == -1L) 0L else offset + (cursor.g - cursor.f)) != -1)
}

@Composable
fun TitledContent(screenModel: ScreenModel, title: String, content: @Composable () -> Unit) {
  AppTheme {
    ScreenContent(screenModel, title, content)
  }
}
