package app.ui.canvas;

import com.norrivia.ds.component.dividerline.DsDividerLineEmphasisType;

/**
 * Maps HIGH, MEDIUM and LOW ordinals to 1, 2 and 3. A constant missing at run time keeps slot 0
 * instead of breaking class initialization.
 */
public abstract class DividerEmphasisMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DsDividerLineEmphasisType.values().length];
        try {
            mapping[DsDividerLineEmphasisType.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsDividerLineEmphasisType.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsDividerLineEmphasisType.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
