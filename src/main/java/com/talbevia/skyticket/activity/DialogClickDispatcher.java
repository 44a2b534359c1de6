/*
 * Lets one DialogInterface.OnClickListener type stand in for thirteen dialog-button handlers. Each
 * instance keeps the case number it was built with, and onClick passes the dialog and the clicked
 * button to the static handler that number selects.
 */
package com.talbevia.skyticket.activity;

import android.content.DialogInterface;

import com.talbevia.skyticket.fragment.ArrivalFragment;
import com.talbevia.skyticket.fragment.CalendarFragment;
import com.talbevia.skyticket.fragment.DepartureFragment;
import com.talbevia.skyticket.fragment.FlightFragment;
import com.talbevia.skyticket.fragment.MypageFragment;
import com.talbevia.skyticket.fragment.ReservationFragment;
import com.talbevia.skyticket.fragment.TimetableFragment;

/** Routes a dialog button click to the static handler selected by {@code caseIndex}. */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 11 each pick one handler, and every other value,
     * including negatives and 12 or more, goes to the timetable handler.
     */
    public final int caseIndex;

    public DialogClickDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Out-of-range numbers are not rejected: 12 and -1 both reach the default branch. A new
        // handler therefore needs its own case placed before the default, or it would be taken by
        // the timetable handler.
        switch (this.caseIndex) {
            case 0: MainActivity.onExitCancelled(dialog, which); break;
            case 1: ArrivalFragment.onPositiveButtonClick(dialog, which); break;
            case 2: CalendarFragment.onPositiveButtonClick(dialog, which); break;
            case 3: DepartureFragment.onMessageDialogClick(dialog, which); break;
            case 4: FlightFragment.handleAlertPositiveClick(dialog, which); break;
            case 5: MypageFragment.onReviewStep2Negative(dialog, which); break;
            case 6: MypageFragment.onExitCancelled(dialog, which); break;
            case 7: MypageFragment.onReviewStep3Negative(dialog, which); break;
            case 8: MypageFragment.ViewClient.ignoreDialogClick(dialog, which); break;
            case 9: ReservationFragment.onExitCancelled(dialog, which); break;
            case 10: ReservationFragment.onReviewStep2Declined(dialog, which); break;
            case 11: ReservationFragment.ViewClient.onDialogNoOp(dialog, which); break;
            default: TimetableFragment.onPositiveClick(dialog, which); break;
        }
    }
}
