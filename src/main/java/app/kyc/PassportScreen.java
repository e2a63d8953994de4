/*
 * BaseUiMapper subclass that adds nothing and passes its formatter and kind straight to the
 * superclass.
 */
package app.kyc;

import localization3.TextFormatter;

import base.list.BaseUiMapper;

public final class PassportScreen extends BaseUiMapper {
    public PassportScreen(TextFormatter textFormatter, int kind) {
        super(textFormatter, kind);
    }
}
