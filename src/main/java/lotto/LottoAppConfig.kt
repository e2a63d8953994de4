/*
 * Groups the lotto feature's settings into one immutable value, including a number formatter and
 * an optional cookie name.
 */
package lotto

import java.text.NumberFormat

data class LottoAppConfig(
    val currency: String,
    val staticDataUrl: String,
    val moneyFormat: NumberFormat,
    val lottoGameLaunchId: String,
    val webBackendUrl: String,
    val cookieName: String?,
)
