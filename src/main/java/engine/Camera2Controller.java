/*
 * Keeps the Camera2 engine's white-balance choice in step with its preview request.
 * applyWhiteBalance writes the auto-white-balance mode into a request builder and records it.
 * applyRepeatingRequest rebuilds the stored preview builder and sets it on the open session, and a
 * new mode reaches the preview only through that resend.
 */
package engine;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import com.otaliastudios.cameraview.controls.WhiteBalance;

/** The Camera2 engine's capture session and its preview request. */
public class Camera2Controller {
    public final CaptureRequest.Builder previewBuilder;
    public CameraCaptureSession session;
    public WhiteBalance whiteBalance = WhiteBalance.AUTO;

    public Camera2Controller(CaptureRequest.Builder previewBuilder) {
        this.previewBuilder = previewBuilder;
    }

    /** Sets the white balance in the request; true when it changed. */
    public boolean applyWhiteBalance(CaptureRequest.Builder builder, WhiteBalance value) {
        // The value is compared with the last applied one, so asking for the current balance again
        // writes nothing and returns false; the starting AUTO counts as already applied.
        if (value == whiteBalance) {
            return false;
        }
        int mode;
        switch (value) {
            case INCANDESCENT:
                mode = CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT;
                break;
            case FLUORESCENT:
                mode = CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT;
                break;
            case DAYLIGHT:
                mode = CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT;
                break;
            case CLOUDY:
                mode = CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT;
                break;
            default:
                mode = CaptureRequest.CONTROL_AWB_MODE_AUTO;
        }
        builder.set(CaptureRequest.CONTROL_AWB_MODE, mode);
        whiteBalance = value;
        return true;
    }

    /** Sends the preview request again, so the session uses its new settings. */
    public void applyRepeatingRequest() {
        // With no open session there is nothing to send to, so the call does nothing.
        if (session == null) {
            return;
        }
        try {
            session.setRepeatingRequest(previewBuilder.build(), null, null);
        } catch (CameraAccessException e) {
            // A CameraAccessException is logged at level 3 and not rethrown to the caller.
            CameraSession.LOG.log(3, "applyRepeatingRequest:", e);
        }
    }
}
