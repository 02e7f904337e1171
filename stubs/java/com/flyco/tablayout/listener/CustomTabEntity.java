package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout's CustomTabEntity (not served here): the data behind one tab. */
public interface CustomTabEntity {

    /** Text shown on the tab. */
    String getTabTitle();
}
