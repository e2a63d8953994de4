package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.PhoneVerificationUiState
import app.imagepicker.LazyProvider
import kotlinx.coroutines.flow.update
import phoneverification.PhoneVerificationViewModel

/**
 * The phone verification screen's body (PhoneVerificationFragment.renderContent): the description, the phone
 * number the SMS went to, the code input (the typed code kept in the screen state, as ReferenceDispatcher kind 23 keeps it), the verify action
 * (LazyProvider kind 10 checks the entered code) while it is enabled and not loading, and the footer.
 */
@Composable
fun d_2.Companion.i(viewModel: PhoneVerificationViewModel) {
    val uiState = viewModel.state.collectAsState().value as PhoneVerificationUiState
    val localizer = viewModel.mapper.localizationManager
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Text(localizer.formatSpannable("label_phone_verification_description").toString(), Modifier.padding(top = 16.dp))
        Text(localizer.formatSpannable("label_phone_verification_mobile_phone_number").toString(), Modifier.padding(top = 16.dp))
        Text(uiState.phoneNumber)
        BasicTextField(
            value = uiState.enteredCode,
            onValueChange = { code -> viewModel.uiState.update { it.copy(enteredCode = code) } },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        )
        val canVerify = uiState.verifyButtonEnabled && !uiState.verifyButtonLoading
        Text(
            localizer.formatSpannable("label_phone_verification_submit_action").toString(),
            Modifier.fillMaxWidth().padding(top = 12.dp).clickable(enabled = canVerify) { LazyProvider(10, viewModel).invoke() },
        )
        Text(uiState.footer, Modifier.padding(top = 20.dp))
    }
}
