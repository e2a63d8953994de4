package styleables;

/** The attributes of a calendar item style (insets, colours, stroke width, shape). */
public final class TextAppearanceAttrs {
    public static final int[] CALENDAR_ITEM = com.google.android.material.R.styleable.MaterialCalendarItem;

    private TextAppearanceAttrs() {
    }
}
