// Stand-in for Material's TabItem: a tab entry in a layout, replaced by the tabs that the
// mediator adds.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {
    /**
     * Ignores attrs; Material's TabItem reads its text and icon from them.
     */
    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
