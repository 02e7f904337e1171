/*
 * Scrapes a player ranking table from a web page into a five-column list. getInstance saves a type
 * code in the arguments. initData reads it and triggers getData, which downloads the page chosen
 * by getUrl on a worker thread. parseHtml turns the rows into TeamScore items, and a UI-thread
 * runnable appends them to the adapter set up in initView, so each load adds to the rows already
 * shown.
 */
package com.galnoto.winning.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.bean.TeamScore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FragmentPlayerZhugong extends BaseFragment {

    /**
     * Supplied by ButterKnife from R.id.listView; initView needs it bound.
     */
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created in initView; the runnable from getData adds to it on the UI thread.
     */
    private QuickAdapter<TeamScore> mAdapter;

    /**
     * Set from the activity's "rank" intent extra, null if that extra is absent.
     */
    private String item_type = "1";
    /**
     * getUrl chooses the page from this; initData sets it from the arguments.
     */
    private int type = 1;

    /**
     * Puts the code under "type", which initData reads.
     */
    public static FragmentPlayerZhugong getInstance(int type) {
        FragmentPlayerZhugong f = new FragmentPlayerZhugong();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView() {
        // Shares the six-column row layout but fills only five views, leaving text_fu as inflated.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_player_shemen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming,item.getNum());
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_changci,item.getChangci());
                helper.setText(R.id.text_sheng,item.getSheng());
                helper.setText(R.id.text_ping,item.getPing());
            }
        };
        listView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // 0 if no argument was stored, a value getUrl maps to the empty string.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        getData();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    /**
     * Codes 1 to 5 give pages that differ only by a numeric path segment; other codes give an
     * empty string.
     */
    public String getUrl() {
        String url = "";
        if (type==1){
            url = "http://goal.sports.163.com/17/stat/playerrank/2019/goalAssist_3.html";
        }else if(type==2){
            url = "http://goal.sports.163.com/8/stat/playerrank/2019/goalAssist_3.html";
        }else if(type==3){
            url = "http://goal.sports.163.com/23/stat/playerrank/2019/goalAssist_3.html";
        }else if(type==4){
            url = "http://goal.sports.163.com/35/stat/playerrank/2019/goalAssist_3.html";
        }else if(type==5){
            url = "http://goal.sports.163.com/34/stat/playerrank/2019/goalAssist_3.html";
        }

        return url;
    }


    public void getData(){
        // A separate thread keeps the blocking download off the main thread, and it is not
        // cancelled with the fragment.
        new Thread(){
            @Override
            public void run() {
                try {
                    // On IOException the stack trace is printed and no rows are added.
                    Document document = Jsoup.connect(getUrl()).get();
                    final List data = parseHtml(document);
                    final Activity activity = getActivity();
                    if (data != null && activity != null) {
                        // The fragment may have left its activity by the time the page has loaded.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Adds to the rows already there, so a repeated load lists the
                                // table twice.
                                mAdapter.addAll(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Keeps row 0 as a header item read from th cells and every later row but the last from td
     * cells, taking cells 0 to 3 and 5. With 10 rows, items come from rows 0 to 8, so 9 are
     * returned.
     */
    private List<TeamScore> parseHtml(Document document){
        // All tr elements of tables whose class is exactly daTb01; an empty match returns an empty
        // list.
        Elements elements = document.select("table[class=daTb01] tr");
        List<TeamScore> list = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            TeamScore item = new TeamScore();
            if (i==0){
                item.setNum(elements.get(i).select("th").get(0).text());
                item.setName(elements.get(i).select("th").get(1).text());
                item.setChangci(elements.get(i).select("th").get(2).text());
                item.setSheng(elements.get(i).select("th").get(3).text());
                // Cell 4 is not read; a row with fewer than six cells throws
                // IndexOutOfBoundsException, which the IOException catch does not handle.
                item.setPing(elements.get(i).select("th").get(5).text());
            }else {
                // The last row is not parsed and not added.
                if (i!=elements.size()-1){
                    item.setNum(elements.get(i).select("td").get(0).text());
                    item.setName(elements.get(i).select("td").get(1).text());
                    item.setChangci(elements.get(i).select("td").get(2).text());
                    item.setSheng(elements.get(i).select("td").get(3).text());
                    item.setPing(elements.get(i).select("td").get(5).text());
                } else {
                    continue;
                }
            }
            // Header and non-last data rows only; the last row leaves through continue.
            list.add(item);
        }

        return list;
    }
}
