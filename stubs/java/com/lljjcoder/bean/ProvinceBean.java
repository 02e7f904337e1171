package com.lljjcoder.bean;

import java.util.List;

/** Stand-in for CityPicker's ProvinceBean (not served here): a province and its cities. */
public class ProvinceBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
