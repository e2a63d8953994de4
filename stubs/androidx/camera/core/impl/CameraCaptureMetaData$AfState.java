// Stand-in for CameraX's CameraCaptureMetaData.AfState (androidx.camera is not served), under the
// name CalendarItemStyle's capture result imports it by.
package androidx.camera.core.impl;

public enum CameraCaptureMetaData$AfState {
    UNKNOWN
}
