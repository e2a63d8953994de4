/*
 * BaseUiMapper with no behaviour of its own; the formatter and kind go to the superclass
 * unchanged.
 */
package app.kyc;

import localization3.TextFormatter;

import base.list.BaseUiMapper;

public final class DocumentScreen extends BaseUiMapper {
    public DocumentScreen(TextFormatter textFormatter, int kind) {
        super(textFormatter, kind);
    }
}
