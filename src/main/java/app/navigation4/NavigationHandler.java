package app.navigation4;

import app.snackbar3.SnackbarInfo;

import base.list.BaseListUiState;

import com.norrivia.core.link.DeepLinkData;
import com.norrivia.core.navigation.ScreenType;
import com.norrivia.core.navigation.model.Modality;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * UI actions a presenter can request: loading state, errors, messages, list states, deep links,
 * URLs, and opening a ScreenType with a given Modality.
 */
public interface NavigationHandler {

    void setLoading(boolean loading);

    void showError(SnackbarInfo snackbarInfo);

    void showMessage(String message);

    void render(BaseListUiState uiState, Function0<Unit> onSuccess);

    void openDeepLink(DeepLinkData deepLinkData, String targetUrl, Modality modality);

    /** Opens the link with no target URL and no modality asked for. */
    default void openDeepLink(DeepLinkData deepLinkData) {
        openDeepLink(deepLinkData, null, Modality.UNSPECIFIED);
    }

    void navigate(ScreenType screenType, Object args, Modality modality);

    /** Opens the screen with no modality asked for. */
    default void navigate(ScreenType screenType, Object args) {
        navigate(screenType, args, Modality.UNSPECIFIED);
    }

    /** Opens the screen with no args and no modality asked for. */
    default void navigate(ScreenType screenType) {
        navigate(screenType, null, Modality.UNSPECIFIED);
    }

    void openUrl(String link);
}
