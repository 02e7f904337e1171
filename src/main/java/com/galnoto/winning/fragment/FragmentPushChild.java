/*
 * Lists the signed-in user's published records for one type code and shows an empty view when
 * there are none. getInstance stores the code. initView builds the adapter and registers on
 * EventBus, and onDestroy unregisters. initData loads the records through ApiEngine and replaces
 * the adapter contents. An EventRefreshPush, as posted by FragmentPush after a successful submit,
 * runs initData again on the main thread.
 */
package com.galnoto.winning.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Goods;
import com.galnoto.winning.event.EventRefreshPush;
import com.galnoto.winning.global.Global;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPushChild extends BaseFragment {

    private int type;
    /**
     * ButterKnife binds this and empty_view; onNext switches which of the two is visible.
     */
    @BindView(R.id.listView)
    ListView listView;
    private SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    private QuickAdapter<Goods> mAdapter;

    public static FragmentPushChild getInstance(int type) {

        FragmentPushChild f = new FragmentPushChild();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);

        return f;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_love_child;
    }

    @Override
    protected void initView() {

        // convert sets nothing, so each Goods row shows the item_data layout as inflated.
        mAdapter = new QuickAdapter<Goods>(getActivity(),R.layout.item_data) {
            @Override
            protected void convert(BaseAdapterHelper helper, Goods item) {

            }
        };

        listView.setAdapter(mAdapter);
        // Paired with the unregister in onDestroy, so refresh events reach this fragment only
        // while it lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the default bus would keep the fragment referenced and keep calling
        // refreshData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new record was published: reload this state's records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshPush event) {
        // Repeats the full load, so the list reflects the server's state after the new record.
        initData();
    }

    @Override
    protected void initData() {
        // Read again on every refresh; getInt gives 0 if no argument was stored.
        type = getArguments().getInt("type");
        // Requires Global.getUser() to return a user, whose id limits the query.
        ApiEngine.getInstance().getApiObservable(
                ApiEngine.getInstance().getApiService()
                        .getMyGoods(Global.getUser().getId(),type)

        ).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(List<Goods> goodses) {
                // A null list leaves the rows and visibility as they were; an empty list clears
                // the rows and shows empty_view.
                if (goodses!=null){
                    // Clearing first makes a refresh replace the rows instead of adding to them.
                    mAdapter.clear();
                    mAdapter.addAll(goodses);
                    mAdapter.notifyDataSetChanged();

                    // Checked after the refill, so with 0 records the empty view shows and the
                    // list hides, and with 1 or more the reverse.
                    if (mAdapter.getCount()==0){
                        empty_view.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else {
                        empty_view.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }
}
