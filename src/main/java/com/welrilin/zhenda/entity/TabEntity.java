/*
 * Adapts a title and two icon ids to the CustomTabEntity interface of the FlycoTabLayout library,
 * which reads them through the three overridden getters. The fields have no setters, so a tab is
 * fixed once it is built.
 */
package com.welrilin.zhenda.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the tab layouts: its title and, for icon tabs, the selected and unselected icons
 * (0 when the tab has none).
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * For text-only tabs. The icon fields keep their int default.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
