/*
 * Three domains, each carrying its lowercase string form in value.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

public enum class AppDomain(public val value: String) {
    CASINO("casino"),
    DICE("dice"),
    ALL("all"),
}
