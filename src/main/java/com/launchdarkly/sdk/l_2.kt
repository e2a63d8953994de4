package com.launchdarkly.sdk

/**
 * Builds a JSON object value field by field on LDValue's object builder: [e] a string, [c] a
 * number, [d] a value; [a] gives the object.
 */
class l_2 {
    private val builder: ObjectBuilder = LDValue.buildObject()

    fun e(name: String, value: String?): l_2 = apply { builder.put(name, value) }

    fun c(name: String, value: Long): l_2 = apply { builder.put(name, value) }

    fun d(name: String, value: LDValue?): l_2 = apply { builder.put(name, value) }

    fun a(): LDValue = builder.build()
}
