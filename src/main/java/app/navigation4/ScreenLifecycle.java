package app.navigation4;

/**
 * Screen contract: the events and effects flows of ScreenViewModel, which it is as the screens see
 * it (BaseInteractorViewModel implements it), plus lifecycle hooks.
 */
public interface ScreenLifecycle extends ScreenViewModel {

    void bind(ActionData actionData);

    void initialize();

    void finish();

    void dispose();
}
