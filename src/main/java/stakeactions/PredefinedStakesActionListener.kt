package stakeactions

/**
 * Receives the actions of the predefined-stakes row of the betslip settings; its holder takes it
 * but calls nothing on it yet.
 */
interface PredefinedStakesActionListener
