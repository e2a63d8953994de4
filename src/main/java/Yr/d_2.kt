package Yr

/**
 * The app's default random source: [b] gives a fresh number on each [g] call (LoginSessionSetup makes its balance
 * cache key unique with it, so a balance asked for with the popup is always fetched anew).
 */
abstract class d_2 {
    abstract fun g(): Int

    companion object {
        @JvmField
        val b: d_2 = object : d_2() {
            override fun g(): Int = kotlin.random.Random.nextInt()
        }
    }
}
