// Stand-in for CameraX's CameraCaptureResult (androidx.camera is not served): a capture's tags
// (b), its AF, AWB, flash and AE states (p, i, j, l) and its timestamp (f).
package androidx.camera.core.impl;

public interface j_2 {
    c0_2 b();

    CameraCaptureMetaData$AfState p();

    CameraCaptureMetaData$AwbState i();

    CameraCaptureMetaData$FlashState j();

    CameraCaptureMetaData$AeState l();

    long f();
}
