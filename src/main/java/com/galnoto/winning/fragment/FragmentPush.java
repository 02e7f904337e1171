/*
 * onCreateView inflates the form, looks up its views and calls initEvent, which sends the submit
 * button and the two picker rows to onClick. The pickers write their choice into text_place and
 * text_lose_time. doPushGoods reads those and the other fields, sends them as text parts through
 * ApiEngine, and on success posts EventRefreshPush so listing screens reload.
 */
package com.galnoto.winning.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.event.EventRefreshPush;
import com.galnoto.winning.global.Global;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for reporting a missing person: city, time and text fields, with a submit button that
 * validates input and publishes the form.
 */
public class FragmentPush extends Fragment implements View.OnClickListener {


    private Button btn_ok;
    private EditText text_name,text_age,text_address,text_reason,text_remark,text_des;
    private RadioButton rb_boy,rb_girl;
    private TextView text_place,text_lose_time;
    private RelativeLayout rel_place,rel_lose_time;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_push,null);
        btn_ok = view.findViewById(R.id.btn_ok);
        text_name = view.findViewById(R.id.text_name);
        text_age = view.findViewById(R.id.text_age);
        rb_boy = view.findViewById(R.id.rb_boy);
        rb_girl = view.findViewById(R.id.rb_girl);
        text_place = view.findViewById(R.id.text_place);
        text_address = view.findViewById(R.id.text_address);
        text_reason = view.findViewById(R.id.text_reason);
        text_remark = view.findViewById(R.id.text_remark);
        text_des = view.findViewById(R.id.text_des);
        rel_place = view.findViewById(R.id.rel_place);
        rel_lose_time = view.findViewById(R.id.rel_lose_time);
        text_lose_time = view.findViewById(R.id.text_lose_time);
        // Must follow the lookups, as it dereferences btn_ok and both picker rows.
        initEvent();
        return view;
    }

    public void initEvent() {
        btn_ok.setOnClickListener(this);
        rel_place.setOnClickListener(this);
        rel_lose_time.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // All three registered views share this listener; the view id picks the action.
        switch (v.getId()){
            case R.id.btn_ok:
                doPushGoods();
                break;
            case R.id.rel_place:
                // 选择城市
                JDCityPicker cityPicker = new JDCityPicker();
                cityPicker.init(getActivity());
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Joins the three names with no separator; this text is what doPushGoods
                        // checks and sends as the place.
                        text_place.setText(province.getName()+city.getName()+district.getName());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                cityPicker.showCityPicker();
                break;
            case R.id.rel_lose_time:
                // 选择失踪时间
                showPickerView();
                break;
        }
    }

    /**
     * Checks the city and the reason, stopping at the first empty one with a toast, then publishes
     * the form.
     */
    public void doPushGoods() {
        // text_place is empty until a city is chosen, so submission is blocked without one.
        if (TextUtils.isEmpty(text_place.getText().toString())){
            Toast.makeText(getActivity(),"请选择失踪城市",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(text_reason.getText().toString())){
            Toast.makeText(getActivity(),"请填写失踪原因",Toast.LENGTH_SHORT).show();
            return;
        }
        // Each field goes in the part whose name fits it; the rest travel by their own names.
        RequestBody empty = part("");
        Map<String, RequestBody> info = new HashMap<>();
        info.put("age", part(text_age.getText().toString()));
        // Boy checked gives 男, otherwise girl checked gives 女, and with neither checked the part
        // is empty.
        info.put("sex", part(rb_boy.isChecked() ? "男" : rb_girl.isChecked() ? "女" : ""));
        info.put("detail", part(text_address.getText().toString()));
        info.put("reason", part(text_reason.getText().toString()));
        info.put("remark", part(text_remark.getText().toString()));
        info.put("des", part(text_des.getText().toString()));
        info.put("loseTime", part(text_lose_time.getText().toString()));
        // Needs Global.getUser() to return a user; its id becomes text by concatenation. The
        // positional order is user id, name, four empty parts, place, three empty parts, then the
        // map. Only onNext is overridden here; any error handling lies in HttpSubscriber.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doPushGoods(
                part(Global.getUser().getId() + ""), part(text_name.getText().toString()), empty, empty, empty, empty,
                part(text_place.getText().toString()), empty, empty, empty, info)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // Shown only when the call delivers a result.
                Toast.makeText(getActivity(), "发布成功，等待审核", Toast.LENGTH_SHORT).show();
                // FragmentPushChild subscribes to this event and reloads its records.
                EventBus.getDefault().post(new EventRefreshPush());
            }
        });
    }

    /**
     * Every field, including the user id, travels as a text/plain body built here.
     */
    private RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void showPickerView(){
        new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps only the date: a four-digit year, a two-digit month and a two-digit day
                // joined by hyphens; any time of day in the picked Date is dropped.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                dateFormat.setLenient(false);
                String time = dateFormat.format(date);
                text_lose_time.setText(time);
            }
        }).build().show();
    }

}
