package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/** Stand-in for CityPicker's OnCityItemClickListener (not served here): the picker's result. */
public interface OnCityItemClickListener {

    /** A district was chosen; the dialog has been dismissed. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    /** The picker was closed without a choice. */
    void onCancel();
}
