/*
 * Builds five lookup tables at class load, one per KYC document enum. Each table maps a constant's
 * ordinal to a fixed case number starting at 1, so a switch over the table depends on these
 * numbers rather than on ordinals. Every table is sized to its enum's full length, and any slot
 * not assigned stays 0. Each assignment sits in its own try block. If a constant is missing at run
 * time, the NoSuchFieldError is swallowed, that slot stays 0, and the rest of the table is still
 * filled.
 */
package app.kyc2;

import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAnimationType;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType;

public abstract class DocumentStepMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;

    static {
        // Step table: SELECTION is 1, CAMERA is 2 and SUCCESS is 3. For example, CAMERA maps to 2
        // wherever it sits in the enum.
        int[] iArr = new int[KycDocumentStepType.values().length];
        try {
            iArr[KycDocumentStepType.SELECTION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KycDocumentStepType.CAMERA.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[KycDocumentStepType.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
        // Camera step table with the same numbering as
        // DocumentSwitchMappings.$EnumSwitchMapping$0: FIRST 1, SECOND 2, SELFIE 3.
        int[] iArr2 = new int[KycDocumentCameraStepType.values().length];
        try {
            iArr2[KycDocumentCameraStepType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[KycDocumentCameraStepType.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[KycDocumentCameraStepType.SELFIE.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$1 = iArr2;
        // Selection table: ID_CARD 1, PASSPORT 2, ADDITIONAL 3. This matches the numbering
        // DocumentFileNames switches on.
        int[] iArr3 = new int[KycDocumentSelectionType.values().length];
        try {
            iArr3[KycDocumentSelectionType.ID_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[KycDocumentSelectionType.PASSPORT.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr3[KycDocumentSelectionType.ADDITIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        $EnumSwitchMapping$2 = iArr3;
        // Animation table: ID_TUTORIAL 1, UPLOAD_SUCCESS 2, PASSPORT_TUTORIAL 3.
        int[] iArr4 = new int[KycDocumentAnimationType.values().length];
        try {
            iArr4[KycDocumentAnimationType.ID_TUTORIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr4[KycDocumentAnimationType.UPLOAD_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr4[KycDocumentAnimationType.PASSPORT_TUTORIAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        $EnumSwitchMapping$3 = iArr4;
        // Flash table: AUTO 1, ON 2, OFF 3. Any other flash constant stays 0.
        int[] iArr5 = new int[KycDocumentCameraFlashType.values().length];
        try {
            iArr5[KycDocumentCameraFlashType.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr5[KycDocumentCameraFlashType.ON.ordinal()] = 2;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr5[KycDocumentCameraFlashType.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError unused15) {
        }
        $EnumSwitchMapping$4 = iArr5;
    }
}
