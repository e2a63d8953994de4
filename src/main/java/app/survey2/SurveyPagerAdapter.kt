/*
 * Builds one question fragment per pager position, passing that page's question in its arguments.
 */
package app.survey2

import androidx.fragment.app.Fragment
import app.pager.ContentFragmentAdapter
import app.survey3.SurveyPage
import com.norrivia.survey.ui.survey.model.SurveyArgsData
import fragmentargs.withArgs
import survey.SurveyQuestionAdapter

class SurveyPagerAdapter(
    fragment: Fragment
) : ContentFragmentAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val questionFragment = SurveyQuestionAdapter()

        // Throws if the item at the position is not a SurveyPage.
        val question = (items[position] as SurveyPage).question
        questionFragment.withArgs(SurveyArgsData(question))

        return questionFragment
    }

    override fun getTitle(position: Int): CharSequence {
        // Pages carry no titles.
        return ""
    }
}
