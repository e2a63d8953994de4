package androidx.camera.core.impl.utils.executor

/** The shared object g_2.kt keeps in its volatile [instance]; nothing is read from it. */
class d_2
