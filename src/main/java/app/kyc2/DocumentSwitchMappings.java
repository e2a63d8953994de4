/*
 * Builds two lookup tables at class load. One maps camera step ordinals and the other maps
 * selection type ordinals, each to 1, 2 or 3. Unassigned slots stay 0, and each assignment
 * swallows NoSuchFieldError so one missing constant leaves only its slot at 0.
 */
package app.kyc2;

import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType;

public abstract class DocumentSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[KycDocumentCameraStepType.values().length];
        try {
            iArr[KycDocumentCameraStepType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KycDocumentCameraStepType.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[KycDocumentCameraStepType.SELFIE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
        // DocumentFileNames.fileNameFor reads this table; for example, PASSPORT's ordinal yields
        // 2, which selects its passport branch.
        int[] iArr2 = new int[KycDocumentSelectionType.values().length];
        try {
            iArr2[KycDocumentSelectionType.ID_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[KycDocumentSelectionType.PASSPORT.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[KycDocumentSelectionType.ADDITIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
