package app.money

import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * What a money-transfer screen tells its presenter: a transfer method was picked, and the
 * account config the method amounts come from should be followed.
 */
interface MoneyTransferTypeListener {

    fun onTypeSelected(type: MoneyTransferType)

    fun observeConfig()
}
