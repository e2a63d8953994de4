package app.flags

import app.common.FeatureFlag

/**
 * The value of the boolean flag [key] in [list]; [defaultValue] when no flag with that key holds a
 * boolean. With duplicate keys the first boolean one wins.
 */
fun findBooleanByKey(key: String, list: List<FeatureFlag>, defaultValue: Boolean): Boolean =
    list.firstOrNull { it.key == key && it.value is Boolean }?.value as Boolean? ?: defaultValue
