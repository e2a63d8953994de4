/*
 * Turns stored constructor arguments into a result on demand: mode 0 casts them to a
 * HomeSectionMapper, Section, title key, image base URL and image format, then builds the header
 * and preview state. Any other mode reads them as password, username, email, registration
 * presenter and message key, and validates the password. The argument names match neither use, so
 * each branch gives them its own meaning through casts, and a wrong type for the chosen mode
 * throws ClassCastException.
 */
package app.home

import app.network2.BaseRegistrationPresenter
import app.sectionui.GenericState
import app.util.CommonUtils
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import localization.holder.PasswordStrengthManager
import section.SectionHeaderInput
import section.SectionPreviewInput

// Mode 0 builds a home section preview; any other mode validates a registration password.
class HomeDeferredAction(
  private val owner: Any?,
  private val username: Any?,
  private val email: CharSequence?,
  private val mapper: Any?,
  private val messageKey: CharSequence?,
  private val mode: Int
) : () -> Any? {

  override operator fun invoke(): Any? {
    return if (mode == 0) {
      invoke0(owner, username, email, mapper, messageKey)
    } else {
      invoke1(owner, username, email, mapper, messageKey)
    }
  }

  private fun invoke0(
    owner: Any?,
    username: Any?,
    email: CharSequence?,
    mapper: Any?,
    messageKey: CharSequence?
  ): GenericState? {
    val self: HomeSectionMapper = owner as HomeSectionMapper
    val section: Section = username as Section
    val overrideTitle: String? = email as String?
    val context = section.context
    // The override is a localization key, formatted through the owner; a null override falls back
    // to the section's own title.
    val title: String = overrideTitle?.let(self::formatString) ?: section.title
    val headerState = self.sectionHeaderMapper.map(
      SectionHeaderInput(
        sectionId = section.id,
        title = title,
        hasMore = context?.hasMore == true,
        type = section.type
      )
    )
    val games = context?.games ?: emptyList()
    // The header's resolved type is passed on so the preview can match the header.
    val previewState = self.sectionPreviewMapper.map(
      SectionPreviewInput(
        games = games,
        imageBaseUrl = mapper as String,
        imageFormat = messageKey as String,
        sectionHeaderType = headerState.type
      )
    )
    val items = CommonUtils.toPersistentSet(previewState)
    return GenericState(headerState, items)
  }

  private fun invoke1(
    owner: Any?,
    username: Any?,
    email: CharSequence?,
    mapper: Any?,
    messageKey: CharSequence?
  ): Any? {
    val password: CharSequence? = owner as CharSequence?
    val presenter = mapper as BaseRegistrationPresenter
    val usernameText = username as CharSequence?
    val emailText = email
    val resultService = presenter.secondary as PasswordStrengthManager

    // Example: password "alice" with username "alice" is validated with the
    // equals-username-or-email message; a blank or null password skips this check.
    if (
      password != null &&
      !password.isBlank() &&
      (
        password.toString() == usernameText?.toString() ||
          password.toString() == emailText?.toString()
        )
    ) {
      return resultService.validate(
        password = password,
        descriptionMessage = presenter.localize("input_error_password_equals_username_email")
      )
    }

    // A null password is validated as an empty string, using the caller's message key.
    val fallbackPassword: CharSequence = password ?: ""
    return resultService.validate(fallbackPassword, messageKey)
  }
}
