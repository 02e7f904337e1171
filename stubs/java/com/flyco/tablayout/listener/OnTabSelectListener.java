package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout's OnTabSelectListener (not served here): tab tap callbacks. */
public interface OnTabSelectListener {

    /** A tab that was not current has been tapped and is now current. */
    void onTabSelect(int position);

    /** The current tab has been tapped again. */
    void onTabReselect(int position);
}
