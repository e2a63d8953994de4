package registration2

/**
 * The step indicator: the number of the step shown (1 to 3).
 */
data class StepsProgressData(val currentStepNumber: Int)
