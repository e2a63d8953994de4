package androidx.concurrent.futures

/** An error found in a server response; [kind] tells where it was found (4: response validation). */
class c_2(message: String, val kind: Int) : Exception(message)
