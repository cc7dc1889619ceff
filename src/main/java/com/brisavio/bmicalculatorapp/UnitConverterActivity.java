/*
 * A two-page unit converter. onCreate sets a UnitPagerAdapter on the ViewPager2, picks the start
 * page from the fromW intent extra, then links the TabLayout to the pager by hand through a
 * TabMediator, adding callbacks in both directions, an adapter observer and the initial tab set. A
 * second TabSelectListener built with this activity is added last.
 */
package com.brisavio.bmicalculatorapp;

import actions.CalculateClickListener;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import compat.CompatActivity;

import converter.TabTitleStrategy;

import java.util.ArrayList;

import app.listeners.UnitPagerAdapter;

import tabs.AdapterObserver;
import tabs.TabMediator;
import tabs.TabPageCallback;
import tabs.TabSelectListener;

public class UnitConverterActivity extends CompatActivity {
    public static final int INITIAL_STATE;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public String fromUnit = null;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        TabItem weightTab = findViewById(R.id.weight_tab);
        TabItem heightTab = findViewById(R.id.height_tab);

        viewPager = findViewById(R.id.baseViewpager);
        tabLayout = findViewById(R.id.tabLayout);

        getSharedPreferences("BMIAppSpFile", MODE_PRIVATE);

        ImageButton backBtn = findViewById(R.id.back_btn);
        UnitPagerAdapter adapter = new UnitPagerAdapter(this);
        // The adapter must be set here, before setCurrentItem and before the mediator reads
        // getAdapter, which throws when the adapter is null.
        viewPager.setAdapter(adapter);

        fromUnit = getIntent().getStringExtra("fromW");

        // "FtCm" opens page 1; "LbKg", any other value or a missing extra opens page 0.
        if (fromUnit != null && fromUnit.equals("FtCm")) {
            viewPager.setCurrentItem(1);
        } else if (fromUnit != null && fromUnit.equals("LbKg")) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(0);

        }

        backBtn.setOnClickListener(new CalculateClickListener(9, this));

        // Link the tabs with the pager pages
        TabMediator mediator = new TabMediator(tabLayout, viewPager, new TabTitleStrategy());
        // A mediator attaches only once; a second attach throws.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mediator.adapter = viewPager.getAdapter();
        if (mediator.adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        viewPager.mExternalPageChangeCallbacks.mCallbacks.add(new TabPageCallback(tabLayout));
        TabSelectListener pagerSelectListener = new TabSelectListener(viewPager, 0);
        ArrayList selectedListeners = tabLayout.selectedListeners;
        // contains uses equals, so a listener equal to one already in the list is not added twice.
        if (!selectedListeners.contains(pagerSelectListener)) {
            selectedListeners.add(pagerSelectListener);
        }
        mediator.adapter.observable.registerObserver(new AdapterObserver(0, mediator));
        mediator.populateTabs();
        // Aligns the tab strip with the pager's current item, which the fromW check may have set
        // to 1.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0, true,
                true, true);

        // Added after the pager listener, so it sits later in selectedListeners.
        TabSelectListener unitSelectListener = new TabSelectListener(this, 1);
        ArrayList unitListeners = tabLayout.selectedListeners;
        if (!unitListeners.contains(unitSelectListener)) {
            unitListeners.add(unitSelectListener);
        }

    }
}
