package syvodor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.mappers.BaseComposeFragment
import app.navigation4.UiState
import com.norrivia.games.databinding.FragmentSyvoDorBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account reopen screen (UserScreenType.ACCOUNT_REOPEN): the step's texts, the e-mail and password fields
 * (ReopenCallback 0 and 3 take what is typed), the submit button (SyvoDorClickListener 1) and the negative action
 * (SyvoDorClickListener 0), each drawn from its view model's state.
 */
class SyvoDorFragment : BaseComposeFragment(FragmentSyvoDorBinding::inflate) {
    private val syvoDorViewModel: SyvoDorViewModel by viewModel()

    private val inputs = CompositeDisposable()

    /** The screen's view model (Koin's definition), which its click listeners send their actions to. */
    fun requireViewModel(): SyvoDorViewModel = syvoDorViewModel

    override fun createViewModel() = syvoDorViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentSyvoDorBinding
        // The first text each field reports is its empty start, which the view model already holds.
        val emailTyped = ReopenCallback(syvoDorViewModel, 0)
        val passwordTyped = ReopenCallback(syvoDorViewModel, 3)
        inputs.add(binding.email.textChanges().skip(1).subscribe { emailTyped(it) })
        inputs.add(binding.password.textChanges().skip(1).subscribe { passwordTyped(it) })
        binding.submit.setOnClickListener(SyvoDorClickListener(this, 1))
        binding.negativeAction.setOnClickListener(SyvoDorClickListener(this, 0))
    }

    override fun ViewBinding.onRenderState(state: UiState) {
        val binding = this as FragmentSyvoDorBinding
        when (state) {
            is ReopenScreenResult -> with(state.uiModel) {
                binding.title.text = title
                binding.description.text = description
                binding.errorMessage.text = errorMessage
                binding.errorMessage.isVisible = errorMessage != null
                binding.negativeAction.text = negativeActionText
                binding.negativeAction.isVisible = negativeActionText != null
            }
            is EmailInputResult -> with(state.uiModel) {
                binding.email.setHint(label)
                binding.email.isEnabled = isEnabled
                binding.email.setState(this.state, null)
                binding.email.isVisible = isVisible
            }
            is PasswordInputResult -> with(state.uiModel) {
                binding.password.setHint(label)
                binding.password.isEnabled = isEnabled
                binding.password.setState(this.state, null)
                binding.password.isVisible = isVisible
            }
            is SubmitButtonResult -> with(state.uiModel) {
                binding.submit.setText(text)
                binding.submit.setLoading(isLoading)
                binding.submit.isEnabled = isEnabled
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        inputs.clear()
        super.onDestroyView()
    }
}
