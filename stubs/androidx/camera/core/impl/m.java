// Stand-in for CameraX's CameraControlInternal (androidx.camera is not served): flash mode (v),
// interop config (p, y, D), capture requests (w, x) and the sensor rectangle (s), as
// LastLocationClient's camera control implements it.
package androidx.camera.core.impl;

import android.graphics.Rect;

import java.util.List;

public interface m {
    void v(int flashMode);

    void p(w_2 config);

    w_2 y();

    void D();

    void w(W_2 captureConfig);

    com.google.common.util.concurrent.ListenableFuture x(int captureMode, int flashType, List requests);

    Rect s();
}
