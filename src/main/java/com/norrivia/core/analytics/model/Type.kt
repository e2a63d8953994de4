/*
 * Two constants whose @SerialName strings give capitalized encoded forms, unlike their upper-case
 * names.
 */
package com.norrivia.core.analytics.model

import kotlinx.serialization.SerialName

enum class Type {
    @SerialName("Online")
    ONLINE,

    @SerialName("Prepared")
    PREPARED,
}
