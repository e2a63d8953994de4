/*
 * Adds nothing to BaseUiMapper beyond a constructor taking a TextFormatter and an int state.
 */
package app.bonus.card;

import base.list.BaseUiMapper;
import localization3.TextFormatter;

public final class BonusHeaderItem extends BaseUiMapper {
    public BonusHeaderItem(TextFormatter textFormatter, int observableState) {
        super(textFormatter, observableState);
    }
}
