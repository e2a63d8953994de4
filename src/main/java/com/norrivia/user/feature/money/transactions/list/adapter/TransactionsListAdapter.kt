package com.norrivia.user.feature.money.transactions.list.adapter

/**
 * Only holds the transactions list's view types: a transaction row and the show-more row.
 */
internal class TransactionsListAdapter {

    enum class ViewType : core.list.ViewType {
        TRANSACTION_ITEM,
        TRANSACTIONS_SHOW_MORE,
    }
}
