package app.casino.history;

import base.list.BaseUiMapper;
import localization3.TextFormatter;

/**
 * Adds nothing of its own; both arguments pass unchanged to BaseUiMapper.
 */
public final class OddsRepository extends BaseUiMapper {
    public OddsRepository(TextFormatter textFormatter, int i) {
        super(textFormatter, i);
    }
}
