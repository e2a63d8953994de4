package com.norrivia.core.analytics.model

import serialization.SerialValue

/**
 * Serial strings here are capitalised, "Online" and "Prepared", unlike most lowercase ones.
 */
enum class Type {
    @SerialValue("Online")
    ONLINE,

    @SerialValue("Prepared")
    PREPARED,
}
