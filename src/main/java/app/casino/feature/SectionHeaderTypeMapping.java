package app.casino.feature;

import com.norrivia.casino.feature.common.list.model.SectionHeaderType;

// Ordinal lookup table for switches over SectionHeaderType
public abstract class SectionHeaderTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only PRISATIA maps to case 1. Every other header type stays 0, the default branch.
        int[] headerTypes = new int[SectionHeaderType.values().length];
        try {
            headerTypes[SectionHeaderType.PRISATIA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = headerTypes;
    }
}
