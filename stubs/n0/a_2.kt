// Stand-in for compose material's pull-refresh defaults as the app's hand-built composables read them (in dp); compose material is not served.
package n0

object a_2 {
    /** How far (dp) the indicator must be pulled to refresh on release. */
    const val a: Float = 80f

    /** Where (dp) the indicator rests while refreshing. */
    const val b: Float = 56f
}
