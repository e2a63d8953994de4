package userapi

/**
 * The user requests that send one string: the same calls as [app.payments.SecurityCalls] (selector 1: the bonuses
 * available for a bonus code), under the name ConditionalRequestSupplier gives them.
 */
typealias ApiStringRequestFunction = app.payments.SecurityCalls
