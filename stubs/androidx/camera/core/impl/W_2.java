// Stand-in for CameraX's CaptureConfig (androidx.camera is not served): one capture request's
// settings, as LastLocationClient's camera control takes it.
package androidx.camera.core.impl;

public class W_2 {
}
