package com.milavia.ebravo.reuseable;

import androidx.appcompat.app.AppCompatActivity;

import com.milavia.ebravo.R;

/**
 * Makes the layout's toolbar (R.id.toolbar) the activity's action bar, showing the given title.
 */
public class Toolbar {
    String title;
    AppCompatActivity activity;

    public Toolbar(String title, AppCompatActivity activity) {
        this.title = title;
        this.activity = activity;
    }

    public void initializeView() {
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(title);
    }
}
