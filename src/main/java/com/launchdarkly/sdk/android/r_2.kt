package com.launchdarkly.sdk.android

/** A stored flag-context entry FieldComparator type 18 orders by its timestamp b. */
class r_2(@JvmField val b: Long)
