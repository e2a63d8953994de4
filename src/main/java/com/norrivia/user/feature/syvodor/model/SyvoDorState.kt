package com.norrivia.user.feature.syvodor.model

/**
 * The account reopening screen's state: its step, whether the login runs, and the login's error
 * text (null when there is none).
 */
data class SyvoDorState(
    val stepType: SyvoDorStepType,
    val isLoading: Boolean,
    val errorMessage: String?,
)
