/*
 * Exposes FragmentSimpleDialogBinding.inflate as a three-argument function reference taking an
 * inflater, an optional parent and an attach flag, so code that expects a binding factory can
 * receive it. invoke passes its arguments straight to the generated binding's inflate. INSTANCE is
 * the single shared reference.
 */
package app.biometric.prompt

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class SimpleDialogBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentSimpleDialogBinding {
        return FragmentSimpleDialogBinding.inflate(inflater, group, attachToParent)
    }

    companion object {
        /**
         * Arity 3, the owner class, the name and the JVM signature describe the inflate method
         * that this reference stands for.
         */
        @JvmField
        val INSTANCE = SimpleDialogBindingInflater(
            3,
            FragmentSimpleDialogBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/core/ui/databinding/FragmentSimpleDialogBinding;",
            0,
        )
    }
}
