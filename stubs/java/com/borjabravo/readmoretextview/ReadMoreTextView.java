/*
 * Stand-in for the ReadMoreTextView UI library, which no registry here serves. The app only sets
 * its text, so it is a plain TextView.
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
