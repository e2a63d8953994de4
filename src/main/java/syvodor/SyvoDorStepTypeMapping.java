package syvodor;

import com.norrivia.user.feature.syvodor.model.SyvoDorStepType;

/**
 * Switch table for SyvoDorStepType: CLOSED is case 1, REOPENING is case 2, and other types
 * stay 0.
 */
public abstract class SyvoDorStepTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SyvoDorStepType.values().length];
        // If a constant is missing at run time, it is skipped and its slot stays 0.
        try {
            mapping[SyvoDorStepType.CLOSED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SyvoDorStepType.REOPENING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
