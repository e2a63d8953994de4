// Stand-in for CameraX's API 33 dynamic-range support (androidx.camera is not served): the camera's
// dynamic range profiles, as dispatch7's TaggedDispatcher kind 27 holds them.
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles

class DynamicRangeProfilesWrapper(val profiles: DynamicRangeProfiles)
