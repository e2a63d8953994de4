/*
 * Adds nothing to BaseUiMapper and only forwards both constructor arguments to it.
 */
package app.bonus;

import base.list.BaseUiMapper;
import localization3.TextFormatter;

public final class BonusLoader extends BaseUiMapper {
    public BonusLoader(TextFormatter resProvider, int e) {
        super(resProvider, e);
    }
}
