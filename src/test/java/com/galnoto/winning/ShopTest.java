/*
 * Drives the shop screens: goods detail with collect, cart count and buy-now, the supplier page,
 * the cart's selection and quantity buttons, the confirm-order screen and the orders list. Most
 * steps wait on text that changes only after a server reply. Where an order is placed, the orders
 * page is opened first so its list can later show the new order. Cart arithmetic gives the
 * per-unit prices: the cheap goods cost 120.00 and the dear goods 600.00.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.winning.bean.Goods;
import com.galnoto.winning.bean.Order;
import com.galnoto.winning.ui.activity.ActivityConfirmOrder;
import com.galnoto.winning.ui.activity.ActivityGoodsDetail;
import com.galnoto.winning.ui.activity.ActivitySupplierCar;
import com.galnoto.winning.ui.activity.ActivitySupplierMain;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop screens: goods detail, cart, confirm order and orders, on the backend stand-in.
 */
public class ShopTest extends AppTestBase {

    /**
     * Toast shown when a selection is below the shop's minimum of 550. It is reached both from
     * buy-now and from the cart's pay button.
     */
    private static final String MINIMUM = "该店铺订单金额最少为550元方可下单";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ActivityGoodsDetail detail(MainActivity main, int goodsId) {
        // The goods id travels as the goodsId extra. A non-empty product name is taken as the sign
        // that the detail reply has been applied.
        ActivityGoodsDetail detail = launch(ActivityGoodsDetail.class, new Intent(main, ActivityGoodsDetail.class).putExtra("goodsId", goodsId));
        waitFor(() -> !text(detail, R.id.text_product_name).isEmpty());
        return detail;
    }

    /**
     * count is the running cart total the page should show after this add, for example "1" then
     * "2" for two adds of the same goods.
     */
    private void addToCart(ActivityGoodsDetail detail, String count) {
        click(detail.findViewById(R.id.btn_add_car));
        waitFor(() -> count.equals(text(detail, R.id.text_count)));
    }

    @Test
    public void goodsDetailCollectsAddsToCartAndBuysNow() {
        MainActivity main = login();
        // Opened before shopping so the orders list already exists when the new order is placed.
        View orders = page(main, 7);
        ActivityGoodsDetail detail = detail(main, 3);
        assertEquals("樟子松户外栏杆", text(detail, R.id.text_product_name));
        // Recorded so the collect reply can be checked not to rebuild or duplicate the picture
        // strip.
        int pictures = ((LinearLayout) detail.findViewById(R.id.lin_image)).getChildCount();

        CheckBox collect = detail.findViewById(R.id.btn_collect);
        click(collect);
        waitForToast("操作成功");
        waitFor(() -> ((LinearLayout) detail.findViewById(R.id.lin_image)).getChildCount() == pictures);
        assertTrue(collect.isChecked());

        addToCart(detail, "1");
        addToCart(detail, "2");
        click(detail.findViewById(R.id.lin_kefu));
        // The customer-service toast is shown without a request, so it is read at once.
        assertEquals("客服功能暂未开放，尽情期待", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.btn_buy_now));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ActivityConfirmOrder confirm = next(detail, ActivityConfirmOrder.class);
        // 600.00 is one unit of these goods (see the cart test), so buy-now orders a single unit
        // although the cart already holds two.
        assertEquals("￥600.00", text(confirm, R.id.goods_total_money));
        click(confirm.findViewById(R.id.btn_ok));
        waitForToast("下单成功");
        assertTrue(confirm.isFinishing());
        // The new order takes the number after WN1012, the newest one in the orders test, and
        // appears at the top of the list.
        waitFor(() -> "WN1013".equals(((Order) item(orders, R.id.listView, 0)).getOrder_num()));
    }

    @Test
    public void buyNowUnderTheMinimumIsStopped() {
        MainActivity main = login();
        ActivityGoodsDetail detail = detail(main, 1);
        click(detail.findViewById(R.id.btn_buy_now));
        // Goods 1 costs 120.00 a unit, below the 550 minimum, so the toast appears synchronously.
        assertEquals(MINIMUM, ShadowToast.getTextOfLatestToast());
        idle();
        // idle() lets any queued work run first, so a null next activity means no confirm screen
        // was ever started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void detailOpensSupplierAndItsGoods() {
        MainActivity main = login();
        ActivityGoodsDetail detail = detail(main, 4);
        addToCart(detail, "1");
        click(detail.findViewById(R.id.lin_provider));
        ActivitySupplierMain supplier = next(detail, ActivitySupplierMain.class);
        // The supplier page is expected to list three goods once its reply is in.
        waitFor(() -> count(supplier.getWindow().getDecorView(), R.id.listView) == 3);
        click(row(supplier.getWindow().getDecorView(), R.id.listView, 1));
        ActivityGoodsDetail other = next(supplier, ActivityGoodsDetail.class);
        // These goods have no pictures; the page still shows the supplier's cart count.
        waitFor(() -> "炭化木护墙板".equals(text(other, R.id.text_product_name)));
        // A cart count of 1 comes from the add on the first goods page, since both goods belong to
        // this supplier.
        waitFor(() -> "1".equals(text(other, R.id.text_count)));
        assertEquals(0, ((LinearLayout) other.findViewById(R.id.lin_image)).getChildCount());
    }

    @Test
    public void cartSelectsCountsAndPays() {
        MainActivity main = login();
        View orders = page(main, 7);
        ActivityGoodsDetail cheap = detail(main, 1);
        addToCart(cheap, "1");
        ActivityGoodsDetail dear = detail(main, 3);
        addToCart(dear, "2");
        click(dear.findViewById(R.id.lin_goto_car));
        ActivitySupplierCar car = next(dear, ActivitySupplierCar.class);
        View root = car.getWindow().getDecorView();
        waitFor(() -> count(root, R.id.listView) == 2);
        assertEquals("2", text(car, R.id.goods_count));
        // Two rows of one unit each: 120.00 + 600.00 = 720.00, with a goods count of 2.
        assertEquals("720.00", text(car, R.id.goods_total_money));

        // + on the cheap goods, then the dear one unselected: 240 is under the minimum.
        int cheapRow = ((Goods) item(root, R.id.listView, 0)).getGoods_id() == 1 ? 0 : 1;
        // The cheap row is found by goods id, not position, so the test does not depend on the
        // cart's row order; the other row is 1 - cheapRow.
        click(row(root, R.id.listView, cheapRow).findViewById(R.id.goods_add_btn));
        // + raises the cheap goods to two units, so the count goes from 2 to 3.
        waitFor(() -> "3".equals(text(car, R.id.goods_count)));
        click(row(root, R.id.listView, 1 - cheapRow).findViewById(R.id.checkbox));
        waitFor(() -> "2".equals(text(car, R.id.goods_count)));
        // With the dear row unselected only 2 × 120.00 = 240.00 remains, which is under the
        // minimum.
        assertEquals("240.00", text(car, R.id.goods_total_money));
        click(car.findViewById(R.id.pay_btn));
        assertEquals(MINIMUM, ShadowToast.getTextOfLatestToast());

        // Nothing selected: the goods stay listed and can be selected again.
        click(row(root, R.id.listView, cheapRow).findViewById(R.id.checkbox));
        waitFor(() -> "0".equals(text(car, R.id.goods_count)));
        // Selecting nothing keeps the list visible; the rows are not swapped for an empty view.
        assertEquals(View.VISIBLE, ((SmartRefreshLayout) car.findViewById(R.id.smartRefreshLayout)).getVisibility());
        click(car.findViewById(R.id.pay_btn));
        assertEquals("您还没有选择要结算的商品哦", ShadowToast.getTextOfLatestToast());

        // - takes the cheap goods out of the cart; the dear one is selected and paid.
        for (int i = 0; i < 2; i++) {
            // The first - takes the cheap goods from two units to one, the second from one to
            // none. That removes its row, so the wait also accepts a one-row list.
            click(row(root, R.id.listView, cheapRow).findViewById(R.id.goods_cut_btn));
            int left = 1 - i;
            waitFor(() -> ((Goods) item(root, R.id.listView, cheapRow)).getNum() == left || count(root, R.id.listView) == 1);
        }
        waitFor(() -> count(root, R.id.listView) == 1);
        // The remaining row is the dear goods, which was unselected earlier; this click selects it
        // again.
        click(row(root, R.id.listView, 0).findViewById(R.id.checkbox));
        waitFor(() -> "1".equals(text(car, R.id.goods_count)));
        click(car.findViewById(R.id.pay_btn));
        waitFor(car::isFinishing);
        ActivityConfirmOrder confirm = next(car, ActivityConfirmOrder.class);
        assertEquals("1", text(confirm, R.id.goods_count));
        click(confirm.findViewById(R.id.btn_ok));
        waitForToast("下单成功");
        waitFor(() -> "WN1013".equals(((Order) item(orders, R.id.listView, 0)).getOrder_num()));
        // The order total is one dear unit, 600.00.
        assertEquals("600.00", ((Order) item(orders, R.id.listView, 0)).getMoney());
    }

    @Test
    public void ordersPageCancelAndConfirm() {
        MainActivity main = login();
        View orders = page(main, 7);
        // The first page holds ten orders, and one load-more brings two more.
        waitFor(() -> count(orders, R.id.listView) == 10);
        assertTrue(((SmartRefreshLayout) orders.findViewById(R.id.smartRefreshLayout)).autoLoadmore());
        waitFor(() -> count(orders, R.id.listView) == 12);

        View newest = row(orders, R.id.listView, 0);
        assertEquals("订单号:WN1012", ((TextView) newest.findViewById(R.id.text_order_num)).getText().toString());
        // The newest order has no confirm-receipt button, so it can only be cancelled.
        assertEquals(View.GONE, newest.findViewById(R.id.text_ensure).getVisibility());
        click(newest.findViewById(R.id.text_cancel));
        waitForToast("取消订单操作成功");
        // A cancelled order has state -10. The count falling back to ten matches the list being
        // reloaded from its first page.
        waitFor(() -> ((Order) item(orders, R.id.listView, 0)).getState() == -10);
        assertEquals(10, count(orders, R.id.listView));
        assertEquals(View.GONE, row(orders, R.id.listView, 0).findViewById(R.id.text_cancel).getVisibility());

        View shipped = row(orders, R.id.listView, 1);
        assertEquals("订单号:WN1011", ((TextView) shipped.findViewById(R.id.text_order_num)).getText().toString());
        click(shipped.findViewById(R.id.text_ensure));
        waitForToast("确认收货操作成功，恭喜订单完成啦");
        // A confirmed-receipt order has state 30.
        waitFor(() -> ((Order) item(orders, R.id.listView, 1)).getState() == 30);
        assertFalse(orders.findViewById(R.id.empty_view).isShown());
    }
}
