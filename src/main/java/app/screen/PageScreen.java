package app.screen;

import localization3.TextFormatter;

import base.list.BaseUiMapper;

/**
 * Adds nothing to BaseUiMapper; kind is passed to it unchanged.
 */
public final class PageScreen extends BaseUiMapper {
    public PageScreen(TextFormatter textFormatter, int kind) {
        super(textFormatter, kind);
    }
}
