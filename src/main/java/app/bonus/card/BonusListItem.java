/*
 * Constructs a BaseUiMapper from a TextFormatter and int state and defines no extra behavior.
 */
package app.bonus.card;

import base.list.BaseUiMapper;
import localization3.TextFormatter;

public final class BonusListItem extends BaseUiMapper {
    public BonusListItem(TextFormatter textFormatter, int observableState) {
        super(textFormatter, observableState);
    }
}
