package androidx.constraintlayout.motion.widget

/** The smallest width and height a laid-out grid cell may take. */
interface r_2 {
    fun getMinWidth(): Int

    fun getMinHeight(): Int
}
