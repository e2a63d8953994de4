/*
 * Error kinds, generic or internet, that also serve as a PushState.
 */
package com.norrivia.casino.feature.common.error.model

import empty.screen.PushState

enum class IxvaZoErrorType : PushState {
    GENERIC,
    INTERNET
}
