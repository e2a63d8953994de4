/*
 * Maps the cameraview WhiteBalance choice to a Camera1 white-balance mode and records it once
 * applied. applyWhiteBalance only edits the Parameters object passed in; handing those parameters
 * to the camera is left to the caller.
 */
package engine;

import android.hardware.Camera;

import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.List;

/** The Camera1 engine's open camera and its white balance. */
public class Camera1Controller {
    public final Camera camera;
    public WhiteBalance whiteBalance = WhiteBalance.AUTO;

    public Camera1Controller(Camera camera) {
        this.camera = camera;
    }

    /** Sets the white balance in the parameters when the camera supports it; true when it was set. */
    public boolean applyWhiteBalance(Camera.Parameters parameters, WhiteBalance value) {
        String mode;
        // INCANDESCENT, FLUORESCENT, DAYLIGHT and CLOUDY each get their own mode; any other value,
        // AUTO included, falls back to the auto mode.
        switch (value) {
            case INCANDESCENT:
                mode = Camera.Parameters.WHITE_BALANCE_INCANDESCENT;
                break;
            case FLUORESCENT:
                mode = Camera.Parameters.WHITE_BALANCE_FLUORESCENT;
                break;
            case DAYLIGHT:
                mode = Camera.Parameters.WHITE_BALANCE_DAYLIGHT;
                break;
            case CLOUDY:
                mode = Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT;
                break;
            default:
                mode = Camera.Parameters.WHITE_BALANCE_AUTO;
        }
        List<String> supported = parameters.getSupportedWhiteBalance();
        // A device that lists no modes or lacks this one leaves both the parameters and
        // whiteBalance unchanged; for example, CLOUDY on a camera reporting only auto returns
        // false.
        if (supported == null || !supported.contains(mode)) {
            return false;
        }
        parameters.setWhiteBalance(mode);
        whiteBalance = value;
        return true;
    }
}
