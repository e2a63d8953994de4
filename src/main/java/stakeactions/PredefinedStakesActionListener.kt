package stakeactions

import app.callbacks2.ResultCallback

/**
 * Receives the actions of the betslip settings list: its switch rows hand their switch type to
 * [onResult]; the predefined-stakes row's chips report the tapped stake's index.
 */
interface PredefinedStakesActionListener : ResultCallback {
    fun onPredefinedStakeClicked(index: Int)
}
