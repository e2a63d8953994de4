package com.google.android.gms.internal.measurement

/** The editable parameters of an event; rules work on a copy made by [clone]. */
class d_2(@JvmField val params: MutableMap<String, Any?> = HashMap()) : Cloneable {
    public override fun clone(): Any = d_2(HashMap(params))
}
