/*
 * Two-argument callback that records each Section it receives as the view model's currentSection.
 * invoke makes a new instance through create, binding the value to the section field, and then
 * runs invokeSuspend with Unit. No step suspends, so currentSection is already set when invoke
 * returns.
 */
package app.home.events;

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class SelectedSectionUpdater extends Nr.j_2 implements Function2 {
    public Object section;
    public final HomeViewModel2 viewModel;

    public SelectedSectionUpdater(HomeViewModel2 viewModel, Lr.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Lr.a_2 create(Object section, Lr.a_2<?> continuation) {
        // One instance per value; the view model reference is shared by every instance made here.
        SelectedSectionUpdater updater = new SelectedSectionUpdater(viewModel, continuation);
        updater.section = section;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a Section or null; any other type fails the cast with
        // ClassCastException.
        return ((SelectedSectionUpdater) create((Section) value, (Lr.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Hr.s_2.b(result);
        Section section = (Section) this.section;
        viewModel.currentSection = section;
        return Unit.INSTANCE;
    }
}
