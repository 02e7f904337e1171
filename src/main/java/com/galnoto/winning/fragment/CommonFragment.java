/*
 * Base of the news feed tabs. initView builds a QuickAdapter over Subject.Articles for the
 * fragment_home_child list, and initData calls the subclass's loadDataFromServer. The subclass
 * sends its request with this fragment as both Volley listeners. A success parses the JSON with
 * Gson and appends the articles; a failure only shows a toast.
 */
package com.galnoto.winning.fragment;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.bean.Subject;
import com.squareup.picasso.Picasso;

/**
 * A news feed tab: subclasses send one feed page request to this fragment, which lists its
 * articles.
 */
public abstract class CommonFragment extends BaseFragment implements Response.Listener<String>, Response.ErrorListener {

    private QuickAdapter<Subject.Articles> mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initView() {
        // Must be built before a response arrives, since onResponse writes into it.
        mAdapter = new QuickAdapter<Subject.Articles>(getActivity(), R.layout.item_news) {
            @Override
            protected void convert(BaseAdapterHelper helper, Subject.Articles item) {
                helper.setText(R.id.text_title, item.title);
                helper.setText(R.id.text_content, item.description);
                helper.setText(R.id.text_time, item.published_at);
                // The thumbnail goes into the row's imageView, with the default drawable shown
                // while loading and on failure.
                Picasso.with(getActivity()).load(item.thumb).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
            }
        };
        ((ListView) getContentView().findViewById(R.id.listView)).setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loadDataFromServer();
    }

    /**
     * 请求该栏目的数据
     */
    public abstract void loadDataFromServer();

    @Override
    public void onResponse(String response) {
        Subject subject = new Gson().fromJson(response, Subject.class);
        // addAll appends, so a second successful load adds its articles after the ones already
        // shown rather than replacing them.
        mAdapter.addAll(subject.articles);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(getMContext(), "数据加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
