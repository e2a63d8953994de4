package io

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.resources.StringResources
import app.loading.StringMapper
import bonus.BundleParamsFactory
import ko.ClaimableReward
import ko.CodeSectionUiState
import theme.LocalAppColors

/**
 * The refer-a-friend screen (ReferFriendFragment): the app bar title with its back click, the licence alert (a tap
 * opens the licence dialog), the banner's terms link, the code section, then each invited friend (a claimable one
 * claims on click) and the claim dialog's text; nothing while the state loads.
 */
@Composable
fun ReferFriendScreen(state: ReferFriendState, codeInput: String, onAction: (ReferFriendAction) -> Unit) {
    if (state !is ReferFriendUiState) return
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            text = state.appBarUiState.title.toString(),
            modifier = Modifier.clickable { onAction(ReferFriendBackClick) },
        )
        state.licenceAlertUiState?.let { alert ->
            Text(alert.message, Modifier.testTag("raf_licence_alert").clickable { onAction(JalteTiaClick) })
        }
        val banner = state.promoBannerUiState
        Text(banner.title, Modifier.testTag("raf_terms").clickable { onAction(TermsAndConditionsClick(banner.wikiUrl, banner.title)) })
        state.codeSectionUiState?.let { CodeSection(it, codeInput, onAction) }
        state.friendsUiState?.items?.forEach { reward ->
            Text(
                text = reward.id.orEmpty(),
                modifier = Modifier.clickable(enabled = reward is ClaimableReward) {
                    onAction(ClaimRewardAction(refereeUsername = null, refereeId = reward.id, errorMessage = ""))
                },
            )
        }
        state.dialogUiState?.let { dialog ->
            Text(text = dialog.title.toString())
            dialog.description?.let { Text(text = it.toString()) }
        }
    }
}

/**
 * The user's code and invitation link, each with its copy button (StringMapper: kind 0 copies the code, 1 the
 * link, with the section's copied message), and the friend's-code entry: its opener while no form is open, else
 * the code input, its submit (not while submitting), clear (an empty code, and the form anew) and close, then the
 * submit's progress while it runs and its outcome (the code validated, or refused: a refusal replaces a validation).
 */
@Composable
private fun CodeSection(section: CodeSectionUiState, codeInput: String, onAction: (ReferFriendAction) -> Unit) {
    val copyCode = remember(onAction, section.copiedMessage) { StringMapper(onAction, BundleParamsFactory(section.copiedMessage), 0) }
    val copyLink = remember(onAction, section.copiedMessage) { StringMapper(onAction, BundleParamsFactory(section.copiedMessage), 1) }
    section.code?.let { code ->
        Row {
            Text(code, Modifier.testTag("raf_code"))
            Text(StringResources.string("label_raf_copy"), Modifier.padding(start = 8.dp).testTag("raf_copy_code").clickable { copyCode(code) })
        }
    }
    section.invitationLink?.let { link ->
        Row {
            Text(link, Modifier.testTag("raf_link"))
            Text(StringResources.string("label_raf_copy"), Modifier.padding(start = 8.dp).testTag("raf_copy_link").clickable { copyLink(link) })
        }
    }
    val form = section.form
    if (form == null) {
        Text(
            StringResources.string("label_raf_have_a_code"),
            Modifier.testTag("raf_have_a_code").clickable { onAction(HaveACodeClick(section.username)) },
        )
        return
    }
    BasicTextField(codeInput, { onAction(CodeInputChange(it)) }, Modifier.testTag("raf_code_input"), textStyle = TextStyle(LocalAppColors.current.textPrimary))
    Row {
        Text(
            StringResources.string("label_raf_submit"),
            Modifier.testTag("raf_code_submit").clickable(enabled = !form.isSubmitting) { onAction(SubmitCodeClick) },
        )
        Text(
            StringResources.string("label_raf_clear"),
            Modifier.padding(start = 8.dp).testTag("raf_code_clear").clickable { onAction(CodeInputChange("")); onAction(CodeInputCleared) },
        )
        Text(
            StringResources.string("label_raf_close"),
            Modifier.padding(start = 8.dp).testTag("raf_code_hide").clickable { onAction(CodeInputHidden) },
        )
    }
    if (form.isSubmitting) CircularProgressIndicator(Modifier.testTag("raf_code_submitting"))
    if (form.isSuccess && !form.isError) Text(StringResources.string("account.raf.code_validated"), Modifier.testTag("raf_code_success"))
    if (form.isError) Text(StringResources.string("account.raf.code_invalid"), Modifier.testTag("raf_code_error"))
}
