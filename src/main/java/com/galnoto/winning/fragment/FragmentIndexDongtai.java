/*
 * Fills a grid with ten placeholder cells. The adapter binds nothing, so each cell shows the item
 * layout exactly as inflated, and the ten empty DongtaiBean objects only give the grid its count.
 */
package com.galnoto.winning.fragment;

import android.widget.GridView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.bean.DongtaiBean;

public class FragmentIndexDongtai extends BaseFragment {
    @BindView(R.id.gridView)
    GridView gridView;

    private QuickAdapter<DongtaiBean> mAdapter;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_index_dongtai;
    }

    @Override
    protected void initView() {

        mAdapter = new QuickAdapter<DongtaiBean>(getActivity(),R.layout.item_index_dongtai) {
            @Override
            protected void convert(BaseAdapterHelper helper, DongtaiBean item) {

            }
        };
        gridView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // Relies on initView having created the adapter; the final notifyDataSetChanged redraws
        // the grid with all ten cells.
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.notifyDataSetChanged();
    }
}
