// Stand-in for cameraview's CameraEngine as DispatchAdapter's open-camera step sees it (cameraview 2.7.2 keeps
// the engine's callback protected): the callback the engine reports to.
package cameraengine

import com.otaliastudios.cameraview.engine.CameraEngine

class EngineHost(@JvmField val callbacks: CameraEngine.Callback)
