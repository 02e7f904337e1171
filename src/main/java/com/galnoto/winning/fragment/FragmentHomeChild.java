/*
 * Shows a growing list of matches for one competition, chosen by the type argument. initData sets
 * the start date to today and makes the first request. Each response is parsed with Gson and
 * appended to the adapter on the UI thread, and it moves the start date forward to the next date
 * the server reports, so every load-more request continues where the last one ended. The server's
 * finish flag decides whether the footer keeps offering more. Tapping a row opens a match detail
 * page built from the match id.
 */
package com.galnoto.winning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.ActivityMatchInfo;
import com.galnoto.winning.R;
import com.galnoto.winning.bean.MatchData;
import com.galnoto.winning.bean.Matches;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FragmentHomeChild extends BaseFragment {

    private int type = 1;

    public static FragmentHomeChild getInstance(int type){

        FragmentHomeChild fragmentHomeChild = new FragmentHomeChild();
        // Kept in the arguments, so a page that the fragment manager re-creates keeps its league.
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragmentHomeChild.setArguments(args);
        return fragmentHomeChild;
    }


    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * preDate holds the start parameter for the next request: today at first, then the next date
     * from each response.
     */
    private String preDate,nextDate;
    /**
     * True while the server reports more to load; false switches the footer to the no-more-data
     * state.
     */
    private boolean finishFlag = true;

    private QuickAdapter<Matches> mAdapter;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initView() {

        mAdapter = new QuickAdapter<Matches>(getActivity(),R.layout.item_home_tuijian_suppler) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Matches item) {
                helper.setText(R.id.text_a_name,item.getTeam_A_name());
                helper.setText(R.id.text_b_name,item.getTeam_B_name());
                helper.setText(R.id.text_date,item.getDate_utc());
                helper.setText(R.id.text_time,item.getTime_utc());
                Picasso.with(getActivity()).load(item.getTeam_A_logo()).into((ImageView)helper.getView(R.id.imageView_a));
                Picasso.with(getActivity()).load(item.getTeam_B_logo()).into((ImageView)helper.getView(R.id.imageView_b));

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ActivityMatchInfo.class);
                        intent.putExtra("url","https://m.dongqiudi.com/matchDetail/"+item.getMatch_id()+"/analysis");
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
        // Only load-more is wired here. Pulling up requests the next page with the current
        // preDate, and the response ends the loading state.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        initDate();
        getData();
    }

    public void initDate() {
        //获取当前系统时间
        long currentTimeMillis = System.currentTimeMillis();
        Date d1 = new Date(currentTimeMillis);
        //指定一个日期格式
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        //日期格式化
        preDate = sdf1.format(d1);

    }

    public String getUrl(){

        // Types 1 to 6 each pick one feed and all pass preDate as the start; any other type gives
        // an empty string.
        if (type ==1){
            //亚冠
            return "https://api.dongqiudi.com/data/tab/league/new/226?start="+preDate+"&version=550&init=1&from=msite_com";
        }else if (type ==2){
            //西甲
            return "https://api.dongqiudi.com/data/tab/league/new/3?start="+preDate+"&version=550&init=1&from=msite_com";
        }else  if (type ==3){
            //德甲
            return "https://api.dongqiudi.com/data/tab/league/new/9?start="+preDate+"&version=550&init=1&from=msite_com";
        }else  if (type ==4){
            //意甲
            return "https://api.dongqiudi.com/data/tab/league/new/5?start="+preDate+"&version=550&init=1&from=msite_com";
        }else  if (type ==5){
            //中超
            return "https://api.dongqiudi.com/data/tab/league/new/43?start="+preDate+"&version=550&init=1&from=msite_com";
        }else if (type ==6){
            //欧冠
            return "https://api.dongqiudi.com/data/tab/league/new/6?start="+preDate+"&version=550&init=1&from=msite_com";
        }else {
            return "";
        }


    }

    public void getData(){
        OkHttpClient client = new OkHttpClient();
        // The request is a POST with an empty form body, and every parameter travels in the URL's
        // query string.
        FormBody body = new FormBody.Builder()
                .build();
        final Request request = new Request.Builder()
                .url(getUrl())
                .post(body)
                .build();
        Call call = client.newCall(request);
        // enqueue runs the call on OkHttp's own threads, so these callbacks run off the UI thread.
        // A failed call does nothing.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {

                try {
                    String result = response.body().string();
                    final MatchData bean = new Gson().fromJson(result,MatchData.class);
                    // A response without a list changes nothing, including preDate, so the next
                    // load-more repeats the same request. Parse errors, a null body, a missing
                    // activity and other exceptions all land in the catch and are only logged.
                    if(bean.getList()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addAll(bean.getList());
                                mAdapter.notifyDataSetChanged();
                                // preDate is advanced here, on the UI thread where getUrl is later
                                // called, so the next load-more starts from the server's next date
                                // instead of today.
                                preDate = bean.getNextDate();
                                finishFlag = bean.getFinishFlag();
                                // A finishFlag of false means the server has nothing further, and
                                // the footer then stops offering load-more.
                                if (!finishFlag){
                                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                                }else {
                                    smartRefreshLayout.finishLoadmore();
                                }

                            }
                        });
                    }
                }catch (Exception e){
                    Log.d("网络请求错误", "onResponse: "+e.getMessage());
                }
            }
        });


    }
}
