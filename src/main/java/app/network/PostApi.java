/*
 * Declares the app server's endpoints for Retrofit. ApiClient.getService builds the
 * implementation, resolves each relative path such as "app-api/auth/logout" against a base URL
 * that always ends in "/", and decodes every reply with the app's Gson into a BaseBean envelope.
 * @Body arguments are serialized to JSON by that same Gson and @Query arguments are appended to
 * the URL; three methods take their path through @Url instead. Each method returns a Call that
 * sends nothing until it is executed or enqueued, and enqueued callbacks run on the main thread.
 * SimpleCallback suits calls where only failures matter, and SilentCallback suits calls whose
 * outcome is ignored.
 */
package app.network;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.ui.bean.AppVersionInfo;
import com.smart.nearby.ui.bean.BadgeBean;
import com.smart.nearby.ui.bean.Benefit;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.Config;
import com.smart.nearby.ui.bean.GoodsBean;
import com.smart.nearby.ui.bean.HouseBean;
import com.smart.nearby.ui.bean.HouseContactBean;
import com.smart.nearby.ui.bean.HouseServiceBean;
import com.smart.nearby.ui.bean.MessageBean;
import com.smart.nearby.ui.bean.MessageStatisticsBean;
import com.smart.nearby.ui.bean.NoticeBean;
import com.smart.nearby.ui.bean.PageBean;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.bean.Token;
import com.smart.nearby.ui.bean.TopicBean;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.bean.VenueBean;
import com.smart.nearby.ui.bean.WeatherConfig;
import com.smart.nearby.ui.bean.WxUserInfo;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/** The app server's REST API (Retrofit); every reply is a BaseBean whose code 0 means success. */
public interface PostApi {

    // Sign-in and session

    @POST("app-api/auth/sendSmsCode")
    Call<BaseBean<Boolean>> sendSmsCode(@Body Map<String, Object> body);

    /**
     * Each map entry becomes one field of the JSON body, with its value serialized by Gson. For
     * example, a map holding "a" → 1 is sent as {"a":1}.
     */
    @POST("app-api/auth/codeLogin")
    Call<BaseBean<Token>> codeLogin(@Body Map<String, Object> body);

    /**
     * The map is typed String to String, so numeric values must be passed as text here, unlike the
     * Object maps of the other sign-in calls.
     */
    @POST("app-api/auth/loginByPassword")
    Call<BaseBean<Token>> loginByPassword(@Body Map<String, String> body);

    @POST("app-api/auth/wechatLogin")
    Call<BaseBean<Token>> wechatLogin(@Body Map<String, Object> body);

    @POST("app-api/auth/sendVerifyCode")
    Call<BaseBean<Boolean>> sendVerifyCode(@Body Map<String, Object> body);

    @POST("app-api/auth/socialLogin")
    Call<BaseBean<Token>> socialLogin(@Body Map<String, Object> body);

    @POST("app-api/auth/verifyMobile")
    Call<BaseBean<Boolean>> verifyMobile(@Body Map<String, Object> body);

    /**
     * Like the login calls, the reply carries a Token, so a caller can store it the same way it
     * stores a fresh login.
     */
    @POST("app-api/auth/refreshToken")
    Call<BaseBean<Token>> refreshToken(@Body Map<String, Object> body);

    /**
     * This POST has no parameters, so Retrofit sends it with an empty request body.
     */
    @POST("app-api/auth/logout")
    Call<BaseBean<Boolean>> logout();

    // User

    @GET("app-api/user/fetchProfile")
    Call<BaseBean<UserInfo>> fetchProfile();

    @GET("app-api/user/loadConfig")
    Call<BaseBean<UserInfo>> loadConfig();

    @GET("app-api/user/getUserInfo")
    Call<BaseBean<UserInfo>> getUserInfo();

    /**
     * The whole UserInfo is serialized by a default Gson, which leaves out null fields, so unset
     * fields are absent from the body rather than sent as null.
     */
    @POST("app-api/user/updateUserInfo")
    Call<BaseBean<Boolean>> updateUserInfo(@Body UserInfo userInfo);

    /**
     * This overloads getUserInfo() by Java name only: it calls a different path, takes a type
     * query and returns WxUserInfo instead of UserInfo.
     */
    @GET("app-api/social/getUserInfo")
    Call<BaseBean<WxUserInfo>> getUserInfo(@Query("type") int type);

    @POST("app-api/social/bindWechat")
    Call<BaseBean<Boolean>> bindWechat(@Body Map<String, Object> body);

    @POST("app-api/social/unbindAccount")
    Call<BaseBean<Boolean>> unbindAccount(@Body Map<String, Object> body);

    /**
     * The annotation gives no part name, so the MultipartBody.Part passed in must carry its own
     * form-data name and file name.
     */
    @Multipart
    @POST("app-api/file/uploadFile")
    Call<BaseBean<String>> uploadFile(@Part MultipartBody.Part file);

    @POST("app-api/user/getHonorList")
    Call<BaseBean<PageBean<Benefit>>> getHonorList(@Body Map<String, Object> body);

    @POST("app-api/user/getHonors")
    Call<BaseBean<PageBean<Benefit>>> getHonors(@Body Map<String, Object> body);

    /**
     * When userId is null, Retrofit leaves the userId parameter out of the URL entirely.
     */
    @GET("app-api/user/getVipDetail")
    Call<BaseBean<List<BadgeBean>>> getVipDetail(@Query("userId") Long userId);

    // App settings

    @GET("app-api/system/fetchConfig")
    Call<BaseBean<Config>> fetchConfig();

    @GET("app-api/system/getVersionInfo")
    Call<BaseBean<AppVersionInfo>> getVersionInfo();

    /**
     * The data of the outer envelope is itself a BaseBean, so callers unwrap twice to reach the
     * WeatherConfig and can check both codes.
     */
    @GET("app-api/system/getWeather")
    Call<BaseBean<BaseBean<WeatherConfig>>> getWeather();

    // Themed pages

    @GET("app-api/page/loadTheme")
    Call<BaseBean<PageTheme>> loadTheme(@Query("id") long id);

    @GET("app-api/page/getPageConfig")
    Call<BaseBean<PageTheme>> getPageConfig(@Query("id") long id);

    @GET("app-api/page/getPageTheme")
    Call<BaseBean<PageTheme>> getPageTheme(@Query("id") long id);

    @GET("app-api/page/getHomeContent")
    Call<BaseBean<PageTheme>> getHomeContent(@Query("id") long id);

    /**
     * This is the only page endpoint whose id is a String; the other page endpoints take a long
     * id.
     */
    @GET("app-api/page/getDiyPage")
    Call<BaseBean<PageTheme>> getDiyPage(@Query("id") String id);

    @GET("app-api/page/getPage")
    Call<BaseBean<PageTheme>> getPage(@Query("key") String key);

    @GET("app-api/page/getCategoryTheme")
    Call<BaseBean<PageTheme>> getCategoryTheme(@Query("category") String category);

    // Categories

    @POST("app-api/category/getCategoryList")
    Call<BaseBean<List<Category>>> getCategoryList(@Body Map<String, Object> body);

    @GET("app-api/category/getCategoriesByType")
    Call<BaseBean<List<Category>>> getCategoriesByType(@Query("type") String type);

    @POST("app-api/category/getModuleList")
    Call<BaseBean<List<Category>>> getModuleList(@Body Map<String, Object> body);

    @GET("app-api/category/getMallCategories")
    Call<BaseBean<List<Category>>> getMallCategories();

    // Activities

    @GET("app-api/activity/listByCategory")
    Call<BaseBean<PageBean<ActivityBean>>> listByCategory(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("categoryId") String categoryId);

    /**
     * pageNo and pageSize go into the query string, and the reply's PageBean wraps that page of
     * ActivityBean. A null categoryId is dropped from the URL.
     */
    @GET("app-api/activity/getActivityList")
    Call<BaseBean<PageBean<ActivityBean>>> getActivityList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("categoryId") String categoryId);

    @GET("app-api/activity/listActivities")
    Call<BaseBean<PageBean<ActivityBean>>> listActivities(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("categoryId") String categoryId);

    @GET("app-api/activity/getItemsByCategory")
    Call<BaseBean<PageBean<ActivityBean>>> getItemsByCategory(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("categoryId") String categoryId);

    // Venues and goods

    @GET("app-api/venue/listVenues")
    Call<BaseBean<PageBean<VenueBean>>> listVenues(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("categoryId") String categoryId, @Query("brandCode") String brandCode);

    /**
     * Same shape as listVenues. Null categoryId or brandCode values are omitted from the query
     * rather than sent empty.
     */
    @GET("app-api/venue/getVenueList")
    Call<BaseBean<PageBean<VenueBean>>> getVenueList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("categoryId") String categoryId, @Query("brandCode") String brandCode);

    @GET("app-api/venue/getBrandList")
    Call<BaseBean<PageBean<VenueBean>>> getBrandList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("brandCode") String brandCode);

    /**
     * Both filters are optional in the same way: a null keyword or categoryId simply leaves that
     * parameter out.
     */
    @GET("app-api/goods/getGoodsList")
    Call<BaseBean<PageBean<GoodsBean>>> getGoodsList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("categoryId") String categoryId, @Query("keyword") String keyword);

    // Posts, topics and interactions

    @GET("app-api/post/getPosts")
    Call<BaseBean<PageBean<PostBean>>> getPosts(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    @GET("app-api/post/getLatestPosts")
    Call<BaseBean<PageBean<PostBean>>> getLatestPosts(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    @GET("app-api/post/getPostList")
    Call<BaseBean<PageBean<PostBean>>> getPostList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("category") String category);

    @GET("app-api/post/getSortedPostList")
    Call<BaseBean<PageBean<PostBean>>> getSortedPostList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("category") String category);

    /**
     * path is a full path such as "/app-api/post/page" (or a whole URL).
     */
    @GET
    Call<BaseBean<PageBean<PostBean>>> getPosts(@Url String path, @QueryMap Map<String, Object> query);

    @GET
    Call<BaseBean<PageBean<PostBean>>> getByUrl(@Url String path, @QueryMap Map<String, Object> query);

    /**
     * Any reply shape: the callers read data back through Gson.
     */
    @GET
    Call<BaseBean<Object>> get(@Url String path, @QueryMap Map<String, Object> query);

    /**
     * Unlike the GET list endpoints, paging and filters for topics travel inside the JSON body
     * map.
     */
    @POST("app-api/post/getTopics")
    Call<BaseBean<PageBean<TopicBean>>> getTopics(@Body Map<String, Object> body);

    @GET("app-api/post/getNoteDetail")
    Call<BaseBean<PostBean>> getNoteDetail(@Query("id") String id);

    @POST("app-api/post/submitInteraction")
    Call<BaseBean<Boolean>> submitInteraction(@Body Map<String, Object> body);

    @POST("app-api/post/cancelInteraction")
    Call<BaseBean<Boolean>> cancelInteraction(@Body Map<String, Object> body);

    @GET("app-api/follow/getFollowState")
    Call<BaseBean<Boolean>> getFollowState(@Query("userId") Long userId);

    /**
     * The id goes in the query string, and Retrofit sends an empty body because this POST declares
     * none. unfollowUser works the same way.
     */
    @POST("app-api/follow/followUser")
    Call<BaseBean<Boolean>> followUser(@Query("userId") Long userId);

    @POST("app-api/follow/unfollowUser")
    Call<BaseBean<Boolean>> unfollowUser(@Query("userId") Long userId);

    // Messages

    @GET("app-api/message/getMessages")
    Call<BaseBean<List<MessageBean>>> getMessages();

    @GET("app-api/message/getHomeData")
    Call<BaseBean<MessageStatisticsBean>> getHomeData();

    // Houses

    @GET("app-api/house/getMyHouses")
    Call<BaseBean<HouseBean>> getMyHouses();

    /**
     * This returns a list of HouseBean, whereas getMyHouses returns a single HouseBean, so the two
     * replies cannot share a parser.
     */
    @GET("app-api/house/getServiceList")
    Call<BaseBean<List<HouseBean>>> getServiceList();

    /**
     * houseId is a String here and in switchHouse and addHousePointSet, and it is sent as a query
     * parameter in all three.
     */
    @GET("app-api/house/getHouseContact")
    Call<BaseBean<List<HouseContactBean>>> getHouseContact(@Query("houseId") String houseId);

    @GET("app-api/house/getItemsByCode")
    Call<BaseBean<List<HouseServiceBean>>> getItemsByCode(@Query("code") String code);

    @POST("app-api/house/switchHouse")
    Call<BaseBean<Boolean>> switchHouse(@Query("houseId") String houseId);

    @POST("app-api/house/addHousePointSet")
    Call<BaseBean<Boolean>> addHousePointSet(@Query("houseId") String houseId);

    /**
     * The reply is paged, yet the call takes no paging arguments, so it always fetches whatever
     * page the server returns by default.
     */
    @GET("app-api/house/getBannerList")
    Call<BaseBean<PageBean<Property.SwiperItem>>> getBannerList();

    /**
     * Paged like the other list calls, but with no filter parameters; pageNo and pageSize are both
     * required ints.
     */
    @GET("app-api/house/getNoticeList")
    Call<BaseBean<PageBean<NoticeBean>>> getNoticeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
