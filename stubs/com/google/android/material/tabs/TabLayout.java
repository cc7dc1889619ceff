// Stand-in for Material's TabLayout: a row of tabs; selecting one tells its tab-selected
// listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public final TextView view;
        private int position;

        Tab(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    /** The tab-selected listeners. */
    public final ArrayList selectedListeners = new ArrayList();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private int selectedPosition = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Keeps the current selection, so a first tab stays unselected at -1; Material's addTab
        // selects the first tab added.
        setScrollPosition(selectedPosition, 0, true, true, true);
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selectedPosition = -1;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    /** Selects the tab and tells the listeners, unless it is selected already. */
    public void selectTab(Tab tab) {
        // Material tells the listeners onTabReselected here; this does nothing.
        if (tab.position == selectedPosition) {
            return;
        }
        setScrollPosition(tab.position, 0, true, true, true);
        for (Object listener : new ArrayList(selectedListeners)) {
            ((OnTabSelectedListener) listener).onTabSelected(tab);
        }
    }

    /** Moves the selection to the tab at position without telling the listeners. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedTab,
            boolean updateIndicator, boolean updateScroll) {
        // Material's setScrollPosition moves only the indicator and tab views, leaving
        // getSelectedTabPosition unchanged; here it sets the selection too.
        selectedPosition = position;
        for (Tab tab : tabs) {
            boolean selected = tab.position == position;
            tab.view.setSelected(selected);
            tab.view.setBackgroundColor(selected ? Color.rgb(21, 101, 192) : Color.rgb(227, 242, 253));
            tab.view.setTextColor(selected ? Color.WHITE : Color.BLACK);
        }
    }
}
