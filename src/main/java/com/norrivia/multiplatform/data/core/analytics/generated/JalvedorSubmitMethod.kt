/*
 * Lists Jalvedor submit methods; every constant's value string repeats its own name unchanged.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class JalvedorSubmitMethod(
    public val value: String,
) {
    JALVEDOR_SUBMIT_METHOD_UNSPECIFIED(value = "JALVEDOR_SUBMIT_METHOD_UNSPECIFIED"),
    ONLINE(value = "ONLINE"),
    PREPARED(value = "PREPARED"),
}
