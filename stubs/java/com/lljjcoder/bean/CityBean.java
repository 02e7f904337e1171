package com.lljjcoder.bean;

import java.util.List;

/** Stand-in for CityPicker's CityBean (not served here): a city and its districts. */
public class CityBean {

    private String name;
    private List<DistrictBean> districtList;

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
