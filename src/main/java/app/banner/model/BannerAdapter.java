/*
 * Final subclass of BaseUiMapper that passes its text formatter and int value to the parent
 * constructor unchanged.
 */
package app.banner.model;

import base.list.BaseUiMapper;

import localization3.TextFormatter;

public final class BannerAdapter extends BaseUiMapper {
    public BannerAdapter(TextFormatter textFormatter, final int superValue) {
        super(textFormatter, superValue);
    }
}
