package app.camera;

import camera.CameraInfo;
import camera.JackpotDetailsContent;

/** Hears the camera's events: opened, and a video taken. */
public interface AutoFocusListener {
    void onCameraOpened(CameraInfo info);

    void onVideoTaken(JackpotDetailsContent video);
}
