package com.norrivia.user.feature.account.adapter

/**
 * Only holds the account list's view types, one per kind of card or row.
 */
internal class AccountAdapter {

    enum class ViewType : core.list.ViewType {
        ACCOUNT_INFO,
        ACCOUNT_REFER_A_FRIEND,
        ACCOUNT_TRANSACTION,
        ACCOUNT_BONUSES,
        ACCOUNT_RESPONSIBLE_GAMBLING,
        ACCOUNT_SIMPLE_ROW,
    }
}
