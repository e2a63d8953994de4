package contactui

/**
 * What the contact dialog shows: a label and a text per channel (email, phone, web, live chat,
 * FAQ), the address, number and URLs its rows open, and the submit button's text. A blank value
 * hides its row.
 */
data class ContactUiState(
    val title: String,
    val emailLabel: String,
    val emailText: String,
    val emailAddress: String,
    val phoneLabel: String,
    val phoneNumber: String,
    val phoneFee: String,
    val webLabel: String,
    val webLinkText: String,
    val webUrl: String,
    val liveChatLabel: String,
    val liveChatText: String,
    val faqLabel: String,
    val faqLinkText: String,
    val faqUrl: String,
    val submitText: String,
)
