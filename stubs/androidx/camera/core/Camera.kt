// Stand-in for androidx.camera.core.Camera (androidx.camera is not served): what bindToLifecycle hands back.
package androidx.camera.core

interface Camera
