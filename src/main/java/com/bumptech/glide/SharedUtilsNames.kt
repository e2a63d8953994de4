package com.bumptech.glide

import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import app.text.spans.SpannablePart
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * The shared helpers (c_2, SharedUtils.kt) under the readable names some of the app's files call
 * them by; each member is c_2's own.
 */
object SharedUtils {
    /** The Alpha8 bitmap the alert tiles are drawn into and reuse (c_2.h). */
    @JvmStatic
    var cachedPainter: ImageBitmap?
        get() = c_2.h
        set(value) {
            c_2.h = value
        }

    /** The canvas over that bitmap (c_2.i). */
    @JvmStatic
    var cachedCanvas: Canvas?
        get() = c_2.i
        set(value) {
            c_2.i = value
        }

    /** The draw scope over that canvas (c_2.j). */
    @JvmStatic
    var cachedDrawScope: CanvasDrawScope?
        get() = c_2.j
        set(value) {
            c_2.j = value
        }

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

    /** Fills each %s of [template] with the next argument; arguments left over are appended in brackets (c_2.L). */
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = c_2.L(template, *args)

    /** The view with [id] among [root]'s children and their subtrees, never [root] itself (c_2.E). */
    @JvmStatic
    fun <T : View> findChildViewById(root: View, id: Int): T? = c_2.E(root, id)

    /** Styles each part where its text is first found in [builder] (c_2.l0). */
    @JvmStatic
    fun appendStyledSpans(builder: SpannableStringBuilder, vararg parts: SpannablePart) {
        c_2.l0(builder, *parts)
    }
}
