package app.screen;

import localization3.TextFormatter;

import base.list.BaseUiMapper;

import app.filters.picker.FiltersPickerHeaderUiState;
import com.norrivia.common.dialog.filters.model.argsdata.FiltersPickerArgsData;
import filters.picker.FiltersPickerHeaderState;

/**
 * The filters picker's header mapper; kind is passed to BaseUiMapper unchanged.
 */
public final class PageScreen extends BaseUiMapper {
    public PageScreen(TextFormatter textFormatter, int kind) {
        super(textFormatter, kind);
    }

    /** The picker's header: the title its arguments carry. */
    public FiltersPickerHeaderState mapHeaderState(FiltersPickerArgsData argsData) {
        return new FiltersPickerHeaderState(new FiltersPickerHeaderUiState(argsData.getTitle()));
    }
}
