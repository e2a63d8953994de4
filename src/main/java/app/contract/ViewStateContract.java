/*
 * Adds no members; any implementer is just an ActionData under this name.
 */
package app.contract;

import app.navigation4.ActionData;

public interface ViewStateContract extends ActionData {
}
