/*
 * Data class holding one url string; equality and hashing depend on it alone.
 */
package lotto.launch

data class LaunchLottoData(val url: String)
