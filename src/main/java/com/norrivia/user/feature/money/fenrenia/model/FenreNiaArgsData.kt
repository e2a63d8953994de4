package com.norrivia.user.feature.money.fenrenia.model

import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Args of the PIX deposit screen: the payment code to copy, the amount, when the deposit was
 * created (its countdown runs from there) and the transaction whose success is awaited.
 */
@Parcelize
data class FenreNiaArgsData(
    val code: String,
    val amount: Double,
    val createdDate: DateTime,
    val transactionId: String,
) : ScreenArgsData
