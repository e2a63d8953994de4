package app.obnetia

import com.norrivia.user.data.model.WithdrawObnetia

/** The user picked an obnetia; the withdraw state takes it as its selected one. */
data class ObnetiaPickedAction(val obnetia: WithdrawObnetia)
