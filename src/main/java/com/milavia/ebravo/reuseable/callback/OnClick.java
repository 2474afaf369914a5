package com.milavia.ebravo.reuseable.callback;

import android.view.View;

/**
 * Reports a tap on a list item to the screen that owns the list: the tapped view, its position and
 * a flag telling what was tapped (the item's category, or an action such as "download").
 */
public interface OnClick {

    void onClick(View view, int position, String flag);
}
