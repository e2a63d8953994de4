package app.casino.feature;

import coroutine.SuspendLambda;
import lambda.ContentLambda;
import coroutine.context.Continuation;
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section;
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.casino.uistate.GenericSectionUiState;
import app.casino.uistate.PrisatiaSectionUiState;
import app.casino.uistate.RecentlyPlayedSectionUiState;
import app.casino.uistate.SectionUiState;
import jackpot.JackpotData;

import java.util.ArrayList;

// Combines the sections, the recently played section and the jackpot data into section UI states;
// recently played and jackpot sections are left out while their data is missing
public final class SectionListBuilder extends SuspendLambda implements ContentLambda {
	public Sections sections;
	public Object recentSection;
	public Object jackpotPot;

	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
		Sections sections = (Sections) p1;
		Continuation continuation = (Continuation) p4;
		// Arity 4 covers the three inputs plus the continuation. A new instance keeps the inputs
		// of separate calls apart.
		SectionListBuilder st = new SectionListBuilder(4, continuation);
		st.sections = sections;
		// recent and pot arrive untyped. Anything that is not a Section or JackpotData counts as
		// missing.
		st.recentSection = p2;
		st.jackpotPot = p3;
		return st.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object object) {
		CoroutineSingletons sa = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(object);
		Sections sections = this.sections;
		Object recent = this.recentSection;
		Object pot = this.jackpotPot;
		Iterable<Section> sectionsIterable = sections.getItems();
		ArrayList<SectionUiState> sectionList = new ArrayList<>();
		for (Section section : sectionsIterable) {
			SectionUiState sectionUi = null;
			// Every type other than these two becomes a generic section.
			switch (section.getType()) {
				default:
					sectionUi = new GenericSectionUiState(section);
					break;
				case RECENTLY_PLAYED_GAMES:
					// The recently played state uses the separately supplied section, not the list
					// entry. The list entry only fixes its position.
					Section recentSection = (recent instanceof Section) ? (Section) recent : null;
					if (recentSection != null) {
						sectionUi = new RecentlyPlayedSectionUiState(recentSection);
					}
					break;
				case PRISATIA:
					// The prisatia state keeps the list entry and adds the pot data to it.
					JackpotData potData = pot instanceof JackpotData ? (JackpotData) pot : null;
					if (potData != null) {
						sectionUi = new PrisatiaSectionUiState(section, potData);
					}
					break;
			}
			// A null state means the section is left out. For example, with [generic, recently
			// played, prisatia], no recent section and a JackpotData pot, two states result.
			if (sectionUi != null) {
				sectionList.add(sectionUi);
			}
		}
		// Keeps the input order. An empty items list gives an empty list.
		return new ArrayList(sectionList);
	}

	public SectionListBuilder(int i, Continuation continuation) {
		super(i, continuation);
	}
}
