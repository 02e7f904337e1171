/*
 * Shows the user's orders of one type as a paged list with pull-to-refresh and load-more from
 * SmartRefreshLayout. onCreateView finds the views, builds the row adapter, wires both refresh
 * listeners, registers with EventBus and loads the first page. initData requests the page at
 * pageIndex, replacing the list on page 1 and appending on later pages. The cancel and confirm
 * buttons call the API and then post EventRefreshOrder. Every registered FragmentOrder receives
 * that in refreshData and reloads from page 1. Refresh, load-more and the event handler all share
 * the pageIndex cursor.
 */
package com.galnoto.winning.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.OrderGoodsAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Order;
import com.galnoto.winning.event.EventRefreshOrder;
import com.galnoto.winning.global.Global;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOrder extends Fragment {


    private QuickAdapter<Order> mAdapter;

    /**
     * Sent as the filter in every getOrderList request. getInstance writes it straight into this
     * field.
     */
    private int type;

    /**
     * Starts at 1 and moves forward only after a full page of 10 orders arrives. Refresh and
     * refreshData reset it to 1.
     */
    private int pageIndex = 1;
    private LinearLayout empty_view;
    private SmartRefreshLayout smartRefreshLayout;
    private ListView listView;

    public static FragmentOrder getInstance(int type) {
        FragmentOrder fragment = new FragmentOrder();
        fragment.type = type;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);

        empty_view = view.findViewById(R.id.empty_view);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        listView = view.findViewById(R.id.listView);
        // convert runs for each row it draws. It builds a new horizontal goods adapter every time,
        // so a recycled row shows the goods of the order it now holds.
        mAdapter = new QuickAdapter<Order>(getContext(), R.layout.item_my_order) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final Order item) {

                helper.setText(R.id.text_order_num, "订单号:" + item.getOrder_num());
                helper.setText(R.id.text_price, "￥" + item.getMoney());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                OrderGoodsAdapter adapter = new OrderGoodsAdapter(getContext());
                adapter.setList(item.getGoods());
                recyclerView.setAdapter(adapter);
                // State 10 shows only the cancel button and state 20 only the confirm button. Any
                // other state hides both, so an order in state 30 has no actions.
                if (item.getState() == 10) {
                    helper.setVisible(R.id.text_cancel, true);
                    helper.setVisible(R.id.text_ensure, false);
                } else if (item.getState() == 20) {
                    helper.setVisible(R.id.text_cancel, false);
                    helper.setVisible(R.id.text_ensure, true);
                } else {
                    helper.setVisible(R.id.text_cancel, false);
                    helper.setVisible(R.id.text_ensure, false);

                }

                // Set again on each bind with the current item captured. A recycled row therefore
                // acts on the order it now shows, not on an earlier one.
                helper.setOnClickListener(R.id.text_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the order number and the current user's id. On success the order
                        // lists are rebuilt through the event.
                        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().cancelOrder(item.getOrder_num(), Global.getUser().getId()))
                                .subscribe(new HttpSubscriber() {
                                    @Override
                                    public void onNext(Object data) {
                                        Toast.makeText(context, "取消订单操作成功", Toast.LENGTH_SHORT).show();
                                        // Reaches every registered order tab, including this one
                                        // through refreshData, so all lists reload from page 1.
                                        EventBus.getDefault().post(new EventRefreshOrder());
                                    }
                                });
                    }
                });

                helper.setOnClickListener(R.id.text_ensure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().ensureOrder(item.getOrder_num(), Global.getUser().getId()))
                                .subscribe(new HttpSubscriber() {
                                    @Override
                                    public void onNext(Object data) {
                                        Toast.makeText(context, "确认收货操作成功，恭喜订单完成啦", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new EventRefreshOrder());
                                    }
                                });

                    }
                });
            }
        };
        listView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onNext clear the adapter before it adds the fresh results.
                pageIndex = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Keeps pageIndex, which onNext already moved forward after the last full page, so
                // this fetches the next page.
                initData();
            }
        });


        // The view can be created again for the same instance while it is still registered.
        // EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initData();
        return view;
    }

    public void initData() {

        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getOrderList(type, pageIndex, Global.getUser().getId())).subscribe(new HttpSubscriber<List<Order>>() {
            @Override
            public void onNext(List<Order> orders) {
                // Only the first page clears the old rows and closes a running refresh. Later
                // pages just append.
                if (pageIndex == 1) {
                    mAdapter.clear();
                    if (smartRefreshLayout.isRefreshing()) smartRefreshLayout.finishRefresh();
                    if (orders.size() == 0) {
                        smartRefreshLayout.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                    }
                }

                mAdapter.addAll(orders);
                mAdapter.notifyDataSetChanged();
                // Shown on any empty page, including an empty first page.
                if (orders.size() == 0) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
                // Exactly 10 results is taken to mean more may follow. For example, 10 orders move
                // pageIndex from 1 to 2; 7 orders leave it at 1 and switch load-more off.
                if (orders.size() == 10) {
                    pageIndex++;
                    smartRefreshLayout.finishLoadmore();
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                    smartRefreshLayout.finishLoadmore(false);
                }

                // Visibility is decided from the total row count, not from this page. An empty
                // load-more after earlier pages therefore keeps the list visible.
                if (mAdapter.getCount() == 0) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so an instance that is gone receives no
        // more refresh events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread whatever thread posts the event, so the reload always starts
     * from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshOrder event) {
        if (event != null) {
            pageIndex = 1;
            initData();
        }
    }
}
