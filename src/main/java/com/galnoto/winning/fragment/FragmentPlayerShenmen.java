/*
 * Fetches a player ranking table from a web page and shows it in a six-column list. The type code
 * put into the arguments by getInstance is read in initData, which calls getData. A background
 * thread downloads the page from getUrl and parses its rows into TeamScore items with parseHtml.
 * It posts them to the UI thread, where they are appended to the adapter made in initView; each
 * load adds to what is already listed.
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

public class FragmentPlayerShenmen extends BaseFragment {

    /**
     * ButterKnife fills this from R.id.listView before initView can use it.
     */
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Only touched on the UI thread: created in initView, extended by the runnable from getData.
     */
    private QuickAdapter<TeamScore> mAdapter;

    /**
     * Overwritten in initData by the "rank" intent extra of the host activity, which may be null.
     */
    private String item_type = "1";
    /**
     * Selector for getUrl; the starting 1 is replaced by the argument value in initData.
     */
    private int type = 1;

    /**
     * The "type" key written here is the one initData reads.
     */
    public static FragmentPlayerShenmen getInstance(int type) {
        FragmentPlayerShenmen f = new FragmentPlayerShenmen();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView() {
        // Same row layout as the six-column screens; the parsed header row is rendered by convert
        // like any other item.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_player_shemen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming,item.getNum());
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_changci,item.getChangci());
                helper.setText(R.id.text_sheng,item.getSheng());
                helper.setText(R.id.text_ping,item.getPing());
                helper.setText(R.id.text_fu,item.getFu());
            }
        };
        listView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // A missing argument reads as 0, for which getUrl has no page.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        // The list is empty until the posted runnable runs.
        getData();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    /**
     * Each code from 1 to 5 picks a page that differs from the others only in one numeric path
     * segment; an unknown code yields an empty string.
     */
    public String getUrl() {
        String url = "";
        if (type==1){
            url = "http://goal.sports.163.com/17/stat/playerrank/2019/goals_3.html";
        }else if(type==2){
            url = "http://goal.sports.163.com/8/stat/playerrank/2019/goals_3.html";
        }else if(type==3){
            url = "http://goal.sports.163.com/23/stat/playerrank/2019/goals_3.html";
        }else if(type==4){
            url = "http://goal.sports.163.com/35/stat/playerrank/2019/goals_3.html";
        }else if(type==5){
            url = "http://goal.sports.163.com/34/stat/playerrank/2019/goals_3.html";
        }

        return url;
    }

    public void getData(){
        // Network work must stay off the main thread; this thread is not stopped when the fragment
        // is destroyed.
        new Thread(){
            @Override
            public void run() {
                try {
                    // A failed request throws IOException, which is printed below and leaves the
                    // list unchanged.
                    Document document = Jsoup.connect(getUrl()).get();
                    final List data = parseHtml(document);
                    final Activity activity = getActivity();
                    if (data != null && activity != null) {
                        // A fragment detached before the response arrives has no activity; the
                        // rows are dropped.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rows are added after the current ones, so a repeat load
                                // duplicates the listing.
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
     * Header row 0 is read from th cells and the other rows but the last from td cells, taking
     * columns 0 to 3, 5 and 6.
     */
    private List<TeamScore> parseHtml(Document document){
        // Collects every tr in tables whose class equals daTb01; without such a table the result
        // is an empty list.
        Elements elements = document.select("table[class=daTb01] tr");
        List<TeamScore> list = new ArrayList<>();
        // Given 5 rows, row 0 is the header, rows 1 to 3 are data and row 4 is dropped, leaving 4
        // items.
        for (int i = 0; i < elements.size(); i++) {
            TeamScore item = new TeamScore();
            if (i==0){
                item.setNum(elements.get(i).select("th").get(0).text());
                item.setName(elements.get(i).select("th").get(1).text());
                item.setChangci(elements.get(i).select("th").get(2).text());
                item.setSheng(elements.get(i).select("th").get(3).text());
                item.setPing(elements.get(i).select("th").get(5).text());
                // Cell 4 is skipped; fewer than seven cells in a row raises
                // IndexOutOfBoundsException, outside what the IOException catch handles.
                item.setFu(elements.get(i).select("th").get(6).text());
            }else {
                // The last table row is skipped for parsing and left out of the list.
                if (i!=elements.size()-1){
                    item.setNum(elements.get(i).select("td").get(0).text());
                    item.setName(elements.get(i).select("td").get(1).text());
                    item.setChangci(elements.get(i).select("td").get(2).text());
                    item.setSheng(elements.get(i).select("td").get(3).text());
                    item.setPing(elements.get(i).select("td").get(5).text());
                    item.setFu(elements.get(i).select("td").get(6).text());
                } else {
                    continue;
                }
            }
            // Only the final row bypasses this add, via continue.
            list.add(item);
        }

        return list;
    }
}
