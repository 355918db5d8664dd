/*
 * Supplies the pages of an eco-score statistics pager. Five detail fragments are created with the
 * adapter and reused, and each one is tagged with the PageType whose ordinal matches its position
 * when the pager asks for it.
 */
package com.lantalio.connectedcar.adapters;

import android.app.Fragment;
import android.app.FragmentManager;

import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreStatisticDetailPage;

public class EcoScoreStatisticPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

    /**
     * getItem indexes this array directly by pager position, so a position at or past its length
     * throws.
     */
    private final EcoScoreStatisticDetailPage[] pages = new EcoScoreStatisticDetailPage[] {
            EcoScoreStatisticDetailPage.newInstance(),
            EcoScoreStatisticDetailPage.newInstance(),
            EcoScoreStatisticDetailPage.newInstance(),
            EcoScoreStatisticDetailPage.newInstance(),
            EcoScoreStatisticDetailPage.newInstance()
    };

    public EcoScoreStatisticPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position maps to PageType by ordinal; for example, position 2 gets values()[2].
        EcoScoreStatisticDetailPage.PageType pageType = EcoScoreStatisticDetailPage.PageType.values()[position];
        EcoScoreStatisticDetailPage fragment = this.pages[position];
        fragment.setPageType(pageType);
        return fragment;
    }

    @Override
    public int getCount() {
        // MAX ends the enum, so the count is the number of types declared before it.
        return EcoScoreStatisticDetailPage.PageType.MAX.ordinal();
    }
}
