package com.google.android.gms.internal.measurement

/**
 * A string audience filter: its match type, the expression (or list, for IN_LIST) to match and
 * whether matching is case sensitive. The one-letter readers are the ones the rules call.
 */
class N0_2(
    private val matchType: zzfn.zzf.zzb?,
    private val expression: String?,
    private val caseSensitive: Boolean,
    private val expressionList: List<String>,
) {
    fun z(): Boolean = matchType != null
    fun s(): zzfn.zzf.zzb = matchType ?: zzfn.zzf.zzb.UNKNOWN_MATCH_TYPE
    fun y(): Boolean = expression != null
    fun u(): String = expression.orEmpty()
    fun w(): Boolean = caseSensitive
    fun r(): Int = expressionList.size
    fun v(): List<String> = expressionList
}
