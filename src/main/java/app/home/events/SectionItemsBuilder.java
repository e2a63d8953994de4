/*
 * Turns a Sections list plus side data (banners, quick links, bingo, jackpot, winners, recently
 * played, popular and trending games and an optional test context) into SectionItem values in
 * section order. The entry point a copies the ten inputs into a fresh instance and runs
 * invokeSuspend at once. That method walks sections.getItems(), maps each Section by its
 * SectionType and drops sections whose data is missing. A TestGames item is appended last when a
 * SectionContext is given, and no step suspends, so the list comes back directly.
 */
package app.home.events;

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section;
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext;
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType;
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.search.WinnersSection;
import app.sectionui.Banners;
import app.sectionui.Bingo;
import app.sectionui.Generic;
import app.sectionui.Prisatia;
import app.sectionui.QuickLinks;
import app.sectionui.RecentWinners;
import app.sectionui.RecentlyPlayed;
import app.sectionui.SectionItem;
import app.sectionui.TestGames;
import bingodata.BingoData;
import common.result.BingoProvider;
import jackpot.JackpotData;

public final class SectionItemsBuilder extends Nr.j_2 implements Ur.b_2 {
    public Sections sections;
    public List banners;
    public List quickLinks;
    public BingoProvider bingoProvider;
    /**
     * These five inputs are kept as Object; invokeSuspend uses each only when it has the expected
     * type, so null or any other value hides the matching section.
     */
    public Object recentlyPlayed;
    public Object prisatia;
    public Object winners;
    public Object popularGames;
    public Object trendingGames;
    /**
     * Optional; a non-null context adds one TestGames item at the end of the result.
     */
    public SectionContext sectionContext;

    public SectionItemsBuilder(Lr.a_2 continuation) {
        super(11, continuation);
    }

    @Override
    public final Object a(Object sectionsObj, Object bannersObj, Object quickLinksObj, Object bingoProviderObj,
            Object recentlyPlayed, Object prisatia, Object winners, Object popularGames, Object trendingGames,
            Object sectionContextObj, Object continuationObj) {
        Sections sections = (Sections) sectionsObj;
        List banners = (List) bannersObj;
        List quickLinks = (List) quickLinksObj;
        BingoProvider bingoProvider = (BingoProvider) bingoProviderObj;
        SectionContext sectionContext = (SectionContext) sectionContextObj;
        Lr.a_2 continuation = (Lr.a_2) continuationObj;
        // A new instance per call keeps one call's inputs in their own fields, separate from any
        // other call's.
        SectionItemsBuilder builder = new SectionItemsBuilder(continuation);
        builder.sections = sections;
        builder.banners = banners;
        builder.quickLinks = quickLinks;
        builder.bingoProvider = bingoProvider;
        builder.recentlyPlayed = recentlyPlayed;
        builder.prisatia = prisatia;
        builder.winners = winners;
        builder.popularGames = popularGames;
        builder.trendingGames = trendingGames;
        builder.sectionContext = sectionContext;
        // Running with Unit maps the inputs immediately and returns the finished list as the
        // result of a.
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Hr.s_2.b(result);
        Sections sections = this.sections;
        List banners = this.banners;
        List quickLinks = this.quickLinks;
        BingoProvider bingoProvider = this.bingoProvider;
        Object recentlyPlayed = this.recentlyPlayed;
        Object prisatia = this.prisatia;
        Object winners = this.winners;
        Object popularGames = this.popularGames;
        Object trendingGames = this.trendingGames;
        SectionContext sectionContext = this.sectionContext;
        // sections is dereferenced on every call, so a null sections argument throws
        // NullPointerException; bingoProvider is dereferenced only when a BINGO section appears.
        Iterable<Section> items = (Iterable) sections.getItems();
        ArrayList list = new ArrayList<>();
        for (Section section : items) {
            SectionType type = section.getType();
            // Stays null when the section's data is missing, which makes the check after the
            // switch skip the section.
            SectionItem item = null;
            // A null type throws NullPointerException here, as for any switch on an enum.
            switch (type) {
                case BANNERS:
                    // BANNERS and QUICK_LINKS always yield an item, with the list passed through
                    // as given, even when it is empty.
                    item = new Banners(section, banners);
                    break;
                case QUICK_LINKS:
                    item = new QuickLinks(section, quickLinks);
                    break;
                case RECENTLY_PLAYED_GAMES:
                    // Uses the separate recentlyPlayed Section rather than the list's own entry,
                    // and only when that value is a Section.
                    if ((recentlyPlayed instanceof Section ? (Section) recentlyPlayed : null) != null) {
                        Section recentSection = (Section) recentlyPlayed;
                        item = new RecentlyPlayed(recentSection);
                    }
                    break;
                case BINGO:
                    {
                        // When getOrNull returns null the BINGO section is left out; otherwise the
                        // list's section is paired with the bingo data.
                        BingoData bingoData = (BingoData) bingoProvider.getOrNull();
                        if (bingoData != null) {
                            item = new Bingo(section, bingoData);
                        }
                        break;
                    }
                case PRISATIA:
                    {
                        JackpotData jackpotData;
                        // The list's section is paired with the jackpot; a null or non-JackpotData
                        // value drops the section.
                        if (prisatia instanceof JackpotData) {
                            jackpotData = (JackpotData) prisatia;
                        } else {
                            jackpotData = null;
                        }
                        if (jackpotData != null) {
                            item = new Prisatia(section, jackpotData);
                        }
                        break;
                    }
                case WINNERS:
                    {
                        WinnersSection winnersSection;
                        if (winners instanceof WinnersSection) {
                            winnersSection = (WinnersSection) winners;
                        } else {
                            winnersSection = null;
                        }
                        if (winnersSection != null) {
                            // RecentWinners is built from the section stored inside
                            // WinnersSection, not from the list's entry, together with its winners
                            // and reactions.
                            List winnerList = winnersSection.winners;
                            List reactions = winnersSection.reactions;
                            Section winnersSource = winnersSection.section;
                            item = new RecentWinners(winnersSource, winnerList, reactions);
                        }
                        break;
                    }
                case POPULAR_GAMES:
                    {
                        Section popularSection;
                        // As with recently played games, the separate Section replaces the list's
                        // entry and becomes a Generic item; a missing value drops it.
                        if (popularGames instanceof Section) {
                            popularSection = (Section) popularGames;
                        } else {
                            popularSection = null;
                        }
                        if (popularSection != null) {
                            item = new Generic(popularSection);
                        }
                        break;
                    }
                case TRENDING_GAMES:
                    {
                        Section trendingSection;
                        // Same rule as popular games, using the trendingGames input.
                        if (trendingGames instanceof Section) {
                            trendingSection = (Section) trendingGames;
                        } else {
                            trendingSection = null;
                        }
                        if (trendingSection != null) {
                            item = new Generic(trendingSection);
                        }
                        break;
                    }
                default:
                    // Any other type becomes a Generic item built from the list's own section, so
                    // it is never dropped.
                    item = new Generic(section);
                    break;
            }
            // Example: for sections BANNERS, BINGO and WINNERS with no bingo data and a
            // WinnersSection, the list holds Banners and RecentWinners only.
            if (item != null) {
                list.add(item);
            }
        }
        // The result is a separate ArrayList; when a TestGames item is present it is always the
        // last element.
        ArrayList resultList = new ArrayList<>(list);
        if (sectionContext != null) {
            // TestGames gets no section, only the context.
            resultList.add(new TestGames(null, sectionContext));
        }
        return resultList;
    }
}
