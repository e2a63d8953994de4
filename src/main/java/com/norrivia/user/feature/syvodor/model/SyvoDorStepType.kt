package com.norrivia.user.feature.syvodor.model

/**
 * The account reopening screen's step: the closed-account notice, then the login that reopens it.
 */
enum class SyvoDorStepType {
    CLOSED,
    REOPENING,
}
