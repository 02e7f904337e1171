/*
 * Shows a league standings table in a ListView by downloading an HTML page on a background thread
 * and scraping its rows into TeamScore items. getInstance stores the league selector in the
 * fragment arguments, and initData reads it back into type before it calls getData. getData takes
 * the page address from getUrl, turns the table into a list with parseHtml, and posts that list to
 * mAdapter on the UI thread. The posted Runnable writes straight into mAdapter, so initView must
 * have created the adapter before a fetch finishes. The table's header row is kept as the first
 * item, so the list shows its own column titles.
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

public class FragmentJifen extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;


    /**
     * Changed only on the UI thread. After a load it holds the header item first, then one item
     * per team row.
     */
    private QuickAdapter<TeamScore> mAdapter;

    private String item_type = "1";

    /**
     * Selects the page in getUrl. It stays 1 until initData copies over the value stored by
     * getInstance.
     */
    private int type = 1;

    /**
     * type picks the league URL in getUrl. Values outside 1-5 produce an empty URL.
     */
    public static FragmentJifen getInstance(int type) {
        FragmentJifen fragment = new FragmentJifen();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        // Binds seven text fields per row. The header item goes through the same binding, so its
        // column titles land in the same cells as the numbers below them.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_team_jifen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming, item.getNum());
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_changci, item.getChangci());
                helper.setText(R.id.text_sheng, item.getSheng());
                helper.setText(R.id.text_fu, item.getFu());
                helper.setText(R.id.text_ping, item.getPing());
                helper.setText(R.id.text_jifen, item.getJifen());
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Restores the value that getInstance put in the Bundle, so the selector comes back when
        // the fragment is re-created from its arguments.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        // The rows appear later, when the background thread posts them. The list stays empty until
        // then.
        getData();
    }


    /**
     * The five branches differ only in the league number in the path. Adding a league means adding
     * another branch here.
     */
    public String getUrl() {

        String url = "";
        if (type == 1) {
            url = "http://goal.sports.163.com/17/stat/standings/2019_3.html";
        } else if (type == 2) {
            url = "http://goal.sports.163.com/8/stat/standings/2019_3.html";
        } else if (type == 3) {
            url = "http://goal.sports.163.com/23/stat/standings/2019_3.html";
        } else if (type == 4) {
            url = "http://goal.sports.163.com/35/stat/standings/2019_3.html";
        } else if (type == 5) {
            url = "http://goal.sports.163.com/34/stat/standings/2019_3.html";
        }
        return url;
    }

    public void getData() {
        // Each call starts a new thread. Nothing here clears the adapter first, so a second call
        // appends another full copy of the table.
        new Thread() {
            @Override
            public void run() {
                try {

                    // Blocking HTTP GET plus HTML parse, which is why it runs off the main thread.
                    Document doc = Jsoup.connect(getUrl()).get();
                    final List<TeamScore> list = parseHtml(doc);

                    final Activity activity = getActivity();
                    if (list != null && activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            // Posts back to the UI thread because the adapter and ListView may
                            // only be touched there; a fragment detached while the page loaded
                            // has no activity, and the rows are dropped.
                            @Override
                            public void run() {
                                mAdapter.addAll(list);

                                mAdapter.notifyDataSetChanged();

                            }
                        });
                    }
                } catch (IOException e) {
                    // Network failures are only logged. The list keeps whatever it had and no
                    // message is shown.
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Selects only rows that are direct children of the tbody of the table with class daTb01. Row
     * 0 is read from its th cells, every middle row from its td cells, and the last row is
     * skipped. Columns 0 to 5 fill num, name, changci, sheng, ping and fu, and column 10 fills
     * jifen. For example, 22 rows give 21 items: the header plus 20 teams.
     */
    private List<TeamScore> parseHtml(Document document) {

        Elements info = document.select("table[class=daTb01] > tbody > tr");
        List<TeamScore> list = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            TeamScore teamRank = new TeamScore();
            if (i == 0) {
                Elements elements = info.get(i).select("th");
                teamRank.setNum(elements.get(0).text());
                teamRank.setName(elements.get(1).text());
                teamRank.setChangci(elements.get(2).text());
                teamRank.setSheng(elements.get(3).text());
                teamRank.setPing(elements.get(4).text());
                teamRank.setFu(elements.get(5).text());
                teamRank.setJifen(elements.get(10).text());
            } else if (i == info.size() - 1) {
                continue;
            } else {
                Elements elements = info.get(i).select("td");
                teamRank.setNum(elements.get(0).text());
                teamRank.setName(elements.get(1).text());
                teamRank.setChangci(elements.get(2).text());
                teamRank.setSheng(elements.get(3).text());
                teamRank.setPing(elements.get(4).text());
                teamRank.setFu(elements.get(5).text());
                teamRank.setJifen(elements.get(10).text());
            }
            list.add(teamRank);
        }
        return list;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }
}
