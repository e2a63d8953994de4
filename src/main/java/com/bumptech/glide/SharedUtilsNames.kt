package com.bumptech.glide

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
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
}
