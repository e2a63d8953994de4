// Stand-in for CameraX's TagBundle (androidx.camera is not served): the tags a capture result
// carries; b is the empty bundle.
package androidx.camera.core.impl;

public final class c0_2 {
    public static final c0_2 b = new c0_2();
}
