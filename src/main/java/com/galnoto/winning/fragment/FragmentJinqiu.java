/*
 * Lists a team goals ranking scraped from an HTML page. getInstance puts the selector in the
 * arguments, and initData restores it and starts getData. getData fetches the page chosen by
 * getUrl on a new thread, parses it with parseHtml and hands the list to mAdapter on the UI
 * thread. Only five columns are kept per row, and the table's header row becomes the first item.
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

public class FragmentJinqiu extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;


    /**
     * Holds the header item followed by one item per team. It is filled only from the UI-thread
     * Runnable in getData.
     */
    private QuickAdapter<TeamScore> mAdapter;

    private String item_type = "1";
            ;

    /**
     * Read by getUrl. It holds 1 until initData replaces it with the argument.
     */
    private int type = 1;

    public static FragmentJinqiu getInstance(int type) {
        FragmentJinqiu fragment = new FragmentJinqiu();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        // Binds five fields only, because parseHtml leaves the other TeamScore fields unset for
        // this table.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_team_shemen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming, item.getNum());
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_changci, item.getChangci());
                helper.setText(R.id.text_sheng, item.getSheng());
                helper.setText(R.id.text_fu, item.getFu());
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Copies back the selector that getInstance saved, so it survives re-creation from the
        // arguments.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        getData();
    }


    /**
     * Types 1 to 5 each pick one goals-ranking page. Any other value returns the empty string.
     */
    public String getUrl() {
        String url = "";
        if (type == 1) {
            url = "http://goal.sports.163.com/17/stat/teamrank/2019/goals_3.html";
        } else if (type == 2) {
            url = "http://goal.sports.163.com/8/stat/teamrank/2019/goals_3.html";
        } else if (type == 3) {
            url = "http://goal.sports.163.com/23/stat/teamrank/2019/goals_3.html";
        } else if (type == 4) {
            url = "http://goal.sports.163.com/35/stat/teamrank/2019/goals_3.html";
        } else if (type == 5) {
            url = "http://goal.sports.163.com/34/stat/teamrank/2019/goals_3.html";
        }
        return url;
    }

    public void getData() {
        // One new thread per call. The adapter is never cleared here, so repeated calls stack
        // copies of the rows.
        new Thread() {
            @Override
            public void run() {
                try {

                    // The network request and HTML parsing block, so they stay on this worker
                    // thread.
                    Document doc = Jsoup.connect(getUrl()).get();
                    final List<TeamScore> list = parseHtml(doc);

                    final Activity activity = getActivity();
                    if (list != null && activity != null) {
                        // After a detach there is no activity, and the rows are dropped.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addAll(list);

                                mAdapter.notifyDataSetChanged();

                            }
                        });
                    }
                } catch (IOException e) {
                    // Only IOException is caught, and it is just logged. The list stays as it was.
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * This selector matches every tr under the table, not only direct children of tbody. Row 0
     * comes from th cells, middle rows from td cells, and the last row is dropped. Columns 0 to 4
     * go to num, name, changci, sheng and fu, so fu takes column 4 here. For example, a 12-row
     * table gives 11 items.
     */
    private List<TeamScore> parseHtml(Document document) {

        Elements info = document.select("table[class=daTb01] tr");
        List<TeamScore> list = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            TeamScore teamRank = new TeamScore();
            if (i == 0) {
                Elements elements = info.get(i).select("th");
                teamRank.setNum(elements.get(0).text());
                teamRank.setName(elements.get(1).text());
                teamRank.setChangci(elements.get(2).text());
                teamRank.setSheng(elements.get(3).text());
                teamRank.setFu(elements.get(4).text());

            } else if (i == info.size() - 1) {
                continue;
            } else {
                Elements elements = info.get(i).select("td");
                teamRank.setNum(elements.get(0).text());
                teamRank.setName(elements.get(1).text());
                teamRank.setChangci(elements.get(2).text());
                teamRank.setSheng(elements.get(3).text());
                teamRank.setFu(elements.get(4).text());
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
