package com.google.android.gms.internal.measurement

/**
 * A number audience filter: its comparison type and either one comparison value or, for BETWEEN, a
 * min and a max, kept as decimal strings. The one-letter readers are the ones the rules call.
 */
class K0_2(
    private val comparisonType: zzfn.zzd.zzb?,
    private val comparisonValue: String?,
    private val min: String?,
    private val max: String?,
) {
    fun x(): Boolean = comparisonType != null
    fun r(): zzfn.zzd.zzb = comparisonType ?: zzfn.zzd.zzb.UNKNOWN_COMPARISON_TYPE
    fun y(): Boolean = comparisonValue != null
    fun t(): String = comparisonValue.orEmpty()
    fun B(): Boolean = min != null
    fun v(): String = min.orEmpty()
    fun A(): Boolean = max != null
    fun u(): String = max.orEmpty()
}
