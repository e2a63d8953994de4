/*
 * Holds stateless helpers of several kinds: builders of styled SpannedString text for bonus cards
 * (amounts, wager limits, expiry, restrictions and eligibility titles), a few Compose pieces for
 * tabs, surfaces and loading rows, and low-level routines. The routines cover 192-bit word
 * arithmetic, sRGB color blending, SVG path parsing, ellipsis padding, image-header probing, HTTP
 * cacheability, semantics-node lookup and WorkManager database migration. Most text builders go
 * through buildLocalizedText or appendStyledText, which attach a TypefaceMetricSpan made from a
 * ThemeResolver typeface attribute and an optional dimension resource. The restriction builders
 * first format a joined list, then switch to a fixed localized text when IndexedSubscriptionAction
 * reports that the list does not fit. The Compose tab pieces nest as ClickableItem,
 * SelectionContentColor, TabLabel and TabText, and many functions write into arrays, builders,
 * bundles or lists that the caller passes in and owns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalFoundationApi::class)

package app.bonus.text

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.text.toSpanned
import androidx.work.Logger
import bonus.ActiveBonus
import bonus.BetNowBonus
import bonus.BingoBonusDetails
import bonus.Bonus
import bonus.BonusEligibility
import bonus.BonusWithOdds
import bonus.FreeSpinsBonus
import bonus.HoneyTokenBonus
import bonus.LoyaltyBonus
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import com.launchdarkly.sdk.ObjectBuilder
import com.launchdarkly.sdk.android.J_2
import com.norrivia.core.link.UtmParams
import com.norrivia.ds.component.badge.DsBadgeBackground
import com.norrivia.ds.component.badge.DsBadgeShape
import com.norrivia.ds.component.badge.DsBadgeSize
import com.norrivia.ds.component.badge.DsBadgeVariant
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.ICoreBonusEligibilities
import com.norrivia.user.data.rest.model.bonus.ApiBonusTicketType
import com.norrivia.user.data.rest.model.bonus.ApiIdNamePair
import crypto.Pbkdf2
import theme.LocalAppColors
import theme.LocalAppDimens
import app.core.AlertDialogBuilder
import dsbadge.DsBadge
import errors.ErrorCause
import app.di.CompactNumberFormatter
import app.di.CompactNumberFormatter.orZero
import okhttp3.Request
import okhttp3.Response
import localization3.TextFormatter
import log.CameraLog
import app.ui.compose.SharedUiHelpers
import measure.IndexedSubscriptionAction
import org.joda.time.DateTime
import org.joda.time.Duration
import androidx.compose.foundation.pager.PagerState
import dialog.DialogUiState
import quirks.DeviceQuirks
import quirks.FlashUnderflowQuirk
import bonus.ui.BonusRestriction
import bonus.ui.RestrictionUiState
import results.ErrorHolder
import shared.SkeletonTitle
import shared.WorkDatabasePaths
import app.ui.util.AppUiUtils.Companion.hexToBytes
import org.bouncycastle.util.Pack
import skeleton.SkeletonBody
import app.text.spans.TypefaceMetricSpan
import app.ui.tabs.DsTabUiState
import textwidth.RestrictionTextMeasurer
import app.theme3.ThemeResolver
import tree.TreeNode
import typography.LocalAppTypography
import vectorpath.PathDataNode
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.nio.BufferUnderflowException
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The IntArray arithmetic helpers share one layout: a 192-bit unsigned value is six 32-bit words,
 * least significant first, and products use twelve words. The LongArray variants use three 64-bit
 * words in the same order.
 */
object BonusTextUtils {

    /**
     * Returns a new array of the same length whose slots each hold a new PathDataNode constructed
     * from the matching source node. An empty source gives an empty array.
     */
    @JvmStatic
    fun deepCopyNodes(source: Array<PathDataNode>): Array<PathDataNode> =
        Array(source.size) { PathDataNode(source[it]) }

    /**
     * Maps the two ticket types to resource ids. The when has no else branch, so a new
     * ApiBonusTicketType constant needs a branch here or the expression stops compiling.
     */
    @JvmStatic
    fun ticketTypeIcon(type: ApiBonusTicketType): Int =
        when (type) {
            ApiBonusTicketType.SINGLE -> 2131231474
            ApiBonusTicketType.MULTIPLE -> 2131231475
        }

    /** Writes |x[6..11] - y[0..5]| into z and returns whether x[6..11] >= y. */
    @JvmStatic
    fun diff(x: IntArray, y: IntArray, z: IntArray): Boolean {
        // Scans from the most significant word (x[11] against y[5]) downward. pos stays true when
        // the loop runs out of words, so equal halves count as x >= y and the subtraction writes
        // zero.
        var i = 5
        var pos: Boolean
        while (true) {
            pos = true
            if (i < 0) {
                break
            }
            // Flipping the sign bit makes signed Int comparison order the words as unsigned 32-bit
            // values. 0xFFFFFFFF becomes 0x7FFFFFFF, which sorts above 0x00000001, which becomes
            // 0x80000001.
            val xi = x[6 + i] xor Int.MIN_VALUE
            val yi = Int.MIN_VALUE xor y[i]
            if (xi < yi) {
                pos = false
                break
            }
            if (xi > yi) {
                break
            }
            i--
        }
        // The operands are swapped instead of negating afterwards, so z always receives the
        // non-negative magnitude. x needs at least twelve slots, and y and z need six.
        if (pos) {
            subAt(6, 0, x, y, z)
        } else {
            subAt(0, 6, y, x, z)
        }
        return pos
    }

    /**
     * Builds the bet-on sentence listing every pair's name and returns it with flag false when
     * IndexedSubscriptionAction says it fits. Otherwise it returns the multiple-tournaments text
     * with flag true. The other Details builders repeat this shape and differ only in their keys.
     */
    @JvmStatic
    fun buildBetOnDetails(
        pairs: List<ApiIdNamePair>,
        resProvider: ThemeResolver,
        localizationManager: TextFormatter
    ): BonusRestriction {
        val spannedText = buildPairsDetails("bonus.details.bet_on", pairs, resProvider, localizationManager)

        return if (IndexedSubscriptionAction(resProvider).fits(spannedText)) {
            BonusRestriction(spannedText, false)
        } else {
            BonusRestriction(buildBetOnText("bonus.card.details.multiple_tournaments", resProvider, localizationManager), true)
        }
    }

    /**
     * Compares only words 0..5, from the top word down, and stops at the first difference. Longer
     * arrays count as equal when those six words match.
     */
    @JvmStatic
    fun eq(x: IntArray, y: IntArray): Boolean {
        for (i in 5 downTo 0) {
            if (x[i] != y[i]) {
                return false
            }
        }
        return true
    }

    /**
     * The highlight is the localized amount-and-currency string, while wagerLimit and currency
     * also reach the template as raw format arguments. It differs from wagerLimitText only in the
     * size resource used for both spans.
     */
    @JvmStatic
    fun maxWagerText(
        localizationManager: TextFormatter,
        wagerLimit: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString =
        buildLocalizedText(
            localizationManager, resProvider,
            bodySmallTextStyle = 2131166178,
            prefixBodySmallTextStyle = 2131166178,
            localizationManager.format2("bonus_comms.common.amount_and_currency", wagerLimit, currency),
            "bonus.card.restriction.bet_total_of",
            wagerLimit,
            currency
        )

    /**
     * Plain Int equality, which overflowToString uses to compare against the codes 1, 2 and 3.
     */
    @JvmStatic
    fun overflowEquals(value: Int, other: Int): Boolean = value == other

    /**
     * Uses the same template and arguments as maxWagerText with the other size resource.
     * wageringAmountText delegates here.
     */
    @JvmStatic
    fun wagerLimitText(
        localizationManager: TextFormatter,
        wagerLimit: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString =
        buildLocalizedText(
            localizationManager, resProvider,
            bodySmallTextStyle = 2131166177,
            prefixBodySmallTextStyle = 2131166177,
            localizationManager.format2("bonus_comms.common.amount_and_currency", wagerLimit, currency),
            "bonus.card.restriction.bet_total_of",
            wagerLimit,
            currency
        )

    /** Blends two ARGB colors in linear color space. */
    @JvmStatic
    fun blendArgb(startColor: Int, fraction: Float, endColor: Int): Int {
        // Equal colors, and fractions outside the open range (0, 1), return an endpoint's exact
        // bits without any float round trip.
        if (startColor == endColor) {
            return startColor
        }
        if (fraction <= 0.0f) {
            return startColor
        }
        if (fraction >= 1.0f) {
            return endColor
        }
        // Alpha is interpolated directly. Each RGB channel is decoded from sRGB to linear light
        // before mixing and encoded back afterwards, so a midpoint differs from a plain byte
        // average.
        val startA = (startColor shr 24 and 0xff) / 255.0f
        val startR = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
        val startG = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
        val startB = srgbToLinear((startColor and 0xff) / 255.0f)
        val endR = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
        val endG = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
        val endB = srgbToLinear((endColor and 0xff) / 255.0f)
        val a = ((endColor shr 24 and 0xff) / 255.0f - startA) * fraction + startA
        val r = (endR - startR) * fraction + startR
        val g = (endG - startG) * fraction + startG
        val b = (endB - startB) * fraction + startB
        // Example: black to white at 0.5 gives 0.5 in every linear channel. linearToSrgb turns
        // that into about 0.7354, and 0.7354 * 255 rounds to 188, so the result is 0xFFBCBCBC
        // rather than 0xFF808080.
        val red = linearToSrgb(r) * 255.0f
        val green = linearToSrgb(g) * 255.0f
        val blue = linearToSrgb(b) * 255.0f
        // Every interpolated component stays within 0..1, so each rounded channel fits 0..255. The
        // shifts then pack the channels in alpha, red, green, blue order.
        val alphaBits = Math.round(a * 255.0f) shl 24
        val rgbBits = (Math.round(red) shl 16) or alphaBits or (Math.round(green) shl 8)
        return Math.round(blue) or rgbBits
    }

    /**
     * Copies each top-level key of an object-typed LDValue into the builder. Values of any other
     * type are ignored entirely.
     */
    @JvmStatic
    fun copyObjectAttributes(builder: ObjectBuilder, attributes: LDValue) {
        if (attributes.type == LDValueType.OBJECT) {
            for (key in attributes.keys()) {
                builder.put(key, attributes.get(key))
            }
        }
    }

    /**
     * A null throwable yields null, so an optional error passes straight through. Any other
     * throwable is wrapped with the fixed codes 18 and 1, whatever its type.
     */
    @JvmStatic
    fun toErrorHolder(error: Throwable?): ErrorHolder? =
        if (error == null) {
            null
        } else {
            ErrorHolder(18, ErrorCause(1, error))
        }

    /** Moves the WorkManager database files into the no-backup directory. */
    @JvmStatic
    fun migrateWorkDatabase(context: Context) {
        // Runs only while the database file still exists in the default database directory. After
        // a successful move it no longer exists there, so later calls do nothing.
        val defaultDatabasePath = context.getDatabasePath("androidx.work.workdb")
        if (defaultDatabasePath.exists()) {
            Logger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
            val currentDatabasePath = context.getDatabasePath("androidx.work.workdb")
            val newDatabasePath = File(context.noBackupFilesDir, "androidx.work.workdb")
            // Pairs the main database file and each companion file, named by appending a
            // WorkDatabasePaths.EXTRA_FILES suffix to both paths, with its destination in
            // noBackupFilesDir.
            val paths = WorkDatabasePaths.EXTRA_FILES.associate {
                File(currentDatabasePath.path + it) to File(newDatabasePath.path + it)
            } + (currentDatabasePath to newDatabasePath)
            for ((source, destination) in paths) {
                // Each file is moved on its own, and a missing source is skipped silently. An
                // existing destination only triggers a warning before the rename is tried. A
                // failed renameTo is logged at debug level and never thrown, so later files are
                // still attempted.
                if (source.exists()) {
                    if (destination.exists()) {
                        Logger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $destination")
                    }
                    val message = if (source.renameTo(destination)) {
                        "Migrated " + source + "to " + destination
                    } else {
                        "Renaming $source to $destination failed"
                    }
                    Logger.get().debug(WorkDatabasePaths.TAG, message)
                }
            }
        }
    }

    @JvmStatic
    fun exportRootKey(
        firstPart: String,
        secondPart: String,
        thirdPart: String,
        salt: ByteArray,
        keyLength: Int,
        useSha256: Boolean
    ): ByteArray {
        // Only the length of the shortest decoded part is used; bytes beyond it in the longer
        // parts are ignored.
        val firstBytes = hexToBytes(firstPart)
        val secondBytes = hexToBytes(secondPart)
        val thirdBytes = hexToBytes(thirdPart)
        var length = firstBytes.size
        val secondLength = secondBytes.size
        var partLength = thirdBytes.size
        if (secondLength < length) {
            length = secondLength
        }
        if (partLength >= length) {
            partLength = length
        }
        // The common part length and the salt must each be at least 16 bytes, otherwise
        // IllegalArgumentException is thrown. keyLength counts bytes and is multiplied by 8 for
        // the bit length given to Pbkdf2.derive.
        if (!(partLength >= 16 && salt.size >= 16)) {
            throw IllegalArgumentException("key length must be more than 128bit.")
        }
        val chars = CharArray(partLength)
        for (i in 0 until partLength) {
            // Each char is the XOR of the three bytes at that index taken as sign-extended Ints. A
            // byte 0x80 XORed with two zero bytes therefore becomes char 0xFF80, not 0x0080.
            chars[i] = (firstBytes[i].toInt() xor secondBytes[i].toInt() xor thirdBytes[i].toInt()).toChar()
        }
        val rootKey: ByteArray
        // The boolean passed to Pbkdf2.derive follows useSha256. Below SDK 26 the SHA-256 branch
        // logs an error and returns an empty array instead of throwing, so an empty result means
        // no key was derived.
        if (!useSha256) {
            SharedUiHelpers.logSecurityInfo("BaseKeyUtil", "exportRootKey: sha1")
            rootKey = Pbkdf2.derive(chars, salt, keyLength * 8, false)
        } else {
            SharedUiHelpers.logSecurityInfo("BaseKeyUtil", "exportRootKey: sha256")
            val keyBits = keyLength * 8
            var derived = ByteArray(0)
            if (Build.VERSION.SDK_INT < 26) {
                SharedUiHelpers.logSecurityError("PBKDF2", "system version not high than 26")
            } else {
                derived = Pbkdf2.derive(chars, salt, keyBits, true)
            }
            rootKey = derived
        }
        return rootKey
    }

    /** zz = x * y for 192-bit values stored as six 32-bit words. */
    @JvmStatic
    fun mul(x: IntArray, y: IntArray, zz: IntArray) {
        // Operands are read as unsigned 32-bit words, least significant first. zz needs twelve
        // slots and receives the full 384-bit product.
        val y0 = y[0].toLong() and 0xffffffffL
        val y1 = y[1].toLong() and 0xffffffffL
        val y2 = y[2].toLong() and 0xffffffffL
        val y3 = y[3].toLong() and 0xffffffffL
        val y4 = y[4].toLong() and 0xffffffffL
        val y5 = y[5].toLong() and 0xffffffffL
        val x0 = x[0].toLong() and 0xffffffffL
        // The first row, x0 times each word of y, assigns zz[0..6] outright rather than adding, so
        // zz needs no clearing beforehand. zz[7..11] are assigned at the end of each later row.
        var c = x0 * y0
        zz[0] = c.toInt()
        c = x0 * y1 + (c ushr 32)
        zz[1] = c.toInt()
        c = x0 * y2 + (c ushr 32)
        zz[2] = c.toInt()
        c = x0 * y3 + (c ushr 32)
        zz[3] = c.toInt()
        c = x0 * y4 + (c ushr 32)
        zz[4] = c.toInt()
        c = x0 * y5 + (c ushr 32)
        zz[5] = c.toInt()
        zz[6] = (c ushr 32).toInt()
        // Each later row adds xi * y into zz starting at word i. Every step's xi * yj + zz word +
        // carry is at most (2^32 - 1)^2 + 2(2^32 - 1) = 2^64 - 1, so it fits a Long read with ushr
        // without losing a bit.
        for (i in 1 until 6) {
            val xi = x[i].toLong() and 0xffffffffL
            var t = xi * y0 + (zz[i].toLong() and 0xffffffffL)
            zz[i] = t.toInt()
            t = xi * y1 + (zz[i + 1].toLong() and 0xffffffffL) + (t ushr 32)
            zz[i + 1] = t.toInt()
            t = xi * y2 + (zz[i + 2].toLong() and 0xffffffffL) + (t ushr 32)
            zz[i + 2] = t.toInt()
            t = xi * y3 + (zz[i + 3].toLong() and 0xffffffffL) + (t ushr 32)
            zz[i + 3] = t.toInt()
            t = xi * y4 + (zz[i + 4].toLong() and 0xffffffffL) + (t ushr 32)
            zz[i + 4] = t.toInt()
            t = xi * y5 + (zz[i + 5].toLong() and 0xffffffffL) + (t ushr 32)
            zz[i + 5] = t.toInt()
            zz[i + 6] = (t ushr 32).toInt()
        }
    }

    /**
     * A pre-order depth-first walk that adds each node before its children, so iteration order is
     * a parent, then its subtree, then the next sibling. A node reached twice keeps its first
     * position, but its children are walked again. Recursion depth equals tree depth.
     */
    @JvmStatic
    fun collectAll(nodes: List<TreeNode>, result: LinkedHashSet<TreeNode>) {
        for (node in nodes) {
            result.add(node)
            collectAll(node.children, result)
        }
    }

    /** zz += x * y, returns the final carry. */
    @JvmStatic
    fun mulAddTo(x: IntArray, y: IntArray, zz: IntArray): Int {
        // Unlike mul, every row adds into the existing zz[0..11], so zz must already hold the
        // addend. zc carries the overflow of word i + 6 into the next row. The returned carry out
        // of zz[11] is 0 or 1, because both addends are below 2^384.
        val y0 = y[0].toLong() and 0xffffffffL
        val y1 = y[1].toLong() and 0xffffffffL
        val y2 = y[2].toLong() and 0xffffffffL
        val y3 = y[3].toLong() and 0xffffffffL
        val y4 = y[4].toLong() and 0xffffffffL
        val y5 = y[5].toLong() and 0xffffffffL
        var zc = 0L
        for (i in 0 until 6) {
            val xi = x[i].toLong() and 0xffffffffL
            var c = (zz[i].toLong() and 0xffffffffL) + xi * y0
            zz[i] = c.toInt()
            c = xi * y1 + (zz[i + 1].toLong() and 0xffffffffL) + (c ushr 32)
            zz[i + 1] = c.toInt()
            c = xi * y2 + (zz[i + 2].toLong() and 0xffffffffL) + (c ushr 32)
            zz[i + 2] = c.toInt()
            c = xi * y3 + (zz[i + 3].toLong() and 0xffffffffL) + (c ushr 32)
            zz[i + 3] = c.toInt()
            c = xi * y4 + (zz[i + 4].toLong() and 0xffffffffL) + (c ushr 32)
            zz[i + 4] = c.toInt()
            c = xi * y5 + (zz[i + 5].toLong() and 0xffffffffL) + (c ushr 32)
            zz[i + 5] = c.toInt()
            // Word i + 6 receives the row's high part plus the previous row's carry. The Long sum
            // keeps the bit that overflows 32 bits so zc can pass it on.
            c = (c ushr 32) + (zz[i + 6].toLong() and 0xffffffffL) + zc
            zz[i + 6] = c.toInt()
            zc = c ushr 32
        }
        return zc.toInt()
    }

    /** Renders `<b>...</b>` parts of the text with the bold typeface and the rest with the regular one. */
    @JvmStatic
    fun formatBoldTags(text: String, resProvider: ThemeResolver, textSizeRes: Int): SpannedString {
        // The non-greedy .*? ends each match at the nearest </b>, and DOT_MATCHES_ALL lets a bold
        // part span line breaks. An unclosed <b> has no match and stays as literal text.
        val regex = Regex("<b>(.*?)</b>", RegexOption.DOT_MATCHES_ALL)
        val builder = SpannableStringBuilder()
        var lastIndex = 0
        for (result in regex.findAll(text)) {
            // range.last is the inclusive index of the closing '>', hence end - 3 for where </b>
            // begins and end + 1 for the next unread char. For 'a<b>bc</b>d' the match is 1..9:
            // 'a' gets the outside typeface, substring(4, 6) = 'bc' gets the tag typeface, and
            // lastIndex becomes 10 for the trailing 'd'.
            var start = result.range.first
            val end = result.range.last
            if (start > lastIndex) {
                val span = TypefaceMetricSpan(resProvider.getTypeface(2130970664), resProvider.getDimensionPixelSize2(textSizeRes))
                val spanStart = builder.length
                builder.append(text.substring(lastIndex, start))
                builder.setSpan(span, spanStart, builder.length, 17)
            }
            val boldSpan = TypefaceMetricSpan(resProvider.getTypeface(2130970467), resProvider.getDimensionPixelSize2(textSizeRes))
            val boldStart = builder.length
            start += 3
            builder.append(text.substring(start, end - 3))
            builder.setSpan(boldSpan, boldStart, builder.length, 17)
            lastIndex = end + 1
        }
        // Text after the last match, or the whole string when there are no tags, gets the outside
        // typeface. An empty input returns an empty SpannedString.
        if (lastIndex < text.length) {
            val span = TypefaceMetricSpan(resProvider.getTypeface(2130970664), resProvider.getDimensionPixelSize2(textSizeRes))
            val spanStart = builder.length
            builder.append(text.substring(lastIndex))
            builder.setSpan(span, spanStart, builder.length, 17)
        }
        return SpannedString(builder)
    }

    /** Plays the animators together, padded with an empty animator that lasts as long as the longest one. */
    @JvmStatic
    fun playTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
        // totalDuration is the latest end time among the animators, duration plus startDelay. For
        // 200 ms after a 100 ms delay and 250 ms with no delay, it is 300 ms.
        val size = animators.size
        var totalDuration = 0L
        for (i in 0 until size) {
            val animator = animators[i]
            val startDelay = animator.startDelay
            totalDuration = Math.max(totalDuration, animator.duration + startDelay)
        }
        // The caller's list is changed in place: it gains this zero-change placeholder at index 0
        // before the set receives the list. An empty list yields a 0 ms placeholder alone.
        val placeholder: Animator = ValueAnimator.ofInt(0, 0)
        placeholder.duration = totalDuration
        animators.add(0, placeholder)
        set.playTogether(animators)
    }

    /**
     * Styles the highlight once with appendStyledText and hands it as the only argument to J_2.f.
     * J_2.f also gets one TypefaceMetricSpan from the other typeface attribute and the template
     * formatted from text and formatArgs, and its return value is the result. A null size resource
     * on either side leaves that span without a size.
     */
    @JvmStatic
    fun buildLocalizedText(
        localizationManager: TextFormatter,
        resProvider: ThemeResolver,
        bodySmallTextStyle: Int?,
        prefixBodySmallTextStyle: Int?,
        highlightedText: String,
        text: String,
        vararg formatArgs: Any?
    ): SpannedString {
        val status = SpannableStringBuilder()
        status.appendStyledText(2130970467, bodySmallTextStyle, highlightedText, resProvider)
        val arguments = listOf(SpannedString(status))

        val typeface = resProvider.getTypeface(2130970664)
        val textSize = prefixBodySmallTextStyle?.let { resProvider.getDimensionPixelSize2(it) }
        val spans = listOf(TypefaceMetricSpan(typeface, textSize))

        return J_2.f(localizationManager.formatSpannable(text, *formatArgs), arguments, spans)
    }

    @JvmStatic
    fun View.applyStyle() {
        AlertDialogBuilder(resources).applyTo(this)
    }

    /**
     * Wraps text in a typeface span and a color span taken from theme attributes at one size
     * resource. styleAsMuted, styleAsBoldText, styleAsSecondary and the amount formatters follow
     * the same pattern with other attribute pairs.
     */
    @JvmStatic
    fun styleAsTitle(text: String, resProvider: ThemeResolver): SpannedString =
        buildSpannedString {
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970467), resProvider.getDimensionPixelSize2(2131166178)),
                ForegroundColorSpan(resProvider.getColor(2130970941))
            ) {
                append(text)
            }
        }

    /**
     * API 30 and above set any path. On API 29 an IllegalArgumentException from setConvexPath is
     * caught and the outline stays as it was. Below 29 only convex paths are applied, and any
     * other path leaves the outline untouched.
     */
    @JvmStatic
    fun setOutlinePath(outline: Outline, path: Path) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            outline.setPath(path)
        } else if (sdkInt >= 29) {
            try {
                outline.setConvexPath(path)
            } catch (e: IllegalArgumentException) {
            }
        } else if (path.isConvex) {
            outline.setConvexPath(path)
        }
    }

    /**
     * Uses the same typeface attribute as the text outside tags in formatBoldTags, paired with the
     * color attribute of styleAsTitle. primaryLabel delegates here.
     */
    @JvmStatic
    fun styleAsBoldText(text: CharSequence, resProvider: ThemeResolver): SpannedString =
        buildSpannedString {
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970664), resProvider.getDimensionPixelSize2(2131166178)),
                ForegroundColorSpan(resProvider.getColor(2130970941))
            ) {
                append(text)
            }
        }

    /** zz = x^2 for a 192-bit value. */
    @JvmStatic
    fun square(x: IntArray, zz: IntArray) {
        // The first loop stores the squares of x[5] down to x[1], shifted right by one bit, into
        // zz[2..11]. The steps after it fold in x0 and the word pairs. They then shift every
        // result word left one bit, carrying the top bit of each word into the next, which undoes
        // the halving.
        val x0 = x[0].toLong() and 0xffffffffL
        var zzPos = 12
        var carry = 0
        var i = 5
        while (true) {
            val next = i - 1
            // For i = 5, p = x5^2 puts its bits 33..63 into zz[11] and bits 1..32 into zz[10]. The
            // low word kept in carry passes its lowest bit, through carry shl 31, to the top of
            // zz[9] on the next pass.
            val xi = x[i].toLong() and 0xffffffffL
            val p = xi * xi
            zz[zzPos - 1] = (carry shl 31) or (p ushr 33).toInt()
            zzPos -= 2
            zz[zzPos] = (p ushr 1).toInt()
            carry = p.toInt()
            // The loop stops after i = 1. x0's square is handled below: its low word and bit 32 go
            // straight into zz[0] and zz[1], and only its bits from 33 up join the halved sum.
            if (next <= 0) {
                break
            }
            i = next
        }

        val p0 = x0 * x0
        zz[0] = p0.toInt()
        val x1 = x[1].toLong() and 0xffffffffL
        val zz2 = zz[2].toLong() and 0xffffffffL
        val t1 = ((p0 ushr 33) or ((carry shl 31).toLong() and 0xffffffffL)) + x1 * x0
        val w1 = t1.toInt()
        zz[1] = (w1 shl 1) or ((p0 ushr 32).toInt() and 1)
        val x2 = x[2].toLong() and 0xffffffffL
        val zz3 = zz[3]
        val zz4 = zz[4].toLong() and 0xffffffffL
        val t2 = zz2 + (t1 ushr 32) + x2 * x0
        val w2 = t2.toInt()
        zz[2] = (w2 shl 1) or (w1 ushr 31)
        val acc2 = org.bouncycastle.crypto.engines.a_2.c(x2, x1, t2 ushr 32, zz3.toLong() and 0xffffffffL)
        val t3 = zz4 + (acc2 ushr 32)
        val x3 = x[3].toLong() and 0xffffffffL
        val t4 = (zz[5].toLong() and 0xffffffffL) + (t3 ushr 32)
        val t5 = (zz[6].toLong() and 0xffffffffL) + (t4 ushr 32)
        val t6 = x3 * x0 + (acc2 and 0xffffffffL)
        val w3 = t6.toInt()
        zz[3] = (w3 shl 1) or (w2 ushr 31)
        val acc3 = org.bouncycastle.crypto.engines.a_2.c(x3, x1, t6 ushr 32, t3 and 0xffffffffL)
        val acc4 = org.bouncycastle.crypto.engines.a_2.c(x3, x2, acc3 ushr 32, t4 and 0xffffffffL)
        val t7 = t5 + (acc4 ushr 32)
        val x4 = x[4].toLong() and 0xffffffffL
        val t8 = (zz[7].toLong() and 0xffffffffL) + (t7 ushr 32)
        val t9 = (zz[8].toLong() and 0xffffffffL) + (t8 ushr 32)
        val t10 = x4 * x0 + (acc3 and 0xffffffffL)
        val w4 = t10.toInt()
        zz[4] = (w4 shl 1) or (w3 ushr 31)
        val acc5 = org.bouncycastle.crypto.engines.a_2.c(x4, x1, t10 ushr 32, acc4 and 0xffffffffL)
        val acc6 = org.bouncycastle.crypto.engines.a_2.c(x4, x2, acc5 ushr 32, t7 and 0xffffffffL)
        val acc7 = org.bouncycastle.crypto.engines.a_2.c(x4, x3, acc6 ushr 32, t8 and 0xffffffffL)
        val t11 = t9 + (acc7 ushr 32)
        val x5 = x[5].toLong() and 0xffffffffL
        val t12 = (zz[9].toLong() and 0xffffffffL) + (t11 ushr 32)
        val t13 = (zz[10].toLong() and 0xffffffffL) + (t12 ushr 32)
        val t14 = x5 * x0 + (acc5 and 0xffffffffL)
        val w5 = t14.toInt()
        zz[5] = (w5 shl 1) or (w4 ushr 31)
        val acc8 = org.bouncycastle.crypto.engines.a_2.c(x5, x1, t14 ushr 32, acc6 and 0xffffffffL)
        val acc9 = org.bouncycastle.crypto.engines.a_2.c(x5, x2, acc8 ushr 32, acc7 and 0xffffffffL)
        val acc10 = org.bouncycastle.crypto.engines.a_2.c(x5, x3, acc9 ushr 32, t11 and 0xffffffffL)
        val acc11 = org.bouncycastle.crypto.engines.a_2.c(x5, x4, acc10 ushr 32, 0xffffffffL and t12)
        val t15 = t13 + (acc11 ushr 32)
        val w6 = acc8.toInt()
        // From here each word is the sum word shifted left one bit, ORed with the top bit of the
        // word below. zz[11] adds the last carry before its own shift.
        zz[6] = (w6 shl 1) or (w5 ushr 31)
        val w7 = acc9.toInt()
        zz[7] = (w6 ushr 31) or (w7 shl 1)
        val w8 = acc10.toInt()
        zz[8] = (w8 shl 1) or (w7 ushr 31)
        val w9 = acc11.toInt()
        zz[9] = (w8 ushr 31) or (w9 shl 1)
        val w10 = t15.toInt()
        zz[10] = (w9 ushr 31) or (w10 shl 1)
        zz[11] = (w10 ushr 31) or ((zz[11] + (t15 ushr 32).toInt()) shl 1)
    }

    /** [text] (a localized key's styled text, as the history card suppliers pass it) muted. */
    @JvmStatic
    fun styleAsMuted(text: CharSequence, resProvider: ThemeResolver): SpannedString = styleAsMuted(text.toString(), resProvider)

    /**
     * Uses the same span pair as styleAsTitle with a different color attribute. The CharSequence
     * overload above converts to String first, so any spans on its argument are dropped.
     */
    @JvmStatic
    fun styleAsMuted(text: String, resProvider: ThemeResolver): SpannedString =
        buildSpannedString {
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970467), resProvider.getDimensionPixelSize2(2131166178)),
                ForegroundColorSpan(resProvider.getColor(2130970934))
            ) {
                append(text)
            }
        }

    /** z = x - y, returns the borrow (0 or -1). */
    @JvmStatic
    fun sub(x: IntArray, y: IntArray, z: IntArray): Int {
        // Uses signed shr, so a borrow propagates as -1. For x = 0 and y = 1, every word of z
        // becomes 0xFFFFFFFF (2^192 - 1) and -1 is returned.
        var c = 0L
        for (i in 0 until 6) {
            c += (x[i].toLong() and 0xffffffffL) - (y[i].toLong() and 0xffffffffL)
            z[i] = c.toInt()
            c = c shr 32
        }
        return c.toInt()
    }

    /**
     * Uses the typeface attribute of styleAsBoldText with the color attribute of styleAsMuted.
     * secondaryLabel and styleAsSecondaryText both delegate here.
     */
    @JvmStatic
    fun styleAsSecondary(text: CharSequence, resProvider: ThemeResolver): SpannedString =
        buildSpannedString {
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970664), resProvider.getDimensionPixelSize2(2131166178)),
                ForegroundColorSpan(resProvider.getColor(2130970934))
            ) {
                append(text)
            }
        }

    /** z = x[xOff..] - y[yOff..]. */
    @JvmStatic
    fun subAt(xOff: Int, yOff: Int, x: IntArray, y: IntArray, z: IntArray) {
        // Works like sub, but reads six words from each offset and drops the final borrow. When
        // the x part is smaller, z holds the difference modulo 2^192, which is why diff orders the
        // operands first.
        var c = 0L
        for (i in 0 until 6) {
            c += (x[xOff + i].toLong() and 0xffffffffL) - (y[yOff + i].toLong() and 0xffffffffL)
            z[i] = c.toInt()
            c = c shr 32
        }
    }

    @JvmStatic
    fun fromBigInteger(value: BigInteger): IntArray {
        // Rejects negative values and values wider than 192 bits with IllegalArgumentException.
        // Each pass takes the low 32 bits with toInt and shifts right, so words come out least
        // significant first: 2^32 + 5 gives [5, 1, 0, 0, 0, 0].
        var remaining = value
        if (remaining.signum() < 0 || remaining.bitLength() > 192) {
            throw IllegalArgumentException()
        }
        val words = IntArray(6)
        for (i in 0 until 6) {
            words[i] = remaining.toInt()
            remaining = remaining.shiftRight(32)
        }
        return words
    }

    /** z = z - x. */
    @JvmStatic
    fun subFrom(x: IntArray, z: IntArray) {
        // Subtracts x from z in place over six words and discards the final borrow.
        var c = 0L
        for (i in 0 until 6) {
            c += (z[i].toLong() and 0xffffffffL) - (x[i].toLong() and 0xffffffffL)
            z[i] = c.toInt()
            c = c shr 32
        }
    }

    /**
     * Returns 1 for an odd value and 0 for an even one, reading only the least significant word.
     */
    @JvmStatic
    fun lowestBit(x: IntArray): Int = x[0] and 1

    @JvmStatic
    fun toBigInteger(x: IntArray): BigInteger {
        // Word i lands at byte offset (5 - i) * 4 of a big-endian buffer, so x[0] fills bytes
        // 20..23. Zero words are skipped because the new buffer is already zero. Signum 1 keeps a
        // set top bit from reading as negative.
        val bytes = ByteArray(24)
        for (i in 0 until 6) {
            val word = x[i]
            if (word != 0) {
                Pack.intToBigEndian(word, bytes, (5 - i) shl 2)
            }
        }
        return BigInteger(1, bytes)
    }

    /**
     * A ColorDrawable becomes a single-color list, and on API 29 and above a
     * ColorStateListDrawable returns its own list. A null drawable and every other drawable give
     * null.
     */
    @JvmStatic
    fun getColorStateList(drawable: Drawable?): ColorStateList? {
        if (drawable is ColorDrawable) {
            return ColorStateList.valueOf(drawable.color)
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
            return drawable.colorStateList
        }
        return null
    }

    @JvmStatic
    fun toBigInteger64(x: LongArray): BigInteger {
        // Uses the same layout as toBigInteger with three 64-bit words: x[i] goes to byte offset
        // (2 - i) * 8, so x[0] is the least significant.
        val bytes = ByteArray(24)
        for (i in 0 until 3) {
            val word = x[i]
            if (word != 0L) {
                Pack.longToBigEndian(word, bytes, (2 - i) shl 3)
            }
        }
        return BigInteger(1, bytes)
    }

    @JvmStatic
    fun getEllipsizedLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
        // Applies only to ellipsized left-to-right lines whose left edge is negative; every other
        // line gets 0.
        val lineLeft = layout.getLineLeft(line)
        if (layout.getEllipsisCount(line) > 0 &&
            layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
            lineLeft < 0.0f
        ) {
            val lineStart = layout.getLineStart(line)
            // The first value is the width of the kept text, from lineLeft to where the ellipsis
            // starts; the next adds one measured ellipsis char. With width 100, lineLeft -20,
            // ellipsis start at x 60 and a 10-wide ellipsis, kept is 80 and total is 90. Centered
            // gives (100 - 90) / 2 + 20 = 25, and any other alignment gives 10 + 20 = 30.
            val ellipsisWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
            val textWidth = paint.measureText("\u2026") + ellipsisWidth
            val offset = when (layout.getParagraphAlignment(line)) {
                Layout.Alignment.ALIGN_CENTER -> (layout.width - textWidth) / 2.0f
                else -> layout.width - textWidth
            }
            return offset + abs(lineLeft)
        }
        return 0.0f
    }

    /**
     * Codes 1, 2 and 3 map to names. Any other Int, including 0 and negatives, gives Invalid.
     * overflowFromIndex maps indexes 0..2 back to these codes.
     */
    @JvmStatic
    fun overflowToString(value: Int): String =
        when {
            overflowEquals(value, 1) -> "Clip"
            overflowEquals(value, 2) -> "Ellipsis"
            overflowEquals(value, 3) -> "Visible"
            else -> "Invalid"
        }

    @JvmStatic
    fun getEllipsizedRightPadding(layout: Layout, line: Int, paint: Paint): Float {
        // Mirrors the left padding for right-to-left lines that reach past the layout width, and
        // the result is negative. With width 100, lineRight 120, ellipsis start at x 40 and a
        // 10-wide ellipsis, the offset is 80 and the total 90. Centered gives -20 - 5 = -25, and
        // otherwise -20 - 10 = -30.
        if (layout.getEllipsisCount(line) > 0) {
            val direction = layout.getParagraphDirection(line)
            if (direction == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
                val lineStart = layout.getLineStart(line)
                val wrappedWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                val ellipsisOffset = layout.getLineRight(line) - wrappedWidth
                val totalEllipsis = paint.measureText("\u2026") + ellipsisOffset
                return when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER ->
                        (layout.width - layout.getLineRight(line)) - (layout.width - totalEllipsis) / 2.0f
                    else ->
                        (layout.width - layout.getLineRight(line)) - (layout.width - totalEllipsis)
                }
            }
        }
        return 0.0f
    }

    /** Moves a text range so that it stays valid after the [deleted] range is removed. */
    @JvmStatic
    fun adjustRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
        // Works on min and max, so a reversed target comes back in forward order.
        var start = target.min
        var end = target.max
        // Overlap is tested on half-open ranges, so ranges that only touch, such as 3..5 and 5..7,
        // do not overlap.
        if (deleted.min < target.max && target.min < deleted.max) {
            // When the deletion covers the target, the target collapses to the deletion point:
            // 5..6 with 3..7 deleted becomes 3..3.
            if (deleted.min <= target.min && target.max <= deleted.max) {
                start = deleted.min
                end = start
            } else if (target.min <= deleted.min && deleted.max <= target.max) {
                end -= deleted.length
            } else if (start < deleted.max && deleted.min <= start) {
                start = deleted.min
                end -= deleted.length
            } else {
                // When the deletion overlaps the tail, the target is cut where the deletion
                // starts: 2..6 with 4..8 deleted becomes 2..4.
                end = deleted.min
            }
        } else if (end > deleted.min) {
            start -= deleted.length
            end -= deleted.length
        }
        return TextRange(start, end)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(pool: ArrayPool, stream: InputStream?, parsers: List<ImageHeaderParser>): Int {
        // A null stream yields -1 without consulting any parser.
        var input: InputStream = stream ?: return -1
        // Streams without mark support are wrapped in a RecyclableBufferedInputStream from the
        // pool so each parser can rewind. The read limit passed to mark is 5242880 bytes (5 MiB).
        if (!input.markSupported()) {
            input = RecyclableBufferedInputStream(input, pool)
        }
        input.mark(5242880)
        // Parsers run in list order, and the first result other than -1 wins. reset in finally
        // rewinds the stream even when a parser throws, but the exception still leaves this
        // method.
        for (i in 0 until parsers.size) {
            val parser = parsers[i]
            val orientation = try {
                parser.getOrientation(input, pool)
            } finally {
                input.reset()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    @JvmStatic
    fun withUtmParams(bundle: Bundle?, params: UtmParams?): Bundle? {
        // With no params, the bundle is returned as it is, possibly null. Otherwise each entry is
        // written as a string into the given bundle, changing the caller's instance, or into a new
        // Bundle when none was given.
        if (params == null) {
            return bundle
        }
        val result = bundle ?: Bundle()
        for ((key, value) in params.toMap()) {
            result.putString(key, value)
        }
        return result
    }

    @JvmStatic
    fun findMergingSemanticsNode(layoutNode: LayoutNode): SemanticsModifierNode? {
        // Walks the layout node's modifier chain from its head and returns the first
        // SemanticsModifierNode whose shouldMergeDescendantSemantics is true, or null. The walk
        // stops early once aggregateChildKindSet shows that no node from here on carries kind bit
        // 8.
        val head = layoutNode.nodes.head
        var node: Modifier.Node? = head
        var found: Modifier.Node? = null
        if ((head.aggregateChildKindSet and 8) != 0) {
            search@ while (node != null) {
                if ((node.kindSet and 8) != 0) {
                    var current: Modifier.Node? = node
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is SemanticsModifierNode) {
                            // A semantics node that does not merge is not expanded. The walk moves
                            // on to the next stacked node or chain entry.
                            if (current.shouldMergeDescendantSemantics) {
                                found = current
                                break@search
                            }
                        } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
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
                        current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                    }
                }
                if ((node.aggregateChildKindSet and 8) == 0) {
                    break
                }
                node = node.child
            }
        }
        return found as SemanticsModifierNode?
    }

    @JvmStatic
    fun SpannableStringBuilder.appendStyledText(
        fontAttr: Int,
        textSizeRes: Int?,
        text: String,
        resProvider: ThemeResolver
    ) {
        // One span covers exactly the appended text, starting at the builder's previous length.
        // Existing content keeps its spans, and a null textSizeRes leaves the span without a size.
        val typeface = resProvider.getTypeface(fontAttr)
        val textSize = textSizeRes?.let { resProvider.getDimensionPixelSize2(it) }
        val span = TypefaceMetricSpan(typeface, textSize)
        val spanStart = length
        append(text)
        setSpan(span, spanStart, length, 17)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getType(pool: ArrayPool, stream: InputStream?, parsers: List<ImageHeaderParser>): ImageHeaderParser.ImageType {
        // Uses the same rewind-and-try scheme as getOrientation, with UNKNOWN as the no-answer
        // value. parser.getType does not receive the pool.
        var input: InputStream = stream ?: return ImageHeaderParser.ImageType.UNKNOWN
        if (!input.markSupported()) {
            input = RecyclableBufferedInputStream(input, pool)
        }
        input.mark(5242880)
        for (i in 0 until parsers.size) {
            val parser = parsers[i]
            val type = try {
                parser.getType(input)
            } finally {
                input.reset()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    fun overflowFromIndex(index: Int): Int {
        // Returns the code whose value minus one equals index, so 0, 1 and 2 give 1, 2 and 3. Any
        // other index, such as 7 or -1, gives 1.
        val values = intArrayOf(1, 2, 3)
        for (i in 0 until 3) {
            val value = values[i]
            if (value - 1 == index) {
                return value
            }
        }
        return 1
    }

    /** Unsigned comparison x >= y. */
    @JvmStatic
    fun gte(x: IntArray, y: IntArray): Boolean {
        // Compares the words unsigned from the top down, using the sign-bit flip described in
        // diff. Equal values return true.
        for (i in 5 downTo 0) {
            val xi = x[i] xor Int.MIN_VALUE
            val yi = Int.MIN_VALUE xor y[i]
            if (xi < yi) {
                return false
            }
            if (xi > yi) {
                return true
            }
        }
        return true
    }

    @JvmStatic
    fun <T> resolveOutcome(
        bonus: Bonus,
        bonusCompletedFunction: () -> T,
        bonusExpiredFunction: () -> T,
        bonusLostFunction: () -> T
    ): T {
        // Exactly one callback runs, chosen by the first check that matches in a fixed order. A
        // COMPLETE state with a positive won amount comes first, then the type-specific completion
        // signals, then a finished bonus with exactly 0.0 won as lost. Everything else falls to
        // the expired callback.
        if (bonus.state == BonusState.COMPLETE) {
            // Both when expressions have no else branch, so each Bonus subtype needs a branch in
            // each of them. HoneyTokenBonus contributes a fixed 0.0.
            val wonAmount = when (bonus) {
                is BetNowBonus -> bonus.amountWon
                is BonusWithOdds -> bonus.amountWon
                is ActiveBonus -> bonus.amountWon
                is FreeSpinsBonus -> bonus.amountWon
                is BingoBonusDetails -> bonus.amountWon
                is LoyaltyBonus -> bonus.amountWon
                is HoneyTokenBonus -> 0.0
            }
            if (CompactNumberFormatter.isPositive(wonAmount)) {
                return bonusCompletedFunction()
            }
        }
        if (bonus is BetNowBonus && bonus.isCompleted == true) {
            return bonusCompletedFunction()
        }
        // Reaching the required wager counts as completed even when the state is not COMPLETE.
        if (bonus is BonusWithOdds && bonus.wageredAmount.orZero() >= bonus.requiredWager) {
            return bonusCompletedFunction()
        }
        if (bonus is ActiveBonus && bonus.isWagerBased &&
            bonus.wageredAmount.orZero() >= bonus.requiredWager.orZero()
        ) {
            return bonusCompletedFunction()
        }
        if (bonus is ActiveBonus && !bonus.isWagerBased && bonus.isCompleted == true) {
            return bonusCompletedFunction()
        }
        // A free-spins bonus also counts as completed when its spins ended, COMPLETE or LOST, with
        // winnings, even if its own completed flag is not true.
        if (bonus is FreeSpinsBonus) {
            if (bonus.isCompleted == true) {
                return bonusCompletedFunction()
            }
            val spinsState = bonus.freeSpinsState
            if ((spinsState == BonusState.COMPLETE || spinsState == BonusState.LOST) && bonus.hasWinnings) {
                return bonusCompletedFunction()
            }
        }
        // A finished FreeSpinsBonus with isCompleted not true, spins LOST, no winnings and 0.0 won
        // reaches this branch and yields the lost callback. The same bonus with 2.5 won and a
        // state other than COMPLETE yields expired.
        if (bonus.isFinished == true) {
            val wonAmount = when (bonus) {
                is BetNowBonus -> bonus.amountWon
                is BonusWithOdds -> bonus.amountWon
                is ActiveBonus -> bonus.amountWon
                is FreeSpinsBonus -> bonus.amountWon
                is BingoBonusDetails -> bonus.amountWon
                is LoyaltyBonus -> bonus.amountWon
                is HoneyTokenBonus -> 0.0
            }
            if (wonAmount == 0.0) {
                return bonusLostFunction()
            }
        }
        return bonusExpiredFunction()
    }

    /** Whether an HTTP response may be stored in the cache. */
    @JvmStatic
    fun isCacheable(response: Response, request: Request): Boolean {
        // Codes in the first list may be stored by default. 302 and 307 need an explicit freshness
        // hint: Expires, max-age, public or private. Every other code is refused.
        when (response.code) {
            200, 410, 414, 501, 203, 204, 300, 301, 308, 404, 405 -> {
            }
            302, 307 -> {
                if (response.header("Expires") == null &&
                    response.cacheControl.maxAgeSeconds == -1 &&
                    !response.cacheControl.isPublic &&
                    !response.cacheControl.isPrivate
                ) {
                    return false
                }
            }
            else -> return false
        }
        // no-store on either the response or the request forbids storing. A 307 with Cache-Control
        // max-age=60 returns true, while a bare 307 or any 500 returns false.
        return !response.cacheControl.noStore && !request.cacheControl.noStore
    }

    @JvmStatic
    fun isFlashAvailable(characteristics: androidx.camera.camera2.internal.g_2): Boolean {
        // The flash flag comes from the call on characteristics with FLASH_INFO_AVAILABLE. A
        // BufferUnderflowException from that call counts as no flash. It is logged as a warning
        // when FlashUnderflowQuirk is registered for the device, and as an error carrying the
        // exception otherwise.
        val flashAvailable: Boolean? = try {
            characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
        } catch (e: BufferUnderflowException) {
            if (DeviceQuirks.quirks.get(FlashUnderflowQuirk::class.java) != null) {
                CameraLog.warn(
                    "FlashAvailability",
                    String.format(
                        "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                    )
                )
            } else {
                CameraLog.error(
                    "FlashAvailability",
                    String.format(
                        "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                        Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                    ),
                    e
                )
            }
            false
        }
        // A null result, meaning the key is absent, is logged at info level and also reads as
        // false.
        if (flashAvailable == null) {
            CameraLog.info(
                "FlashAvailability",
                "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
            )
        }
        return flashAvailable ?: false
    }

    @Composable
    @JvmStatic
    fun ContentContainer(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        // A Surface with the theme's corner radius and surface color, whose content lambda invokes
        // the given composable.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(LocalAppDimens.current.cornerRadius),
            color = LocalAppColors.current.surfaceColor,
            content = { content() }
        )
    }

    @JvmStatic
    fun hasText(builder: SpannableStringBuilder): Boolean = builder.length > 0

    @Composable
    @JvmStatic
    fun ClickableItem(
        uiState: DsTabUiState,
        modifier: Modifier = Modifier,
        enabled: Boolean = false,
        onClick: (DsTabUiState) -> Unit
    ) {
        // The interaction source is remembered across recompositions. indication = null removes
        // the press indication.
        val interactionSource = remember { MutableInteractionSource() }
        val inactiveColor = unselectedColor(enabled)
        // enabled only chooses between color pairs. The Box stays clickable either way and always
        // passes uiState to onClick.
        SelectionContentColor(selectedColor(enabled), inactiveColor, uiState.isSelected) {
            Box(
                modifier = modifier.clickable(interactionSource = interactionSource, indication = null) {
                    onClick(uiState)
                }
            ) {
                TabLabel(uiState, enabled)
            }
        }
    }

    @JvmStatic
    fun isOne(x: IntArray): Boolean {
        // A value of one needs word 0 to equal 1 and words 1..5 to be zero. isOne64 checks the
        // same over three longs.
        if (x[0] != 1) {
            return false
        }
        for (i in 1 until 6) {
            if (x[i] != 0) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun srgbToLinear(component: Float): Float =
        if (component <= 0.04045f) {
            component / 12.92f
        } else {
            Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

    @JvmStatic
    fun isOne64(x: LongArray): Boolean {
        if (x[0] != 1L) {
            return false
        }
        for (i in 1 until 3) {
            if (x[i] != 0L) {
                return false
            }
        }
        return true
    }

    @Composable
    @JvmStatic
    fun LoadingRows(modifier: Modifier = Modifier) {
        // Seven fixed title-and-body skeleton pairs, with 12 dp between title and body and 20 dp
        // after each body.
        Column(modifier = modifier) {
            repeat(7) {
                SkeletonTitle()
                Spacer(Modifier.height(12.dp))
                SkeletonBody()
                Spacer(Modifier.height(20.dp))
            }
        }
    }

    @JvmStatic
    fun isZero(x: IntArray): Boolean {
        // Returns true only when all six words are zero.
        for (i in 0 until 6) {
            if (x[i] != 0) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun linearToSrgb(component: Float): Float =
        if (component <= 0.0031308f) {
            component * 12.92f
        } else {
            (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

    @JvmStatic
    fun isZero64(x: LongArray): Boolean {
        for (i in 0 until 3) {
            if (x[i] != 0L) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun semanticsNodeOf(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
        // Runs the same walk as findMergingSemanticsNode but takes the first SemanticsModifierNode
        // whether or not it merges.
        val head = layoutNode.nodes.head
        var node: Modifier.Node? = head
        var found: Modifier.Node? = null
        if ((head.aggregateChildKindSet and 8) != 0) {
            search@ while (node != null) {
                if ((node.kindSet and 8) != 0) {
                    var current: Modifier.Node? = node
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is SemanticsModifierNode) {
                            found = current
                            break@search
                        }
                        if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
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
                        current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                    }
                }
                if ((node.aggregateChildKindSet and 8) == 0) {
                    break
                }
                node = node.child
            }
        }
        // Both the found node and collapsedSemantics are asserted non-null. A layout node without
        // a semantics modifier, or without a collapsed configuration, throws NullPointerException
        // here.
        val semanticsModifierNode = found!!
        val outerNode = (semanticsModifierNode as SemanticsModifierNode).node
        val configuration = layoutNode.collapsedSemantics!!
        return SemanticsNode(outerNode, mergingEnabled, layoutNode, configuration)
    }

    @JvmStatic
    fun formatAmountLabel(
        localizationManager: TextFormatter,
        amount: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString =
        buildSpannedString {
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970467), resProvider.getDimensionPixelSize2(2131166178)),
                ForegroundColorSpan(resProvider.getColor(2130970941))
            ) {
                append(localizationManager.format2("bonus_comms.common.amount_and_currency", amount, currency))
            }
        }

    @Composable
    @JvmStatic
    fun TabLabel(uiState: DsTabUiState, enabled: Boolean) {
        // The text and the optional badge sit 4 dp apart and centered. The badge appears only when
        // badgeUiState is non-null, always with the same fixed background, variant, size and
        // shape.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)) {
            TabText(uiState.label, enabled, uiState.isSelected)
            val badge = uiState.badgeUiState
            if (badge != null) {
                DsBadge(
                    badge,
                    false,
                    DsBadgeBackground.ELEVATION,
                    DsBadgeVariant.SECONDARY,
                    DsBadgeSize.MEDIUM,
                    DsBadgeShape.PILL
                )
            }
        }
    }

    @JvmStatic
    fun formatWonAmountText(
        localizationManager: TextFormatter,
        amountWon: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString =
        buildSpannedString {
            // The label part comes first via appendStyledText. c_2.o is called on the builder
            // between the label and the amount, and the amount then gets its own typeface and
            // color spans at the same size resource.
            appendStyledText(2130970664, 2131166177, localizationManager.format2("bonus.card.amount_won"), resProvider)
            com.bumptech.glide.c_2.o(this)
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970467), resProvider.getDimensionPixelSize2(2131166177)),
                ForegroundColorSpan(resProvider.getColor(2130970943))
            ) {
                append(localizationManager.format2("bonus_comms.common.amount_and_currency", amountWon, currency))
            }
        }

    @Composable
    @JvmStatic
    fun TabText(text: String, enabled: Boolean, isSelected: Boolean) {
        // The color here comes straight from isSelected and enabled, without the transition in
        // SelectionContentColor.
        val color = if (isSelected) {
            selectedColor(enabled)
        } else {
            unselectedColor(enabled)
        }
        Text(
            text = text,
            color = color,
            style = LocalAppTypography.current.labels.medium
        )
    }

    @JvmStatic
    fun anySportText(
        localizationManager: TextFormatter,
        resProvider: ThemeResolver
    ): SpannedString {
        // The localized any-sport text serves as both the highlighted part and the template's
        // format argument.
        val anySport = localizationManager.format2("bonus.card.restriction.any_sport")
        return buildLocalizedText(
            localizationManager, resProvider,
            bodySmallTextStyle = 2131166178,
            prefixBodySmallTextStyle = 2131166178,
            anySport,
            "bonus.details.bet_on",
            anySport
        )
    }

    /** Animates the content color between the selected and unselected colors. */
    @Composable
    @JvmStatic
    @JvmName("SelectionContentColor")
    fun SelectionContentColor(
        activeColor: Color,
        inactiveColor: Color,
        isSelected: Boolean,
        content: @Composable () -> Unit
    ) {
        // false isTransitioningTo true matches only the change to selected: it waits 100 ms, then
        // runs for 150 ms. Deselecting runs for 100 ms with no delay.
        val transition = updateTransition(isSelected, label = "")
        val color by transition.animateColor(
            transitionSpec = {
                if (false isTransitioningTo true) {
                    tween(durationMillis = 150, delayMillis = 100, easing = FastOutLinearInEasing)
                } else {
                    tween(durationMillis = 100, easing = FastOutLinearInEasing)
                }
            }
        ) { selected ->
            if (selected) activeColor else inactiveColor
        }
        // The animated color is split: LocalContentColor gets it at full opacity, and
        // LocalContentAlpha gets its alpha.
        CompositionLocalProvider(
            LocalContentColor provides color.copy(alpha = 1.0f),
            LocalContentAlpha provides color.alpha,
            content = content
        )
    }

    /**
     * Passes the formatted text to J_2.f with no arguments and a single AbsoluteSizeSpan from one
     * size resource. Unlike buildLocalizedText, it sets no typeface.
     */
    @JvmStatic
    fun betsMustSettleText(
        localizationManager: TextFormatter,
        resProvider: ThemeResolver
    ): SpannedString =
        J_2.f(
            localizationManager.formatSpannable("bonus.card.restriction.bets_must_settle"),
            emptyList<Any>(),
            listOf(AbsoluteSizeSpan(resProvider.getDimensionPixelSize2(2131166177)))
        )

    /** z = x + y, returns the carry. */
    @JvmStatic
    fun add(x: IntArray, y: IntArray, z: IntArray): Int {
        // Words are widened to unsigned Longs, so two words plus the carry, at most 2^33 - 1,
        // always fit. ushr keeps the carry at 0 or 1.
        var c = 0L
        for (i in 0 until 6) {
            c += (x[i].toLong() and 0xffffffffL) + (y[i].toLong() and 0xffffffffL)
            z[i] = c.toInt()
            c = c ushr 32
        }
        return c.toInt()
    }

    /**
     * Concatenates the strings with no separator; an empty list gives an empty string.
     */
    @JvmStatic
    fun joinRestrictions(restrictions: List<String>): String =
        restrictions.joinToString(
            separator = "",
            transform = { it }
        )

    /** z = x + y + z, returns the carry. */
    @JvmStatic
    fun addBothTo(x: IntArray, y: IntArray, z: IntArray): Int {
        // Three words plus the carry can exceed 2^33, so the carry and the return value range from
        // 0 to 2. Three words of 0xFFFFFFFF give a word of 0xFFFFFFFD and a carry of 2.
        var c = 0L
        for (i in 0 until 6) {
            c += (x[i].toLong() and 0xffffffffL) + (y[i].toLong() and 0xffffffffL) + (z[i].toLong() and 0xffffffffL)
            z[i] = c.toInt()
            c = c ushr 32
        }
        return c.toInt()
    }

    /**
     * The title and description pass through unchanged; only the button label is localized.
     */
    @JvmStatic
    fun buildInfoDialog(
        title: String,
        description: String,
        localizationManager: TextFormatter
    ): DialogUiState =
        DialogUiState(title, description, localizationManager.format2("bonus.popup.button_ok"))

    /** z[zOff..] += x[xOff..] + cIn, returns the carry. */
    @JvmStatic
    fun addTo(xOff: Int, x: IntArray, zOff: Int, z: IntArray, cIn: Int): Int {
        // cIn is masked to an unsigned value, so an Int returned by another add can be chained in.
        // z is updated in place from zOff.
        var c = cIn.toLong() and 0xffffffffL
        for (i in 0 until 6) {
            c += (x[xOff + i].toLong() and 0xffffffffL) + (z[zOff + i].toLong() and 0xffffffffL)
            z[zOff + i] = c.toInt()
            c = c ushr 32
        }
        return c.toInt()
    }

    /**
     * Identical to buildBetOnDetails except for the fallback key used when the list does not fit.
     */
    @JvmStatic
    fun buildMultipleEventsDetails(
        pairs: List<ApiIdNamePair>,
        resProvider: ThemeResolver,
        localizationManager: TextFormatter
    ): BonusRestriction {
        val spannedText = buildPairsDetails("bonus.details.bet_on", pairs, resProvider, localizationManager)

        return if (IndexedSubscriptionAction(resProvider).fits(spannedText)) {
            BonusRestriction(spannedText, false)
        } else {
            BonusRestriction(buildBetOnText("bonus.card.details.multiple_events", resProvider, localizationManager), true)
        }
    }

    /** Adds u[6..11] and v[12..17], storing the sum into both. */
    @JvmStatic
    fun addToEachOther(u: IntArray, v: IntArray): Int {
        // Each sum word is written to both arrays, so afterwards u[6..11] and v[12..17] hold the
        // same 192-bit value. The carry out of the top word is returned.
        var c = 0L
        for (i in 0 until 6) {
            c += (u[6 + i].toLong() and 0xffffffffL) + (v[12 + i].toLong() and 0xffffffffL)
            val word = c.toInt()
            u[6 + i] = word
            v[12 + i] = word
            c = c ushr 32
        }
        return c.toInt()
    }

    @JvmStatic
    fun formatExpiry(
        localizationManager: TextFormatter,
        time: DateTime,
        resProvider: ThemeResolver
    ): CharSequence {
        // The duration runs from now to time. A past time gives negative days, hours and millis
        // and ends in the empty result.
        val duration = Duration(DateTime(), time)
        val expiry: CharSequence
        // The date is shown only for strictly more than seven whole days. A span of 7 days 20
        // hours still counts down in days.
        if (duration.standardDays > 7L) {
            // The text c_2.n returns for the pattern and time is passed as both highlight and
            // format argument, with no size resources.
            expiry = buildLocalizedText(
                localizationManager, resProvider,
                bodySmallTextStyle = null,
                prefixBodySmallTextStyle = null,
                androidx.camera.core.c_2.n("dd.MM.yyyy.", time),
                "bonus.card.expires_on",
                androidx.camera.core.c_2.n("dd.MM.yyyy.", time)
            )
        } else {
            // isTomorrow compares time against the startMillis to endMillis span that a_2.n
            // returns for now plus one day, with the end excluded.
            val tomorrow = android.support.v4.media.session.a_2.n(DateTime().plusDays(1))
            val millis = time.millis
            val isTomorrow = millis >= tomorrow.startMillis && millis < tomorrow.endMillis
            // Outside that span, whole days are shown: 3 days 5 hours reads as 3 followed by the
            // short days label.
            if (!isTomorrow && duration.standardDays >= 1L) {
                val daysLabel = localizationManager.format2("label_days_short")
                val days = "${duration.standardDays}$daysLabel"
                expiry = buildLocalizedText(
                    localizationManager, resProvider,
                    null,
                    null,
                    days,
                    "bonus_comms.common.expires_in",
                    "${duration.standardDays}$daysLabel"
                )
            } else {
                val tomorrowInterval = android.support.v4.media.session.a_2.n(DateTime().plusDays(1))
                val timeMillis = time.millis
                // The tomorrow text needs both the span test and exactly one whole day. A time in
                // the span less than 24 hours away falls through to the hours form.
                if (timeMillis >= tomorrowInterval.startMillis &&
                    timeMillis < tomorrowInterval.endMillis &&
                    duration.standardDays.toInt() == 1
                ) {
                    expiry = localizationManager.formatSpannable("bonus_comms.common.expires_tomorrow")
                } else if (duration.standardHours > 0L) {
                    val hoursLabel = localizationManager.format2("label_hours_short")
                    val hours = "${duration.standardHours}$hoursLabel"
                    expiry = buildLocalizedText(
                        localizationManager, resProvider,
                        bodySmallTextStyle = null,
                        prefixBodySmallTextStyle = null,
                        hours,
                        "bonus_comms.common.expires_in",
                        "${duration.standardHours}$hoursLabel"
                    )
                } else {
                    // Below one hour, at least one whole minute shows the less-than-an-hour text,
                    // and anything shorter gives an empty string.
                    expiry = if (duration.millis / 60000L > 0L) {
                        localizationManager.format2("bonus_comms.common.less_than_hour").toSpanned()
                    } else {
                        ""
                    }
                }
            }
        }
        return expiry
    }

    @JvmStatic
    fun pageScrollOffset(state: PagerState, pageSize: Int): Int {
        // The current page's offset comes from the visible pages, and is 0 when the page is not
        // among them.
        val visiblePages = state.layoutInfo.visiblePagesInfo
        val scrollPosition = state.scrollPosition
        val currentPage = visiblePages.firstOrNull { it.index == scrollPosition.currentPage }
        val offset = currentPage?.offset ?: 0
        // With a non-zero pageSize the offset terms cancel and the result is
        // -round(currentPageOffsetFraction * pageSize), so fraction 0.25 on 1000 px pages gives
        // -250. With pageSize 0 the fraction terms cancel instead, and the page's own offset is
        // returned.
        val fraction = if (pageSize == 0) {
            scrollPosition.currentPageOffsetFraction
        } else {
            -offset.toFloat() / pageSize
        }
        return -((scrollPosition.currentPageOffsetFraction - fraction) * pageSize - offset).roundToInt()
    }

    @JvmStatic
    fun formatExpiryDateTime(
        localizationManager: TextFormatter,
        time: DateTime,
        resProvider: ThemeResolver
    ): SpannedString {
        // The short hours label is appended right after the date-time text, and that combined text
        // serves as both highlight and format argument.
        val hoursLabel = localizationManager.format2("label_hours_short")
        val dateText = androidx.camera.core.c_2.n("dd.MM.yyyy. - HH:mm", time) + hoursLabel
        return buildLocalizedText(
            localizationManager, resProvider,
            bodySmallTextStyle = 2131166178,
            prefixBodySmallTextStyle = 2131166178,
            dateText,
            "bonus.card.expires_on",
            androidx.camera.core.c_2.n("dd.MM.yyyy. - HH:mm", time) + hoursLabel
        )
    }

    /**
     * Four theme colors cover selected and unselected, each in an enabled and a disabled form.
     * ClickableItem animates between this color and unselectedColor.
     */
    @Composable
    @JvmStatic
    fun selectedColor(enabled: Boolean): Color =
        if (enabled) {
            LocalAppColors.current.tabSelectedEnabled
        } else {
            LocalAppColors.current.tabSelected
        }

    /**
     * Joins amount and currency with a single space without localization, unlike the format2-based
     * amount helpers.
     */
    @JvmStatic
    fun formatAmountWithCurrency(
        amount: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString =
        buildSpannedString {
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970467), resProvider.getDimensionPixelSize2(2131166178)),
                ForegroundColorSpan(resProvider.getColor(2130970934))
            ) {
                append("$amount $currency")
            }
        }

    @Composable
    @JvmStatic
    fun unselectedColor(enabled: Boolean): Color =
        if (enabled) {
            LocalAppColors.current.tabUnselectedEnabled
        } else {
            LocalAppColors.current.tabUnselected
        }

    @JvmStatic
    fun buildPlayGameDetails(
        pairs: List<ApiIdNamePair>,
        resProvider: ThemeResolver,
        localizationManager: TextFormatter
    ): BonusRestriction {
        // Its fallback is the localized multiple-games text as formatSpannable returns it, without
        // the bet-on template that the other Details builders use.
        val spannedText = buildPairsDetails("bonus.details.play_game", pairs, resProvider, localizationManager)

        return if (IndexedSubscriptionAction(resProvider).fits(spannedText)) {
            BonusRestriction(spannedText, false)
        } else {
            BonusRestriction(localizationManager.formatSpannable("bonus.details.play_multiple_games"), true)
        }
    }

    @JvmStatic
    fun canMorph(nodesFrom: Array<PathDataNode>?, nodesTo: Array<PathDataNode>?): Boolean {
        // Both arrays must exist, have equal length, and have pairs that share command type and
        // parameter count. Two empty arrays qualify, and a null array never does.
        if (nodesFrom != null && nodesTo != null) {
            if (nodesFrom.size != nodesTo.size) {
                return false
            }
            for (i in nodesFrom.indices) {
                val from = nodesFrom[i]
                val to = nodesTo[i]
                if (from.type != to.type || from.params.size != to.params.size) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Same typeface and size as formatAmountLabel, with the color attribute that
     * formatWonAmountText uses for the won amount. highlightedAmountWithCurrency and
     * styleHighlightedAmount delegate here.
     */
    @JvmStatic
    fun formatAmountText(
        localizationManager: TextFormatter,
        amount: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString =
        buildSpannedString {
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970467), resProvider.getDimensionPixelSize2(2131166178)),
                ForegroundColorSpan(resProvider.getColor(2130970943))
            ) {
                append(localizationManager.format2("bonus_comms.common.amount_and_currency", amount, currency))
            }
        }

    /**
     * Copies six words into z starting at zOff, so z needs at least zOff + 6 slots.
     */
    @JvmStatic
    fun copyTo(zOff: Int, x: IntArray, z: IntArray) {
        z[zOff] = x[0]
        z[zOff + 1] = x[1]
        z[zOff + 2] = x[2]
        z[zOff + 3] = x[3]
        z[zOff + 4] = x[4]
        z[zOff + 5] = x[5]
    }

    /**
     * Uses the color attribute of styleAsMuted, and styleSecondaryAmount delegates here.
     */
    @JvmStatic
    fun formatAmountAlt(
        localizationManager: TextFormatter,
        amount: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString =
        buildSpannedString {
            inSpans(
                TypefaceMetricSpan(resProvider.getTypeface(2130970467), resProvider.getDimensionPixelSize2(2131166178)),
                ForegroundColorSpan(resProvider.getColor(2130970934))
            ) {
                append(localizationManager.format2("bonus_comms.common.amount_and_currency", amount, currency))
            }
        }

    /**
     * Copies three longs into z starting at zOff, so z needs at least zOff + 3 slots.
     */
    @JvmStatic
    fun copyTo64(zOff: Int, x: LongArray, z: LongArray) {
        z[zOff] = x[0]
        z[zOff + 1] = x[1]
        z[zOff + 2] = x[2]
    }

    @JvmStatic
    fun buildEligibilityTitles(bonus: Bonus, resProvider: ThemeResolver): SpannedString {
        // Keeps only title-type eligibilities, in their original order. titles!! throws
        // NullPointerException when the bonus has no eligibilities list, while an empty filtered
        // list gives an empty string.
        val titles = bonus.eligibilities?.filter {
            it.type == ICoreBonusEligibilities.BONUS_ELIGIBILITY_TITLE.value
        }

        val status = SpannableStringBuilder()
        for (title in titles!!) {
            status.appendStyledText(2130970467, 2131166177, title.text, resProvider)
            // The separator test compares with the last element by equality, so an entry equal to
            // the last one also gets no comma after it.
            if (title != titles.last()) {
                status.append(", ")
            }
        }

        return SpannedString(status)
    }

    @JvmStatic
    fun copyOfFloats(newLength: Int, original: FloatArray): FloatArray {
        // Works like Arrays.copyOf: a negative length throws IllegalArgumentException, a shorter
        // length truncates, and a longer one pads with 0.0f. parsePathNodes uses it to trim its
        // oversized buffer.
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        val length = original.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val count = Math.min(newLength, length)
        val copy = FloatArray(newLength)
        System.arraycopy(original, 0, copy, 0, count)
        return copy
    }

    /**
     * The highlight is Double.toString, so 1.5 gives 1.5 and 2.0 gives 2.0, while the Double
     * itself is the format argument. formatMinEventOddAlt differs only in its size resource, and
     * minEventOddsText delegates there.
     */
    @JvmStatic
    fun formatMinEventOdd(d: Double, resProvider: ThemeResolver, localizationManager: TextFormatter): SpannedString =
        buildLocalizedText(
            localizationManager, resProvider,
            bodySmallTextStyle = 2131166178,
            prefixBodySmallTextStyle = 2131166178,
            d.toString(),
            "bonus.card.restriction.min_event_odd",
            d
        )

    @JvmStatic
    fun buildPairsDetails(
        key: String,
        list: List<ApiIdNamePair>,
        resProvider: ThemeResolver,
        localizationManager: TextFormatter
    ): SpannedString {
        val status = SpannableStringBuilder()

        // A null name contributes an empty string but keeps its separator, so names A, null, B
        // read as A, , B.
        for (apiIdNamePair in list) {
            status.append(apiIdNamePair.name ?: "")
            if (apiIdNamePair != list.last()) {
                status.append(", ")
            }
        }

        // The plain joined string is the highlight, and a SpannedString of the same names is the
        // format argument.
        val names = SpannedString(status)
        return buildLocalizedText(
            localizationManager,
            resProvider,
            bodySmallTextStyle = 2131166178,
            prefixBodySmallTextStyle = 2131166178,
            names.toString(),
            key,
            names
        )
    }

    @JvmStatic
    fun formatMinEventOddAlt(d: Double, resProvider: ThemeResolver, localizationManager: TextFormatter): SpannedString =
        buildLocalizedText(
            localizationManager, resProvider,
            bodySmallTextStyle = 2131166177,
            prefixBodySmallTextStyle = 2131166177,
            d.toString(),
            "bonus.card.restriction.min_event_odd",
            d
        )

    @JvmStatic
    fun buildBetOnText(
        key: String,
        resProvider: ThemeResolver,
        localizationManager: TextFormatter
    ): SpannedString {
        // The localized text of key fills the bet-on template as both highlight and argument.
        val text = localizationManager.format2(key)
        return buildLocalizedText(
            localizationManager,
            resProvider,
            bodySmallTextStyle = 2131166178,
            prefixBodySmallTextStyle = 2131166178,
            text,
            "bonus.details.bet_on",
            text
        )
    }

    @JvmStatic
    fun buildRestrictionItems(
        list: List<BonusEligibility>,
        bonus: Bonus,
        resProvider: ThemeResolver
    ): ArrayList<RestrictionUiState> {
        val arrayList: ArrayList<RestrictionUiState> = ArrayList()

        // Input order is kept, and each eligibility yields at most one item. Types outside the
        // listed constants are dropped.
        for (eligibility in list) {
            val restrictionType = eligibility.type
            val text = eligibility.text

            val item =
                when (restrictionType) {
                    ICoreBonusEligibilities.BONUS_BET_ELIGIBILITY.value -> {
                        // For the bet-eligibility row the icon depends on the bonus subtype. The
                        // when has no else branch, so a new subtype needs a branch here.
                        val icon = when (bonus) {
                            is BetNowBonus, is BonusWithOdds -> 2131232236
                            is ActiveBonus, is FreeSpinsBonus -> 2131231647
                            is BingoBonusDetails, is LoyaltyBonus -> 2131232236
                            is HoneyTokenBonus -> 2131231444
                        }
                        // Every row formats its text through formatBoldTags with the same size
                        // resource, so <b> markup in eligibility text gets the tag typeface.
                        RestrictionUiState(icon, formatBoldTags(text, resProvider, 2131166178))
                    }

                    ICoreBonusEligibilities.BONUS_MIN_TICKET_EVENTS.value ->
                        RestrictionUiState(2131231474, formatBoldTags(text, resProvider, 2131166178))

                    ICoreBonusEligibilities.BONUS_MIN_EVENT_ODD.value ->
                        RestrictionUiState(2131231494, formatBoldTags(text, resProvider, 2131166178))

                    ICoreBonusEligibilities.BONUS_MIN_MULTIPLE_TICKET_ODD.value ->
                        RestrictionUiState(2131231494, formatBoldTags(text, resProvider, 2131166178))

                    ICoreBonusEligibilities.BONUS_MIN_EVENT_ODD_IN_MULTIPLE.value ->
                        RestrictionUiState(2131231494, formatBoldTags(text, resProvider, 2131166178))

                    ICoreBonusEligibilities.BONUS_WAGERING_CONTRIBUTION.value ->
                        RestrictionUiState(2131232279, formatBoldTags(text, resProvider, 2131166178))

                    ICoreBonusEligibilities.BONUS_BET_TYPE.value ->
                        RestrictionUiState(2131231474, formatBoldTags(text, resProvider, 2131166178))

                    ICoreBonusEligibilities.BONUS_TICKET_TYPE.value ->
                        RestrictionUiState(2131231474, formatBoldTags(text, resProvider, 2131166178))

                    else -> null
                }

            if (item != null) {
                arrayList.add(item)
            }
        }

        return arrayList
    }

    @JvmStatic
    fun styleLabel(
        label: String,
        integer: Int?,
        resProvider: ThemeResolver
    ): SpannedString {
        // integer!! throws NullPointerException for a null size, including calls through
        // styledText, whose parameter is nullable.
        val status = SpannableStringBuilder()
        val typeface = resProvider.getTypeface(2130970467)
        val textSize = resProvider.getDimensionPixelSize2(integer!!)
        val span = TypefaceMetricSpan(typeface, textSize)
        val spanStart = status.length
        status.append(label)
        status.setSpan(span, spanStart, status.length, 17)
        return SpannedString(status)
    }

    /** Returns the joined names when they fit the screen width, otherwise [fallback]. */
    @JvmStatic
    fun fitRestrictionText(
        list: List<ApiIdNamePair>,
        fallback: String,
        resProvider: ThemeResolver
    ): CharSequence {
        val status = SpannableStringBuilder()

        for (pair in list) {
            status.appendStyledText(2130970467, 2131166177, pair.name ?: "", resProvider)
            if (pair != list.last()) {
                status.append(", ")
            }
        }
        val spannedText = SpannedString(status)

        // Measures the joined names with the measurer's paint plus its horizontal padding,
        // truncated to Int. The names are returned only when strictly narrower than the display
        // width in pixels: 900.7 + 32 gives 932, which is below 1080. Otherwise the fallback is
        // returned as plain text.
        val measurer = RestrictionTextMeasurer(resProvider)
        val combined = SpannableStringBuilder()
        combined.append(spannedText)
        combined.append("")
        val measuredText = SpannedString(combined)
        val width = (measurer.paint.measureText(measuredText, 0, measuredText.length) + measurer.horizontalPadding).toInt()

        return if (width < resProvider.context.resources.displayMetrics.widthPixels) spannedText else fallback
    }

    /** Splits SVG path data into its commands and their numeric arguments. */
    @JvmStatic
    fun parsePathNodes(pathData: String): Array<PathDataNode> {
        // Splits at each ASCII letter except e and E, so every segment is one command letter
        // followed by its numbers, and exponents such as 1e-3 stay inside a number. The first char
        // is taken as a command without being checked.
        val nodes = ArrayList<PathDataNode>()
        var start = 0
        var end = 1
        while (end < pathData.length) {
            while (end < pathData.length) {
                val c = pathData[end].code
                // (c - 90) * (c - 65) <= 0 holds exactly when c lies from 65 to 90, the codes of
                // 'A' and 'Z'. The second product does the same for 'a' to 'z'.
                if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e'.code && c != 'E'.code) {
                    break
                }
                end++
            }
            val segment = pathData.substring(start, end).trim()
            if (segment.isNotEmpty()) {
                val params: FloatArray
                // Z and z take no numbers. Other segments are scanned from index 1 into a buffer
                // as long as the segment, which is enough because each number needs at least one
                // char.
                if (segment[0] != 'z' && segment[0] != 'Z') {
                    try {
                        val results = FloatArray(segment.length)
                        val length = segment.length
                        var count = 0
                        var startPosition = 1
                        while (startPosition < length) {
                            var prevIsExponent = false
                            var seenDot = false
                            var foundSeparator = false
                            var endWithNegOrDot = false
                            var current = startPosition
                            while (current < segment.length) {
                                // A number ends at a space or comma, which is skipped, or at a '-'
                                // that neither starts the number nor follows an exponent, or at a
                                // second '.'. In the last two cases that char starts the next
                                // number, so 'M10-5.5.5' gives 10, -5.5 and 0.5.
                                when (segment[current]) {
                                    ' ' -> {
                                        prevIsExponent = false
                                        foundSeparator = true
                                    }
                                    'E', 'e' -> prevIsExponent = true
                                    ',' -> {
                                        prevIsExponent = false
                                        foundSeparator = true
                                    }
                                    '-' -> {
                                        if (current != startPosition && !prevIsExponent) {
                                            foundSeparator = true
                                            endWithNegOrDot = true
                                        }
                                        prevIsExponent = false
                                    }
                                    '.' -> {
                                        if (!seenDot) {
                                            seenDot = true
                                        } else {
                                            foundSeparator = true
                                            endWithNegOrDot = true
                                        }
                                        prevIsExponent = false
                                    }
                                    else -> prevIsExponent = false
                                }
                                if (foundSeparator) {
                                    break
                                }
                                current++
                            }
                            // Empty tokens, such as one between two separators, are not stored.
                            if (startPosition < current) {
                                results[count] = segment.substring(startPosition, current).toFloat()
                                count++
                            }
                            startPosition = if (endWithNegOrDot) current else current + 1
                        }
                        params = copyOfFloats(count, results)
                    } catch (e: NumberFormatException) {
                        // A malformed number is rethrown as a RuntimeException that names the
                        // segment.
                        throw RuntimeException("error in parsing \"$segment\"", e)
                    }
                } else {
                    params = FloatArray(0)
                }
                nodes.add(PathDataNode(segment[0], params))
            }
            start = end
            end++
        }
        // A final single-char segment, such as a closing z at the very end, is not reached by the
        // loop and is added here with no numbers. 'M0 0z' yields M with [0, 0] and z with [].
        if (end - start == 1 && start < pathData.length) {
            nodes.add(PathDataNode(pathData[start], FloatArray(0)))
        }
        return nodes.toTypedArray()
    }

    @JvmStatic
    fun buildMultipleSportDetails(
        pairs: List<ApiIdNamePair>,
        resProvider: ThemeResolver,
        localizationManager: TextFormatter
    ): BonusRestriction {
        // Identical to buildBetOnDetails except for the fallback key used when the list does not
        // fit.
        val spannedText = buildPairsDetails("bonus.details.bet_on", pairs, resProvider, localizationManager)

        return if (IndexedSubscriptionAction(resProvider).fits(spannedText)) {
            BonusRestriction(spannedText, false)
        } else {
            BonusRestriction(buildBetOnText("bonus.card.details.multiple_sport", resProvider, localizationManager), true)
        }
    }

    @JvmStatic
    fun parsePath(pathData: String): Path {
        // Parsing errors from parsePathNodes propagate unchanged. Only failures while nodesToPath
        // fills the Path are rewrapped with the full path data.
        val path = Path()
        val nodes = parsePathNodes(pathData)
        try {
            PathDataNode.nodesToPath(nodes, path)
            return path
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathData", e)
        }
    }

    @JvmStatic
    fun termsText(localizationManager: TextFormatter, resProvider: ThemeResolver): SpannedString {
        // The terms label is one run with the typeface formatBoldTags gives to tagged text.
        // defaultRestrictionText delegates here.
        val status = SpannableStringBuilder()
        status.appendStyledText(
            2130970467,
            2131166178,
            localizationManager.format2("bonus_comms.common.terms_and_conditions"),
            resProvider
        )
        return SpannedString(status)
    }

    /** The bonus and promotion card suppliers' name for [bulletText]. */
    @JvmStatic
    fun createBulletText(resProvider: ThemeResolver): SpannedString = bulletText(resProvider)

    @JvmStatic
    fun bulletText(resProvider: ThemeResolver): SpannedString =
        buildSpannedString {
            // A bullet char colored from a theme attribute, with c_2.o called on the builder
            // before and after it.
            com.bumptech.glide.c_2.o(this)
            inSpans(ForegroundColorSpan(resProvider.getColor(2130970864))) {
                append("\u2022")
            }
            com.bumptech.glide.c_2.o(this)
        }

    /**
     * Picks the link from "value|label" style text: the single part when it is a URL,
     * otherwise the second part.
     */
    @JvmStatic
    fun extractLink(fallback: String?, preferred: String?): String? {
        // preferred is used when it has any non-blank char; otherwise fallback is used. Both being
        // null gives null.
        val source = if (preferred != null && !preferred.isBlank()) preferred else fallback
        val parts: List<String> = source?.trim()?.split("|") ?: emptyList()
        val first = if (parts.isNotEmpty() && !parts[0].isBlank()) {
            parts[0].trim()
        } else {
            null
        }
        val second = if (parts.size > 1 && !parts[1].isBlank()) {
            parts[1].trim()
        } else {
            null
        }
        return if (parts.size != 1 || first == null || first.isBlank() ||
            !Pattern.compile("((?i)https?://(?:www\\.)?|(www\\.))\\S+(?:/|\\b)").matcher(first).matches()
        ) {
            second
        } else {
            first
        }
    }

    // The names the bonus card's single-line restriction texts call these styles by.
    @JvmStatic
    fun primaryLabel(text: CharSequence, resProvider: ThemeResolver): SpannedString = styleAsBoldText(text, resProvider)

    @JvmStatic
    fun secondaryLabel(text: CharSequence, resProvider: ThemeResolver): SpannedString =
        styleAsSecondary(text, resProvider)

    @JvmStatic
    fun styleAsSecondaryText(text: CharSequence, resProvider: ThemeResolver): SpannedString =
        styleAsSecondary(text, resProvider)

    @JvmStatic
    fun highlightedAmountWithCurrency(
        localizationManager: TextFormatter,
        amount: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString = formatAmountText(localizationManager, amount, currency, resProvider)

    @JvmStatic
    fun plainAmountWithCurrency(amount: String, currency: String, resProvider: ThemeResolver): SpannedString =
        formatAmountWithCurrency(amount, currency, resProvider)

    @JvmStatic
    fun amountWonText(
        localizationManager: TextFormatter,
        amount: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString = formatWonAmountText(localizationManager, amount, currency, resProvider)

    @JvmStatic
    fun wageringAmountText(
        localizationManager: TextFormatter,
        amount: String,
        currency: String,
        resProvider: ThemeResolver
    ): SpannedString = wagerLimitText(localizationManager, amount, currency, resProvider)

    @JvmStatic
    fun minEventOddsText(d: Double, resProvider: ThemeResolver, localizationManager: TextFormatter): SpannedString =
        formatMinEventOddAlt(d, resProvider, localizationManager)

    @JvmStatic
    fun styledText(text: String, textSizeRes: Int?, resProvider: ThemeResolver): SpannedString =
        styleLabel(text, textSizeRes, resProvider)

    @JvmStatic
    fun restrictionText(text: String, resProvider: ThemeResolver, textSizeRes: Int): SpannedString =
        formatBoldTags(text, resProvider, textSizeRes)

    // The terms row closes a bonus's restrictions (BonusTermsMapper), so it is the line's default entry.
    @JvmStatic
    fun defaultRestrictionText(localizationManager: TextFormatter, resProvider: ThemeResolver): SpannedString =
        termsText(localizationManager, resProvider)

    /**
     * Converts text to String before appending, so spans on a Spanned argument are dropped and
     * only the new span applies.
     */
    @JvmStatic
    fun appendStyled(builder: SpannableStringBuilder, fontAttr: Int, textSizeRes: Int?, text: CharSequence, resProvider: ThemeResolver) =
        builder.appendStyledText(fontAttr, textSizeRes, text.toString(), resProvider)

    /** The bonus details amounts: plain, highlighted (a positive win) and secondary (a zero one). */
    @JvmStatic
    fun styleAmount(localizationManager: TextFormatter, amount: String, currency: String, resProvider: ThemeResolver) =
        formatAmountLabel(localizationManager, amount, currency, resProvider)

    @JvmStatic
    fun styleHighlightedAmount(localizationManager: TextFormatter, amount: String, currency: String, resProvider: ThemeResolver) =
        formatAmountText(localizationManager, amount, currency, resProvider)

    @JvmStatic
    fun styleSecondaryAmount(localizationManager: TextFormatter, amount: String, currency: String, resProvider: ThemeResolver) =
        formatAmountAlt(localizationManager, amount, currency, resProvider)
}
