package com.galnoto.winning;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of CommonTabLayout that shows only its title.
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    /**
     * The text CommonTabLayout draws for this tab, kept exactly as given.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
