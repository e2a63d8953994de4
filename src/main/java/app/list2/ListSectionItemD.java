/*
 * Passes its text formatter and section type straight to BaseUiMapper and adds no behaviour of its
 * own.
 */
package app.list2;

import base.list.BaseUiMapper;
import localization3.TextFormatter;

public final class ListSectionItemD extends BaseUiMapper {
   public ListSectionItemD(TextFormatter textFormatter, int sectionType) {
      super(textFormatter, sectionType);
   }
}
