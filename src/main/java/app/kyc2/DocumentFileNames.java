/*
 * Derives an upload file name for a KYC document state. It uses the selection type, the camera
 * step and, for additional documents, the additional type. The selection type is first turned into
 * 1, 2 or 3 through DocumentSwitchMappings, and each case then picks a base name from the camera
 * step. A separate test picks the extension, and both go to U_2.o to produce the returned value.
 */
package app.kyc2;

import com.google.crypto.tink.shaded.protobuf.U_2;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAdditionalType;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType;
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState;

import kotlin.NoWhenBranchMatchedException;

public final class DocumentFileNames {

    // Builds the upload file name from the selected document kind and the camera step.
    public static String fileNameFor(KycDocumentState state) {
        int[] mapping = DocumentSwitchMappings.$EnumSwitchMapping$1;
        KycDocumentSelectionType selectionType = state.getSelectionType();
        // A selection constant absent from the table maps to 0 and reaches the default branch,
        // which throws.
        int selectionIndex = mapping[selectionType.ordinal()];
        // Starts as the selfie name so SELFIE branches can leave it unchanged.
        String document = "selfie";
        KycDocumentCameraStepType cameraStep = state.getCameraStep();

        switch (selectionIndex) {
            case 1:
                switch (cameraStep) {
                    case FIRST:
                        document = "id_card_front";
                        break;
                    case SECOND:
                        document = "id_card_back";
                        break;
                    case SELFIE:
                        break;
                    default:
                        // An ID card step outside FIRST, SECOND and SELFIE throws rather than
                        // returning a name.
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case 2:
                switch (cameraStep) {
                    case FIRST:
                        document = "passport";
                        break;
                    case SELFIE:
                        break;
                    default:
                        // Passport steps other than FIRST and SELFIE are named by the digits of
                        // the current epoch-millisecond time, so calls made at different moments
                        // get different names.
                        document = String.valueOf(System.currentTimeMillis());
                        break;
                }
                break;
            case 3:
                switch (cameraStep) {
                    case FIRST:
                        document = "additional";
                        break;
                    default:
                        // Every additional-document step except FIRST, SELFIE included, gets a
                        // time-based name.
                        document = String.valueOf(System.currentTimeMillis());
                        break;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String extension;
        // Only ADDITIONAL with additional type FILE yields .pdf. For example,
        // ADDITIONAL/FIRST/FILE gives "additional" with ".pdf", while PASSPORT/FIRST gives
        // "passport" with ".jpg".
        if (selectionType == KycDocumentSelectionType.ADDITIONAL) {
            KycDocumentAdditionalType fileType = KycDocumentAdditionalType.FILE;
            if (state.getAdditionalType() == fileType) {
                extension = ".pdf";
            } else {
                extension = ".jpg";
            }
        } else {
            extension = ".jpg";
        }
        return U_2.o(document, extension);
    }
}
