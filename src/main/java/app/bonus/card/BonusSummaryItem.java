/*
 * Adds only DEFAULT_STATE, a constant 0, on top of BaseUiMapper's TextFormatter and int state.
 */
package app.bonus.card;

import base.list.BaseUiMapper;
import localization3.TextFormatter;

public final class BonusSummaryItem extends BaseUiMapper {
    public static final int DEFAULT_STATE = 0;

    public BonusSummaryItem(TextFormatter textFormatter, int observableState) {
        super(textFormatter, observableState);
    }
}
