/*
 * Holds a material TabLayoutMediator for the app's TabLayout and a ViewPager2; tabs are labelled
 * by the given strategy once attach() runs.
 */
package com.quavira.android.widget;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 把 TabLayout 和 ViewPager2 联动起来。material 的 TabLayoutMediator 是 final 类，这里包装它
 */
public class TabLayoutMediator {

    private final com.google.android.material.tabs.TabLayoutMediator mediator;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager,
                             com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy strategy) {
        mediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public void attach() {
        // Call once, after the pager has its adapter; the material mediator throws otherwise.
        mediator.attach();
    }
}
