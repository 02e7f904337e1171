/*
 * Shows a ranked team table in a list. getInstance stores a type number in the fragment's
 * arguments, and initData reads it back and calls getData. getData downloads the HTML page that
 * getUrl picks for that type on a background thread. parseHtml turns the page's table rows into
 * TeamScore objects, which are then appended to mAdapter on the UI thread. mAdapter is created in
 * initView, so it must exist by the time the rows arrive.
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

public class FragmentShemen extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Created in initView. addAll appends, so each completed getData call adds its rows after any
     * rows already shown.
     */
    private QuickAdapter<TeamScore> mAdapter;

    /**
     * initData overwrites this with the activity intent's "rank" extra, which is null when the
     * intent lacks that extra.
     */
    private String item_type = "1";

    /**
     * Starts at 1 and is replaced in initData from the arguments. getUrl has addresses only for
     * the values 1 to 5.
     */
    private int type=1;
    /**
     * Passing type through arguments rather than a constructor keeps it when Android recreates the
     * fragment, because arguments are restored with it.
     */
    public static FragmentShemen getInstance(int type){
    FragmentShemen shemen=new FragmentShemen();
    Bundle args = new Bundle();
    args.putInt("type", type);
    shemen.setArguments(args);
    return shemen;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initView() {

        // The header entry from parseHtml goes through this same convert, so the first list item
        // shows the column titles.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_team_shemen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming,item.getNum());
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_changci,item.getChangci());
                helper.setText(R.id.text_sheng,item.getSheng());
                helper.setText(R.id.text_fu,item.getFu());
            }
        };

        listView.setAdapter(mAdapter);

    }



    @Override
    protected void initData() {
        // Reads the key written by getInstance. It must run before getData, because getUrl chooses
        // the page from type.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");

        getData();
    }


    /**
     * Each branch differs only in the first numeric path segment. For example, type 3 picks the
     * third address, and any value outside 1 to 5 returns the empty string.
     */
    public String getUrl(){
        String url="";
        if (type==1){
            url="http://goal.sports.163.com/17/stat/teamrank/2019/totalScoringAtt_3.html";
        }else if (type==2){
            url="http://goal.sports.163.com/8/stat/teamrank/2019/totalScoringAtt_3.html";

        }else if (type==3){
            url="http://goal.sports.163.com/23/stat/teamrank/2019/totalScoringAtt_3.html";

        }else if (type==4){
            url="http://goal.sports.163.com/35/stat/teamrank/2019/totalScoringAtt_3.html";

        }else if (type==5){
            url="http://goal.sports.163.com/34/stat/teamrank/2019/totalScoringAtt_3.html";

        }
        return url;
    }
    public void  getData() {
        // The fetch runs on a separate thread because Android does not allow network access on the
        // main thread.
        new Thread(){
            @Override
            public void run() {
                try {

                    // Blocks until the page is downloaded and parsed. An IOException here skips
                    // parsing and posting, so the list keeps its current rows.
                    Document document = Jsoup.connect(getUrl()).get();
                    List<TeamScore> data = parseHtml(document);
                    final Activity activity = getActivity();
                    if (data != null && activity != null) {
                        // The activity is read when the fetch completes; a fragment that has left
                        // its activity by then drops the rows.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread because adapter contents may only be
                                // changed there while the ListView is showing them.
                                mAdapter.addAll(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (IOException e) {
                    // The failure is only logged. No rows are added and no retry is made.
                    e.printStackTrace();
                }

            }}.start();
    }

    /**
     * Row 0 holds th header cells and becomes the first list entry; every other row but the last
     * reads td cells at the same indexes 0, 1, 2, 5 and 6.
     */
    private List<TeamScore> parseHtml(Document doc) {
        // The attribute selector matches the class value exactly, so it finds only tables whose
        // class attribute is daTb01 alone.
        Elements rows = doc.select("table[class=daTb01] tr");
        List<TeamScore>  teamScoreList=new ArrayList<>();
        // For example, 22 matched rows give the header plus rows 1 to 20, so 21 entries; row 21 is
        // skipped.
        for (int i = 0; i < rows.size(); i++) {
            TeamScore teamScore=new TeamScore();

            if (i==0){//标题
               teamScore.setNum(rows.get(i).select("th").get(0).text());
                teamScore.setName(rows.get(i).select("th").get(1).text());
                teamScore.setChangci(rows.get(i).select("th").get(2).text());
                teamScore.setSheng(rows.get(i).select("th").get(5).text());
                teamScore.setFu(rows.get(i).select("th").get(6).text());
            }else if (i != rows.size()-1){
                teamScore.setNum(rows.get(i).select("td").get(0).text());
                teamScore.setName(rows.get(i).select("td").get(1).text());
                teamScore.setChangci(rows.get(i).select("td").get(2).text());
                teamScore.setSheng(rows.get(i).select("td").get(5).text());
                teamScore.setFu(rows.get(i).select("td").get(6).text());
            } else {
                continue;
            }

            teamScoreList.add(teamScore);
        }

        return teamScoreList;

    }
}
