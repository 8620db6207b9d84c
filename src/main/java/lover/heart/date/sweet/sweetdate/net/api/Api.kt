/*
 * Declares a Retrofit service interface in which each method maps to one HTTP endpoint and returns
 * an RxJava Observable that emits either a parsed model or a raw ResponseBody. Form posts send
 * their fields url-encoded, and the @Url methods take a full address at call time instead of a
 * fixed path.
 */
package lover.heart.date.sweet.sweetdate.net.api

import io.reactivex.Observable
import lover.heart.date.sweet.sweetdate.model.AuthorMsgListModel
import lover.heart.date.sweet.sweetdate.model.CommonResponse
import lover.heart.date.sweet.sweetdate.model.ConfigModel
import lover.heart.date.sweet.sweetdate.model.GirlList
import lover.heart.date.sweet.sweetdate.model.VideoCallListModel
import lover.heart.date.sweet.sweetdate.model.VideoListModel
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface Api {

    /**
     * Paging is done with query parameters, where start is the offset and num is the count.
     */
    @GET("/api/v1/chat/girl/list")
    fun fetchGirls(@Query("start") start:Int,@Query("num") num:Int):Observable<GirlList>

    companion object{
        val API_="https://api.example"

        // These paths are plain strings that no annotation here uses, so callers must join them to
        // a base address themselves.
        val SETTING="/v1/settings"
        val FREE_COINS="/v1/task/free_coins"
        val DAILY_CHECK="/v1/task/daily_check_in"
        val DAILY_CHECK_PROGRESS="/v1/task/daily_check_in/progress"
        val WITHDRAW_HISTORY="/v1/withdrawal/history"
        val WITHDRAW="/v1/withdrawal"
        val SHARE_TASK="/v1/task/share"
        val AD_TASK="/v1/task/ad"
    }


    @FormUrlEncoded
    @POST("/api/v1/chat/msg/receive")
     fun msgAuthor(@Field("clientId")clientId:String,
                           @Field("authorId")authorId:String,
                           @Field("msg")msg:String):Observable<CommonResponse>

    @FormUrlEncoded
    @POST("/api/v1/device/token/refresh")
    fun refreshToken(@Field("token")token:String,@Field("clientId")clientId:String):Observable<CommonResponse>


    @GET("/api/v1/girl/info")
    fun fetchVideoList(@Query("start")start:Int,@Query("num")num:Int,@Query("authorId")authorId:Int):Observable<VideoListModel>



    @GET("/api/v1/chat/video/list")
    fun fetchCallVideoList(@Query("start")start:Int,@Query("num")num:Int):Observable<VideoCallListModel>


    @FormUrlEncoded
    @POST("/api/v1/chat/update/num")
    fun updateNum(@Field("clientId")clientId:String,
                  @Field("num")num:Int,
                  @Field("action")action:String):Observable<CommonResponse>


    @FormUrlEncoded
    @POST("/api/third/account/crawlData")
    fun sendMsg(@Field("clientId")clientId: String,
                @Field("authorId")authorId: Int,
                @Field("data")data:String):Observable<CommonResponse>

    @GET("/api/third/account/data")
    fun fetchAuthorList(@Query("channel")channel: String):Observable<AuthorMsgListModel>


   @GET
   @Streaming
   fun downloadPicFromNet(@Url fileUrl: String) : Observable<ResponseBody>

    @GET("/api/v1/device/chat/load")
    fun fetchConfig(): Observable<ConfigModel>

    @GET
    fun getDetail(@Url url:String):Observable<ResponseBody>

    @GET
    @Streaming
    fun fetchVideoInfo(@Url fileUrl: String) : Observable<ResponseBody>



    /**
     * authorId is sent as an Int here, while msgAuthor sends it as a String.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/girl/unlock")
    fun unlockGirl(@Field("clientId")clientId: String,
                   @Field("authorId")authorId: Int):Observable<CommonResponse>



}
