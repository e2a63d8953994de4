// Stand-in for CameraX's config types (androidx.camera is not served): the readable config LambdaAdapter returns its
// target as, and the device quirk it looks up.
package app.adapter

interface Config

interface ReadableConfig {
    fun getConfig(): Config
}

interface Quirk
