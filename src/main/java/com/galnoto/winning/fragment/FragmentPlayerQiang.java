/*
 * Shows a ranking table scraped from a web stat page in a list. getInstance stores a type code in
 * the arguments, and initData reads it and calls getData. getData fetches the page picked by
 * getUrl on a background thread and turns its table rows into TeamScore items with parseHtml. It
 * then hands the items to the adapter on the UI thread, so mAdapter must already have been built
 * by initView. Each call appends to the rows already shown.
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

public class FragmentPlayerQiang extends BaseFragment {

    /**
     * Injected by ButterKnife from R.id.listView; initView dereferences it, so binding has to be
     * done before initView runs.
     */
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Built in initView and changed only inside the runnable that getData posts to the UI thread.
     */
    private QuickAdapter<TeamScore> mAdapter;

    /**
     * Replaced in initData by the activity's "rank" intent extra, which is null when that extra is
     * missing.
     */
    private String item_type = "1";
    /**
     * Chooses the page in getUrl; the initial 1 is overwritten from the arguments in initData.
     */
    private int type = 1;

    /**
     * Stores the code under "type", the key initData reads back; a fragment made with the bare
     * constructor has no arguments bundle.
     */
    public static FragmentPlayerQiang getInstance(int type) {
        FragmentPlayerQiang f = new FragmentPlayerQiang();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView() {
        // The header row from parseHtml also passes through convert, so the column titles show as
        // the first list entry.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_player_fangui) {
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
        // getInt returns 0 when the key is absent, and 0 matches no branch in getUrl.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        // The list stays empty until the background thread posts its rows.
        getData();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    /**
     * Maps codes 1 to 5 to pages that differ only in one numeric path segment; any other code
     * returns the empty string.
     */
    public String getUrl() {
        String url = "";
        if (type==1){
            url = "http://goal.sports.163.com/17/stat/playerrank/2019/totalTackle_3.html";
        }else if(type==2){
            url = "http://goal.sports.163.com/8/stat/playerrank/2019/totalTackle_3.html";
        }else if(type==3){
            url = "http://goal.sports.163.com/23/stat/playerrank/2019/totalTackle_3.html";
        }else if(type==4){
            url = "http://goal.sports.163.com/35/stat/playerrank/2019/totalTackle_3.html";
        }else if(type==5){
            url = "http://goal.sports.163.com/34/stat/playerrank/2019/totalTackle_3.html";
        }

        return url;
    }


    public void getData(){
        // The fetch cannot run on the main thread, so a plain thread does it, outside the
        // fragment's lifecycle.
        new Thread(){
            @Override
            public void run() {
                try {
                    // Blocking GET and parse; a failed request throws IOException, which is only
                    // printed below, leaving the list as it was.
                    Document document = Jsoup.connect(getUrl()).get();
                    final List data = parseHtml(document);
                    final Activity activity = getActivity();
                    if (data != null && activity != null) {
                        // A slow response can arrive after the fragment is detached, with no
                        // activity to post to; the rows are dropped then.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Adds after existing rows instead of replacing them, so a second
                                // getData shows a second copy of the table.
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
     * Turns every row but the last of the daTb01 table into a TeamScore. Row 0 is the header and
     * is read from th cells; data rows use td cells.
     */
    private List<TeamScore> parseHtml(Document document){
        // Matches every tr inside tables whose class attribute equals daTb01; with no such table
        // the loop runs zero times and an empty list is returned.
        Elements elements = document.select("table[class=daTb01] tr");
        List<TeamScore> list = new ArrayList<>();
        // With 12 rows, row 0 gives the header item, rows 1 to 10 give data items and row 11 is
        // skipped, so 11 items are returned.
        for (int i = 0; i < elements.size(); i++) {
            TeamScore item = new TeamScore();
            if (i==0){
                item.setNum(elements.get(i).select("th").get(0).text());
                item.setName(elements.get(i).select("th").get(1).text());
                item.setChangci(elements.get(i).select("th").get(2).text());
                item.setSheng(elements.get(i).select("th").get(3).text());
                // Cells 4 and 5 are not read; a row with fewer than seven cells throws
                // IndexOutOfBoundsException, which the IOException handler does not catch.
                item.setPing(elements.get(i).select("th").get(6).text());
            }else {
                // The last row is not parsed and not added.
                if (i!=elements.size()-1){
                    item.setNum(elements.get(i).select("td").get(0).text());
                    item.setName(elements.get(i).select("td").get(1).text());
                    item.setChangci(elements.get(i).select("td").get(2).text());
                    item.setSheng(elements.get(i).select("td").get(3).text());
                    item.setPing(elements.get(i).select("td").get(6).text());
                } else {
                    continue;
                }
            }
            // Reached for the header and for each data row but the last.
            list.add(item);
        }

        return list;
    }
}
