/*
 * Passes its TextFormatter and int state straight to BaseUiMapper and adds no behavior of its own.
 */
package app.bonus.card;

import base.list.BaseUiMapper;
import localization3.TextFormatter;

public final class BonusBannerItem extends BaseUiMapper {
    public BonusBannerItem(TextFormatter textFormatter, int observableState) {
        super(textFormatter, observableState);
    }
}
