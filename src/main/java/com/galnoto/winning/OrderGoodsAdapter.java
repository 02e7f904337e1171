/*
 * Shows an order's goods as a RecyclerView of pictures. setList hands in the goods, each row
 * inflates item_order_goods, and Picasso loads that goods' big image into the row.
 */
package com.galnoto.winning;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnoto.winning.bean.Goods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture per goods of an order, in a horizontal row.
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount gives 0 before setList runs; setList must not pass null, as
     * getItemCount calls size on the list.
     */
    private List<Goods> list = new ArrayList<>();

    public OrderGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Goods> list) {
        // Keeps the caller's list object itself, not a copy, then redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same default drawable stands in while the image loads and when it fails to load.
        Picasso.with(context).load(list.get(position).getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
