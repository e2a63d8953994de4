/*
 * Joins ValueCallback2 and PromotionsSharedContract into one type and adds no members.
 */
package app.flow.collectors;

import app.callback.ValueCallback2;
import app.promotions.ui.PromotionsSharedContract;

public interface StateFlowSource extends ValueCallback2, PromotionsSharedContract {
}
