/*
 * Lets one View.OnClickListener type serve four screens. onClick casts the stored target to the
 * class its case number selects and passes it, with the clicked view, to that class's static
 * handler.
 */
package com.talbevia.skyticket.activity;

import android.view.View;

import com.talbevia.skyticket.fragment.ArrivalFragment;
import com.talbevia.skyticket.fragment.CalendarFragment;
import com.talbevia.skyticket.fragment.DepartureFragment;

/** Routes a view click to the handler of {@code target} selected by {@code caseIndex}. */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public ViewClickDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must be of the class the case names, or the cast throws ClassCastException.
        // Any number other than 0, 1 or 2 is handled as a departure click.
        switch (this.caseIndex) {
            case 0: SelectCountryActivity.handleCountryClick((SelectCountryActivity) target, view); break;
            case 1: ArrivalFragment.onUpdateButtonClick((ArrivalFragment) target, view); break;
            case 2: CalendarFragment.onBackButtonClick((CalendarFragment) target, view); break;
            default: DepartureFragment.onUpdateButtonClick((DepartureFragment) target, view); break;
        }
    }
}
