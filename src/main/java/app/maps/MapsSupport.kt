package app.maps

import app.disposables.DisposableBag
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds the app's Koin modules: each declaration block receives the new module and declares its
 * definitions on it.
 */
object MapsSupport {

    @JvmStatic
    fun buildModule(moduleDeclaration: (Module) -> Any?): Module = module { moduleDeclaration(this) }

    @JvmStatic
    fun createModule(moduleDeclaration: (Module) -> Any?): Module = module { moduleDeclaration(this) }

    /** Adds the subscription to the bag, so it ends with the bag's owner. */
    @JvmStatic
    fun plusAssign(disposables: DisposableBag, disposable: Disposable) = disposables.add(disposable)

    /** Adds the subscription to the composite, so it ends with the composite's owner. */
    @JvmStatic
    fun plusAssign(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.add(disposable)
    }
}
