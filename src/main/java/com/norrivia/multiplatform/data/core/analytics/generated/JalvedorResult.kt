/*
 * Lists Jalvedor result states, each with a value string equal to its name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class JalvedorResult(
    public val value: String,
) {
    JALVEDOR_RESULT_UNSPECIFIED(value = "JALVEDOR_RESULT_UNSPECIFIED"),
    FAILED(value = "FAILED"),
    SUCCESSFUL(value = "SUCCESSFUL"),
}
