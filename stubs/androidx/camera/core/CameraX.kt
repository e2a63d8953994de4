// Stand-in for CameraX's runtime instance (androidx.camera is not served): what the process camera provider
// (stubs/app/sqlite/SplashActivity.kt) is handed once CameraX has started. No camera hardware here, so it holds nothing.
package androidx.camera.core

class CameraX
