/*
 * Keeps the two pages as child fragments in one container under the tags "event" and "my", so they
 * can be found again after a rebuild. It switches by hiding one page and showing the other, so
 * each keeps its state. One click handler serves both tabs and recolours them to mark the active
 * one.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrinix.app.R;

/**
 * 活动日历: holds the competition calendar (赛事日程) and the user's own schedule (我的日程) and
 * switches between them with the two tabs at its top. The schedule page is made on its first tap.
 */
public class SportsCalendarDetailsFragment extends Fragment implements View.OnClickListener {

    private TextView eventText;
    private TextView myText;
    private SportsCalendarEventFragment eventFragment;
    private SportsCalendarMyFragment myFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_calendar_details, container, false);
        eventText = view.findViewById(R.id.sports_calendar_details_event_text);
        myText = view.findViewById(R.id.sports_calendar_details_my_text);
        eventText.setOnClickListener(this);
        myText.setOnClickListener(this);
        // Looked up by tag first, because after a configuration change the child manager restores
        // its fragments, and adding new ones would stack duplicates.
        eventFragment = (SportsCalendarEventFragment) getChildFragmentManager().findFragmentByTag("event");
        myFragment = (SportsCalendarMyFragment) getChildFragmentManager().findFragmentByTag("my");
        if (eventFragment == null) {
            eventFragment = new SportsCalendarEventFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.sports_calendar_details_container, eventFragment, "event").commit();
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Any click not on the schedule tab counts as the calendar tab, because only these two
        // views have this listener.
        boolean my = view.getId() == R.id.sports_calendar_details_my_text;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (my) {
            if (myFragment == null) {
                myFragment = new SportsCalendarMyFragment();
                // Added on first use, and later taps only show it, so it is created once.
                transaction.add(R.id.sports_calendar_details_container, myFragment, "my");
            } else {
                transaction.show(myFragment);
            }
            transaction.hide(eventFragment);
        } else {
            // Before the first schedule tap there is nothing to hide, so only the calendar is
            // shown.
            if (myFragment != null) {
                transaction.hide(myFragment);
            }
            transaction.show(eventFragment);
        }
        transaction.commit();
        // The active tab turns blue and the other light grey, e.g. tapping 我的日程 turns it blue and
        // 赛事日程 grey.
        eventText.setTextColor(getResources().getColor(my ? R.color.TextColorLightkGray : R.color.TextColorBlue));
        myText.setTextColor(getResources().getColor(my ? R.color.TextColorBlue : R.color.TextColorLightkGray));
    }
}
