/*
 * Sets up one int table indexed by Modality ordinal during class initialization, giving NON_MODAL,
 * MODAL and UNSPECIFIED the case numbers 1, 2 and 3 for switches over a Modality.
 */
package app.navigation;

import com.norrivia.core.navigation.model.Modality;

/** Ordinal lookup table for switching over {@link Modality}. */
public abstract class ModalitySwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so a lookup with any constant's ordinal stays within bounds.
        int[] modalityMapping = new int[Modality.values().length];
        try {
            modalityMapping[Modality.NON_MODAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modalityMapping[Modality.MODAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modalityMapping[Modality.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = modalityMapping;
    }
}
