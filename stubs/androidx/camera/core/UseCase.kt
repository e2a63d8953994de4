// Stand-in for androidx.camera.core.UseCase (androidx.camera is not served): the base of the preview and capture use cases.
package androidx.camera.core

abstract class UseCase
