package com.talbevia.skyticket.activity;

import android.view.View;

/** Routes a tab click to MainTabActivity.onTabClick with the tab selected by {@code caseIndex}. */
public final class MainTabClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * The activity whose onTabClick handles the click.
     */
    public final MainTabActivity activity;

    public MainTabClickListener(MainTabActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched; every other value falls to the third tab.
        switch (caseIndex) {
            case 0: activity.onTabClick(view, 0); break;
            case 1: activity.onTabClick(view, 1); break;
            default: activity.onTabClick(view, 2); break;
        }
    }
}
