/*
 * Shows one product's name, price, pictures and favourite state. It lets the user add the product
 * to the cart, toggle it as a favourite, buy it at once, or go to its supplier's shop or cart.
 * initData reads the product id, then getGoods stores the product in goods and binds it. After
 * that, getCarGoodsList totals the user's cart quantities for that supplier into text_count. Every
 * action except back and the customer-service notice is ignored until goods is loaded. The
 * add-to-cart and favourite actions both reload data after a successful response.
 */
package com.galnoto.winning.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.CreateOrder;
import com.galnoto.winning.bean.Goods;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.widget.CarNumberView;
import com.galnoto.winning.widget.SquareImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/*
    商品详情
*/

public class ActivityGoodsDetail extends CommonActivity {

    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.main_image)
    SquareImageView main_image;
    @BindView(R.id.text_product_name)
    TextView text_product_name;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.btn_collect)
    CheckBox btn_collect;
    @BindView(R.id.btn_buy_now)
    Button btn_buy_now;
    @BindView(R.id.text_product_tedian)
    TextView text_product_tedian;
    @BindView(R.id.goods_item_count)
    CarNumberView goods_item_count;
    @BindView(R.id.text_freight_info)
    TextView text_freight_info;
    @BindView(R.id.text_ruler_a)
    CheckBox text_ruler_a;
    @BindView(R.id.text_ruler_b)
    CheckBox text_ruler_b;
    @BindView(R.id.text_ruler_c)
    CheckBox text_ruler_c;
    @BindView(R.id.btn_add_car)
    ImageButton btn_add_car;
    @BindView(R.id.text_money_new)
    TextView text_money_new;
    @BindView(R.id.text_money_old)
    TextView text_money_old;
    @BindView(R.id.lin_pop_info)
    LinearLayout lin_pop_info;
    @BindView(R.id.lin_image)
    LinearLayout lin_image;
    @BindView(R.id.text_count)
    TextView text_count;

    /**
     * Shown only while an add-to-cart request runs, and dismissed on either completion or error.
     */
    private ProgressDialog dialog;
    /**
     * The product id sent with every request. initData overwrites it from the "goodsId" extra and
     * falls back to 1 when the extra is absent.
     */
    private Integer goodsId=1;
    /**
     * Null until getGoods first returns; the click handlers check it before acting.
     */
    private Goods goods;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_detail);
        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("数据同步中，请稍后");
        // Cancelable, so back closes the dialog even while the request is still running.
        dialog.setCancelable(true);
    }

    @OnClick({R.id.lin_goto_car,R.id.back, R.id.lin_provider, R.id.lin_kefu, R.id.btn_collect, R.id.btn_add_car, R.id.btn_buy_now})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_provider:
                // Before loading finishes there is no supplier id to pass, so the tap is ignored.
                if(goods==null){
                    return;
                }
                Intent intent=new Intent(ActivityGoodsDetail.this,ActivitySupplierMain.class);
                intent.putExtra("supplierId",goods.getSupplier_id());
                startActivity(intent);
                // This screen is closed on the way to the supplier's shop, so back from there
                // skips the product.
                finish();
                break;
            case R.id.lin_kefu:
                Toast.makeText(this,"客服功能暂未开放，尽情期待",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_add_car:
                if(goods==null){
                    return;
                }
                // Sends the product, user and supplier ids; the progress dialog covers the wait.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doAddOne(goodsId,Global.getUser().getId(), goods.getSupplier_id())).subscribe(new HttpSubscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dialog.show();
                    }

                    @Override
                    public void onNext(Object o) {
                        Toast.makeText(ActivityGoodsDetail.this,"添加购物车操作成功",Toast.LENGTH_SHORT).show();
                        // Reloads the cart total so text_count includes what was just added.
                        getCarGoodsList();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.btn_collect:
                if(goods==null){
                    return;
                }
                // The same request is sent whether or not the product is currently a favourite.
                // After success, getGoods reloads the product so btn_collect reflects is_love as
                // the server now reports it.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doAddOrRemoveLove(goodsId,Global.getUser().getId())).subscribe(new HttpSubscriber<String>() {
                    @Override
                    public void onNext(String str) {
                        Toast.makeText(ActivityGoodsDetail.this,"操作成功",Toast.LENGTH_SHORT).show();
                        getGoods();
                    }
                });
                break;
            case R.id.btn_buy_now:
                if(goods==null){
                    return;
                }
                // The price is converted to a float and checked against 550. For example, "549.5"
                // stops here with a notice, while "550" proceeds to the request.
                if(Float.valueOf(goods.getPrice())<550){
                    Toast.makeText(this,"该店铺订单金额最少为550元方可下单",Toast.LENGTH_LONG).show();
                    return;
                }
                // The server's order data for this single product reaches the confirm screen under
                // "data", with "from" set to "detail".
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getBuyNowData(goodsId,Global.getUser().getId())).subscribe(new HttpSubscriber<CreateOrder>() {
                    @Override
                    public void onNext(CreateOrder createOrder) {
                        Intent intent1=new Intent(ActivityGoodsDetail.this,ActivityConfirmOrder.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("data",createOrder);
                        bundle.putString("from","detail");
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                });
                break;
            case R.id.lin_goto_car:
                if(goods==null){
                    return;
                }
                Intent intent1=new Intent(this,ActivitySupplierCar.class);
                intent1.putExtra("supplierId",goods.getSupplier_id());
                startActivity(intent1);
                // As with the supplier link, the product screen is closed after the cart screen is
                // opened.
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        goodsId=getIntent().getIntExtra("goodsId",1);
        // goodsId must be set first, because getGoods sends it.
        getGoods();
    }

    public void getGoods(){
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getGoodsInfo(goodsId,Global.getUser().getId())).subscribe(new HttpSubscriber<Goods>() {
            @Override
            public void onNext(Goods goods) {
                ActivityGoodsDetail.this.goods=goods;
                // goods is stored before getCarGoodsList runs, because that method reads the
                // supplier id from it.
                bindGoods(goods);
                getCarGoodsList();
            }
        });
    }

    public void bindGoods(Goods goods){
        text_product_name.setText(goods.getName());
        text_money_new.setText("￥"+goods.getPrice());
        Picasso.with(this).load(goods.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(main_image);
        // An is_love value of 10 checks the box; any other value unchecks it, so a reload always
        // overwrites the previous state.
        if(goods.getIs_love()==10){
            btn_collect.setChecked(true);
        }else{
            btn_collect.setChecked(false);
        }
        Picasso.with(this).load(goods.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(main_image);
        // Picture URLs are separated by "|", so "a.jpg|b.jpg" stacks two full-width images in
        // lin_image in that order.
        String urls[] = goods.getImage_list().split("\\|");
        // Cleared first, so a reload after collecting shows the pictures once.
        lin_image.removeAllViews();
        // An empty list splits into one empty path, which Picasso refuses, so it shows no pictures.
        if (!TextUtils.isEmpty(goods.getImage_list())) {
            for (int i = 0; i < urls.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // With WRAP_CONTENT height, adjustViewBounds lets each image take the height that
                // matches its aspect ratio at full width.
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Picasso.with(this).load(urls[i]).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(imageView);
                lin_image.addView(imageView);
            }
        }
    }

    public void getCarGoodsList(){
        // Reads goods, so it must not run before getGoods has stored a product; both callers
        // satisfy this.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getCarGoodsList(Global.getUser().getId(), goods.getSupplier_id())).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(List<Goods> goodses) {
                // Sums quantities rather than counting entries: items with num 2 and 3 give "5",
                // and an empty cart gives "0".
                int count=0;
                for(int i=0;i<goodses.size();i++){
                    count+=goodses.get(i).getNum();
                }
                text_count.setText(count+"");
            }
        });
    }

}
