/*
 * Gathers the views of a KYC form in public final fields: document, city, zip, address, phone and
 * bank number inputs with their section titles, plus a title, a description, a scroll view and a
 * submit button. Building is delegated: the static inflate forwards to
 * TelvaRoFormBindingInflater's INSTANCE and returns its result unchanged. getRoot returns the
 * stored LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.common.view.NorriviaSubmitButton;
import com.norrivia.common.view.input.NorriviaIbanInputView;
import com.norrivia.common.view.input.NorriviaPrefixedInputView;
import com.norrivia.common.view.input.NorriviaTextInputView;
import com.norrivia.common.view.input.NorriviaTwoSelectionsInputView;

import app.poland.kyc.TelvaRoFormBindingInflater;

/**
 * The views of fragment_poland_kyc_form (the Poland KYC form): document, city picker or city,
 * zip, address and +48 phone inputs, the PL bank number, their section titles and the submit
 * button, in the order TelvaRoFormBindingInflater finds them.
 */
public final class KycFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final NorriviaTextInputView addressView;
    public final TextView bankInfoSection;
    public final NorriviaIbanInputView bankNumberView;
    /**
     * The form carries both a free-text city input and a two-choice city picker; the binding holds
     * both and does not choose between them.
     */
    public final NorriviaTextInputView cityInputView;
    public final NorriviaTwoSelectionsInputView cityPicker;
    public final NorriviaSubmitButton submitButton;
    public final TextView descriptionView;
    public final TextView documentInfoSection;
    public final NorriviaTextInputView idOrPassportView;
    public final TextView titleView;
    public final NorriviaPrefixedInputView phoneView;
    public final ScrollView scrollView;
    public final NorriviaTextInputView zipView;

    /**
     * The fourteen parameters are stored one to one into fields of the same name. Four are
     * NorriviaTextInputView and four are TextView, so argument order is the only thing tying each
     * of those views to its field.
     */
    public KycFormBinding(LinearLayout root, NorriviaTextInputView addressView, TextView bankInfoSection,
            NorriviaIbanInputView bankNumberView, NorriviaTextInputView cityInputView,
            NorriviaTwoSelectionsInputView cityPicker, NorriviaSubmitButton submitButton, TextView descriptionView,
            TextView documentInfoSection, NorriviaTextInputView idOrPassportView, TextView titleView,
            NorriviaPrefixedInputView phoneView, ScrollView scrollView, NorriviaTextInputView zipView) {
        this.root = root;
        this.addressView = addressView;
        this.bankInfoSection = bankInfoSection;
        this.bankNumberView = bankNumberView;
        this.cityInputView = cityInputView;
        this.cityPicker = cityPicker;
        this.submitButton = submitButton;
        this.descriptionView = descriptionView;
        this.documentInfoSection = documentInfoSection;
        this.idOrPassportView = idOrPassportView;
        this.titleView = titleView;
        this.phoneView = phoneView;
        this.scrollView = scrollView;
        this.zipView = zipView;
    }

    /**
     * Matches the usual inflate signature so callers can use it like other bindings. Attaching and
     * view lookup are left entirely to the inflater it forwards to.
     */
    public static KycFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return TelvaRoFormBindingInflater.INSTANCE.inflate(inflater, parent, attachToParent);
    }

    /**
     * Declared as View, unlike bindings here that narrow the type, so callers that need a
     * LinearLayout use the root field.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
