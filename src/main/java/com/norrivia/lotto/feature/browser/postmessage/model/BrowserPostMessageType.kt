/*
 * Maps the serialized type strings of browser post messages to enum constants, whose names differ
 * from those strings.
 */
package com.norrivia.lotto.feature.browser.postmessage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BrowserPostMessageType {

    @SerialName("login_popup")
    LOGIN,

    @SerialName("update_balance")
    UPDATE_BALANCE,
}
