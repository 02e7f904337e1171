/*
 * Shows a team ranking table scraped from a web page. The type stored in the fragment's arguments
 * chooses the page, which is fetched and parsed on a background thread, and the resulting rows are
 * appended to a list adapter on the UI thread. initView must run before initData, because the
 * fetch callback writes into the adapter that initView creates. Each list row shows four cells of
 * one table row.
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

public class FragmentFangui extends BaseFragment {

    private String item_type = "1";


    /**
     * Defaults to 1 until initData copies the argument value, and getUrl reads it to choose the
     * page.
     */
    private int type = 1;

    public static FragmentFangui getInstance(int type){

        FragmentFangui fragment = new FragmentFangui();
        // Kept in the arguments, so a page that the fragment manager re-creates keeps it; getUrl
        // reads it to choose the page, and values outside 1..5 give an empty URL.
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.listView)
    ListView listView;

    private QuickAdapter<TeamScore> mAdapter;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initView() {

        // Binds the TeamScore fields num, name, changci and sheng to the four text views of the
        // item layout.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(),R.layout.item_team_fangui) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming,item.getNum());
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_changci,item.getChangci());
                helper.setText(R.id.text_sheng,item.getSheng());
            }
        };
        listView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // Expects the fragment to have been created through getInstance, since without arguments
        // getArguments returns null here.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    public String getUrl(){


        if (type ==1){
            return "http://goal.sports.163.com/17/stat/teamrank/2019/fouls_3.html";
        }else if (type ==2){
            return "http://goal.sports.163.com/8/stat/teamrank/2019/fouls_3.html";
        }else  if (type ==3){
            return "http://goal.sports.163.com/23/stat/teamrank/2019/fouls_3.html";
        }else  if (type ==4){
            return "http://goal.sports.163.com/35/stat/teamrank/2019/fouls_3.html";
        }else  if (type ==5){
            return "http://goal.sports.163.com/34/stat/teamrank/2019/fouls_3.html";
        }else {
            return "";
        }


    }

    public void getData(){

        // The Jsoup fetch blocks, so it runs on its own thread rather than the UI thread. An
        // IOException is printed and leaves the list as it was. Rows are appended, not replaced,
        // so each call adds another copy of the table.
        new Thread(){
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.connect(getUrl()).get();
                    final List<TeamScore> data = parseHtml(doc);
                    final Activity activity = getActivity();
                    if (data != null && activity != null) {
                        // Adapter changes must happen on the UI thread; a fragment detached
                        // before the fetch ends has no activity, and the rows are dropped.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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

    private List<TeamScore> parseHtml(Document doc){

        // Selects every tr inside tables whose class attribute is exactly daTb01; the double space
        // acts as a descendant combinator, the same as a single space.
        Elements elements = doc.select("table[class=daTb01]  tr");
        List<TeamScore> data = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            TeamScore teamScore = new TeamScore();
            // The first row holds th header cells and becomes the first list item, so the header
            // shows as a row of the list. The last row is skipped, and middle rows read td cells.
            // For a table of 22 rows this yields the header plus 20 rows, which is 21 items. Every
            // row used needs at least nine cells, since cell 8 is read.
            if (i ==0){
                teamScore.setNum(elements.get(i).select("th").get(0).text());
                teamScore.setName(elements.get(i).select("th").get(1).text());
                teamScore.setChangci(elements.get(i).select("th").get(2).text());
                teamScore.setSheng(elements.get(i).select("th").get(8).text());
            }else if (i!= elements.size()-1){
                teamScore.setNum(elements.get(i).select("td").get(0).text());
                teamScore.setName(elements.get(i).select("td").get(1).text());
                teamScore.setChangci(elements.get(i).select("td").get(2).text());
                teamScore.setSheng(elements.get(i).select("td").get(8).text());
            } else {
                continue;
            }
            data.add(teamScore);
        }
        return data;
    }
}
