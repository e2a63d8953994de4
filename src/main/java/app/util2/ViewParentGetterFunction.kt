/*
 * Function object that returns the parent of the ViewParent it receives; any other input throws
 * ClassCastException.
 */
package app.util2

import android.view.ViewParent

object ViewParentGetterFunction : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    ViewParent::class.java,
    "getParent",
    "getParent()Landroid/view/ViewParent;",
    0,
), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return (p1 as ViewParent).parent
    }
}
