// Stand-in for CameraX's Config (androidx.camera is not served): a set of use-case options, as
// MultiTypeHolder's config provider and LastLocationClient's capture session name it.
package androidx.camera.core.impl

interface w_2
