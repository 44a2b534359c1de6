package com.talbevia.skyticket.activity;

import android.view.View;

/** Routes a tab click to the MainTabActivity handler selected by {@code caseIndex}. */
public final class MainTabClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Passed as the first argument to the static tab handler.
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
            case 0: MainTabActivity.onFirstTabClick(activity, view); break;
            case 1: MainTabActivity.onSecondTabClick(activity, view); break;
            default: MainTabActivity.onThirdTabClick(activity, view); break;
        }
    }
}
