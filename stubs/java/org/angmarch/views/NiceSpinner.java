/*
 * Stand-in for the NiceSpinner UI library, which no registry here serves. It keeps only what the
 * app calls: a text view that shows the chosen entry and, when tapped, offers the whole list.
 */
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

    private List<String> entries = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(16, 16, 16, 16);
        setOnClickListener(view -> new AlertDialog.Builder(getContext())
                .setItems(entries.toArray(new String[0]), (dialog, which) -> select(which))
                .show());
    }

    /** Shows the first entry; the listener is only told of a user's choice. */
    public void attachDataSource(List<String> dataset) {
        entries = new ArrayList<>(dataset);
        selectedIndex = 0;
        setText(entries.isEmpty() ? "" : entries.get(0));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        selectedIndex = position;
        setText(entries.get(position));
        if (listener != null) {
            listener.onItemSelected(null, this, position, position);
        }
    }
}
