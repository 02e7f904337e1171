package com.lljjcoder.bean;

/** Stand-in for CityPicker's DistrictBean (not served here): one district. */
public class DistrictBean {

    private String name;

    public String getName() {
        return name;
    }
}
