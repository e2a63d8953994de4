// Stand-in for a CameraX holder (androidx.camera is not served) that MultiTypeHolder kind 12 starts
// with, built around the object it guards.
package androidx.camera.core.impl

class d_2(val lock: Any)
