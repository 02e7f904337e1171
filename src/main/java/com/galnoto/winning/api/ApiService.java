/*
 * Declares the backend endpoints as a Retrofit interface, which ApiEngine's shared Retrofit
 * instance turns into a working ApiService. Each path is resolved against the base URL from
 * resources, and each method returns an Observable of an HttpResponse envelope that is meant to go
 * through ApiEngine.getApiObservable to become plain data or an error. With the plain
 * RxJavaCallAdapterFactory, the call runs only when someone subscribes, on the subscribing thread.
 * GET methods add their @Query values to the URL, @FormUrlEncoded POSTs send @Field values as a
 * form body, and the two @Multipart POSTs send RequestBody parts.
 */
package com.galnoto.winning.api;

import com.galnoto.winning.api.response.HttpResponse;
import com.galnoto.winning.bean.CreateOrder;
import com.galnoto.winning.bean.Discuss;
import com.galnoto.winning.bean.FellowCircleBean;
import com.galnoto.winning.bean.Goods;
import com.galnoto.winning.bean.GroupBean;
import com.galnoto.winning.bean.Key;
import com.galnoto.winning.bean.Order;
import com.galnoto.winning.bean.Push;
import com.galnoto.winning.bean.Supplier;
import com.galnoto.winning.bean.SupplierCircle;
import com.galnoto.winning.bean.User;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    //用户登陆
    @FormUrlEncoded
    @POST("Shop/doLogin")
    Observable<HttpResponse<User>> login(@Field("phone") String phone, @Field("password") String password);

    //所有商品列表展示
    @GET("Shop/getAllGoods")
    Observable<HttpResponse<List<Goods>>> getAllGoods(@Query(value = "bigType") String bigType);

    //获取商品详情
    @GET("Shop/getGoodsInfo")
    Observable<HttpResponse<Goods>>getGoodsInfo(@Query("goodsId")Integer goodsId,@Query("userId")Integer userId);

    //点赞
    @GET("Shop/doAddOrRemoveLove")
    Observable<HttpResponse<String>>doAddOrRemoveLove(@Query("goodsId")Integer goodsId,@Query("userId")Integer userId);

    //点击购物车图标后跳转创建购物车订单页获取的页面展示值
    @GET("Shop/getCarOrderData")
    Observable<HttpResponse<CreateOrder>> getCarOrderData(@Query("userId") Integer userId);
    //点击立即购买后跳转下单页面后的商品展示
    @GET("Shop/getBuyNowData")
    Observable<HttpResponse<CreateOrder>> getBuyNowData(@Query("goodsId")Integer goodsId,@Query("userId")Integer userId);
    //下单
    @FormUrlEncoded
    @POST("Shop/doOrderOne")
    Observable<HttpResponse<String>> doOrderOne(@Field("goodsId") int goodsId, @Field("userId") int userId, @Field("num") int num, @Field("money") String money);
    //加入购物车
    @FormUrlEncoded
    @POST("Shop/doAddOne")
    Observable<HttpResponse<String>> doAddOne(@Field("goodsId")int goodsId,@Field("userId")int userId,@Field("supplierId")Integer supplierId);
    //从购物车删除商品
    @FormUrlEncoded
    @POST("Shop/doCutOne")
    Observable<HttpResponse<String>> doCutOne(@Field("goodsId")int goodsId,@Field("userId")int userId,@Field("supplierId")Integer supplierId);
    //跳转购物车订单确认页
    @FormUrlEncoded
    @POST("Shop/doOrderCar")
    Observable<HttpResponse<String>> doOrderCar(@Field("userId")int userId,@Field("num")int num,@Field("money")String money);
    //跳转购物车后设置
    @GET("Shop/doCheckCarGoods")
    Observable<HttpResponse<String>> doCheckCarGoods(@Query("goodsId")Integer goodsId,@Query("userId")Integer userId);
    //店铺内商品列表
    //实现上下拉刷新，分页
    @GET("Shop/getSupplierGoodsList")
    Observable<HttpResponse<List<Goods>>> getSupplierGoodsList(@Query("page")Integer page, @Query("supplierId")Integer supplierId);
    //店铺内购物车商品列表展示
    @GET("Shop/getCarGoodsList")
    Observable<HttpResponse<List<Goods>>> getCarGoodsList(@Query("userId") Integer userId, @Query("supplierId")Integer supplierId);

//--------------------供货商相关接口-------------------------
    @GET("Api/getCareCircleList")
    Observable<HttpResponse<List<SupplierCircle>>> getCareCircleData(@Query("userId")Integer userId);
//获取我的店铺列表
    @GET("Api/getMyCare")
    Observable<HttpResponse<List<Supplier>>> getMyCare(@Query("userId")Integer userId);

    //获取供应商圈子相关文章列表
    @GET("Api/getTuijianSupplierCircle")
    Observable<HttpResponse<List<SupplierCircle>>> getTuijianSupplierCircle(@Query("userId")Integer userId);
    //获取某个圈子的评论列表
    @GET("Api/getGroupCircleDiscuss")
    Observable<HttpResponse<List<Discuss>>> getGroupCircleDiscuss(@Query("circleId")Integer circleId);
    //发布我的商品
    /*1.smallType:防腐木分类
        2.address:商品来源，省份
        3.需要传入发布者的ID
        4.phone:发布者电话
     */
    @Multipart
    @POST("Shop/doPush")
    Observable<HttpResponse<String>> doPushGoods(@Part("userId")RequestBody userId, @Part("title") RequestBody title, @Part("type") RequestBody type, @Part("num")RequestBody num, @Part("price")RequestBody price, @Part("unit")RequestBody unit, @Part("address") RequestBody address, @Part("smallType") RequestBody smallType, @Part("bigType")RequestBody bigType, @Part("phone")RequestBody phone, @PartMap Map<String, RequestBody> photos);

    //获取我发布的商品列表接口
    @GET("Shop/getMyGoods")
    Observable<HttpResponse<List<Goods>>> getMyGoods(@Query("userId")Integer userId,@Query("state") Integer state);
//点击下单后确认
    @FormUrlEncoded
    @POST("Shop/ensureOrder")
    Observable<HttpResponse<String>> ensureOrder(@Field("orderNum") String orderNum, @Field("userId") int userId);
    //获取我的订单

    @GET("Shop/getOrderList")
    Observable<HttpResponse<List<Order>>>getOrderList(@Query("type")Integer type,@Query("page")Integer page,@Query("userId")Integer userId);

    //取消订单操作
    @FormUrlEncoded
    @POST("Shop/cancelOrder")
    Observable<HttpResponse<String>> cancelOrder(@Field("orderNum") String orderNum, @Field("userId") int userId);
   //查看我加入的店铺圈子
    @GET("Api/getSupplierList")
    Observable<HttpResponse<List<Supplier>>> getSupplierList(@Query("province")String province, @Query("userId")Integer userId);

    //获取店铺相关微信圈
    @GET("Api/getGroupList")
    Observable<HttpResponse<List<GroupBean>>> getGroupList(@Query("userId")Integer userId);

    //获取我加入的相关微信圈
    @GET("Api/getMyGroup")
    Observable<HttpResponse<List<GroupBean>>> getMyGroup(@Query("userId")Integer userId);

    //加入微圈操作
    @FormUrlEncoded
    @POST("Api/doJoinGroup")
    Observable<HttpResponse<String>> doJoinGroup(@Field("groupId")Integer groupId,@Field("userId")Integer userId);

    //取消或关注店铺操作
    @FormUrlEncoded
    @POST("Api/doCareSupplier")
    Observable<HttpResponse<String>> doCareSupplier(@Field("supplierId")Integer supplierId,@Field("userId")Integer userId);

    //店铺评论功能
    @FormUrlEncoded
    @POST("Api/addCircleDiscuss")
    Observable<HttpResponse<String>> addCircleDiscuss(@Field("circleId")int circleId, @Field("userId") int userId, @Field("content") String content);

    //查看微圈中的讨论
    @GET("Api/getGroupCircleList")
    Observable<HttpResponse<List<FellowCircleBean>>> getGroupCircleList(@Query("groupId")Integer groupId,@Query("userId") Integer userId);

    //查看店铺相关圈子
    @GET("Api/getSupplierCircleList")
    Observable<HttpResponse<List<SupplierCircle>>> getSupplierCircleList(@Query("supplierId")Integer supplierId,@Query("userId")Integer userId);

    //查看某个店铺详情
    @GET("Api/getSupplierInfo")
    Observable<HttpResponse<Supplier>> getSupplierInfo(@Query("supplierId")Integer supplierId,@Query("userId") Integer userId);
//---------------------------------------------------------
    //查看寻亲的接口
    @GET("Xunqin/getHomePushList")
    Observable<HttpResponse<List<Push>>> getHomePushList(@Query("page")Integer page);
    //查看已发布的寻亲列表
    @GET("Xunqin/getPushList")
    Observable<HttpResponse<List<Push>>> getPushList(@Query("userId")Integer userId,@Query("state")Integer state);
    //根据ID查询订单详情
    @GET("Xunqin/getMyBaojiaList")
    Observable<HttpResponse<List<Push>>> getMyBaojiaList(@Query("driverId")Integer driverId);

    //获取正在进行中的订单讯息
    @GET("Shipper/getMyYundanList")
    Observable<HttpResponse<List<Push>>> getMyYundanList(@Query("driverId")Integer driverId);

    //获取当前用户正在运输的运单
    @GET("Shipper/getYundanNow")
    Observable<HttpResponse<List<Push>>> getNowYundan(@Query("driverId")Integer driverId);

    //撤销操作
    @GET("Xunqin/cancelPushGoods")
    Observable<HttpResponse<String>> cancelPushGoods(@Query("shipperId")Integer shipperId, @Query("goodsId")Integer goodsId);
    // 查看进行中订单、详情、运输情况接口
    @GET("Shipper/getGoodsDetail")
    Observable<HttpResponse<Push>>getGoodsDetail(@Query("goodsId")Integer goodsId);

    //查看申请过的抢单接口
    @GET("Xunqin/getKeyList")
    Observable<HttpResponse<List<Key>>> getKeyList(@Query("pushId")Integer pushId);

    //提交抢单
    @FormUrlEncoded
    @POST("Xunqin/doKey")
    Observable<HttpResponse<String>> doKey(@Field("userId")Integer userId, @Field("pushId")Integer pushId, @Field("remark")String remark, @Field("phone")String phone);

    //选择车主
    @FormUrlEncoded
    @POST("Xunqin/checkDriver")
    Observable<HttpResponse<String>> checkDriver(@Field("shipperId")Integer shipperId,@Field("goodsId") Integer goodsId,@Field("baojiaId") Integer baojiaId, @Field("driverId") Integer driverId);

    //上传头像接口
    @Multipart
    @POST("Shipper/uploadAvatar")
    Observable<HttpResponse<String>>uploadAvatar(@Part("shipperId") RequestBody shipperId, @PartMap Map<String, RequestBody> photos);

    //反馈操作
    @FormUrlEncoded
    @POST("Shipper/doFeedBack")
    Observable<HttpResponse<String>>doFeedBack(@Field("driverId")Integer driverId,@Field("content")String content);

    //注册
    @FormUrlEncoded
    @POST("Xunqin/doRegist")
    Observable<HttpResponse<String>>doRegist(@Field("phone")String phone,@Field("password")String password,@Field("name")String name,@Field("idCard")String idCard);

    //确认送货
    @GET("Xunqin/doArrive")
    Observable<HttpResponse<String>>doArrive(@Query("goodsId")Integer goodsId,@Query("driverId")Integer driverId);
}
