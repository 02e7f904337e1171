package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for CityPicker's JDCityPicker (not served here): an AlertDialog whose one list shows
 * the provinces of assets/city.json, then the chosen province's cities, then that city's
 * districts; choosing a district reports all three and dismisses.
 */
public class JDCityPicker {

    private Context context;
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces;
    private ProvinceBean province;
    private CityBean city;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog at the province level. */
    public void showCityPicker() {
        provinces = load();
        province = null;
        city = null;
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1, new ArrayList<String>());
        for (ProvinceBean p : provinces) adapter.add(p.getName());
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择省份")
                .setAdapter(adapter, null)
                .setNegativeButton("取消", null)
                .setOnCancelListener(d -> cancelled())
                .create();
        dialog.show();
        dialog.getListView().setOnItemClickListener(
                (parent, view, pos, id) -> pick(dialog, adapter, pos));
        // Cancel reports at once rather than through the dialog's posted button message.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            cancelled();
        });
    }

    /** Moves down one level, or finishes at the district level. */
    private void pick(AlertDialog dialog, ArrayAdapter<String> adapter, int pos) {
        if (pos < 0 || pos >= adapter.getCount()) return;
        // The library's JD-style popup shows province, city and district tabs that let the user
        // step back a level; this stub's single list only moves forward, so the only way back is
        // to cancel and reopen the picker.
        if (province == null) {
            province = provinces.get(pos);
            adapter.clear();
            dialog.setTitle("选择城市");
            for (CityBean c : province.getCityList()) adapter.add(c.getName());
        } else if (city == null) {
            city = province.getCityList().get(pos);
            adapter.clear();
            dialog.setTitle("选择区县");
            for (DistrictBean d : city.getDistrictList()) adapter.add(d.getName());
        } else {
            DistrictBean district = city.getDistrictList().get(pos);
            dialog.dismiss();
            if (listener != null) listener.onSelected(province, city, district);
        }
    }

    private void cancelled() {
        if (listener != null) listener.onCancel();
    }

    private List<ProvinceBean> load() {
        try (Reader in = new InputStreamReader(context.getAssets().open("city.json"),
                StandardCharsets.UTF_8)) {
            return Arrays.asList(new Gson().fromJson(in, ProvinceBean[].class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/city.json", e);
        }
    }
}
