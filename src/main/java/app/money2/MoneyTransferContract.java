/*
 * Marker interface that adds no members to NavigationHandler.
 */
package app.money2;

import app.navigation4.NavigationHandler;

public interface MoneyTransferContract extends NavigationHandler {
}
