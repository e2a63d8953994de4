package stakeactions

import app.callbacks2.ResultCallback

/**
 * Receives the actions of the betslip settings list: its switch rows hand their switch type to
 * [onResult]; the predefined-stakes holder takes it but calls nothing on it yet.
 */
interface PredefinedStakesActionListener : ResultCallback
