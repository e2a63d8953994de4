package app.navigation4;

import app.snackbar3.SnackbarInfo;

import base.list.BaseListUiState;

import com.norrivia.core.link.DeepLinkData;
import com.norrivia.core.navigation.ScreenType;
import com.norrivia.core.navigation.model.Modality;

import kotlin.jvm.functions.Function0;

/**
 * UI actions a presenter can request: loading state, errors, messages, dialogs, and opening a
 * ScreenType with a given Modality.
 */
public interface NavigationHandler {

    void setLoading(boolean loading);

    void showError(SnackbarInfo snackbarInfo);

    void showMessage(String message);

    void dismissDialog(BaseListUiState effects, Function0 onDismiss);

    void showDialog(DeepLinkData deepLinkData, String text, Modality modality);

    void openDeepLink(ScreenType screenType, Object args, Modality modality);
}
