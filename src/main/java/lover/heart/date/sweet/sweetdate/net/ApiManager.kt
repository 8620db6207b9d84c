/*
 * Builds one shared Retrofit Api client and runs every request on the IO scheduler, with results
 * delivered on the Android main thread. The init block and update() build the same OkHttp stack:
 * BaseInterceptor, the HttpEventListener factory and equal timeouts. They differ only in base URL,
 * so code that already holds the old api object keeps using the old host. The load methods pass
 * each result straight to an Observer the caller supplies. The counter and message methods
 * subscribe with their own observers, and their error handlers are empty.
 */
package lover.heart.date.sweet.sweetdate.net

import android.util.Log
import com.hwangjr.rxbus.RxBus
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import lover.heart.date.sweet.sweetdate.model.CommonResponse
import lover.heart.date.sweet.sweetdate.model.ConfigModel
import lover.heart.date.sweet.sweetdate.model.GirlList
import lover.heart.date.sweet.sweetdate.model.VideoCallListModel
import lover.heart.date.sweet.sweetdate.model.VideoListModel
import lover.heart.date.sweet.sweetdate.net.api.Api
import lover.heart.date.sweet.sweetdate.utils.BuildInfo
import lover.heart.date.sweet.sweetdate.utils.EventLogger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiManager {


    /**
     * Milliseconds, applied alike to the connect, write and read phases, so 10000 gives each phase
     * 10 s.
     */
    internal val DEFAULT_TIMEOUT: Long = 10000


    /**
     * Reassigned only by update(); the setter is internal, so code outside the module cannot
     * replace the client directly.
     */
    var api: Api
        internal set
    /**
     * Read only while a Retrofit instance is being built, so assigning it without calling update()
     * leaves api unchanged. The default host contains "videoapi", which sends GET requests through
     * BaseInterceptor's device-parameter branch.
     */
    var BASE_URL = "http://videoapi.example"


    /**
     * Runs on first access to the object, so api is ready before any load method is called.
     */
    init {
        val builder = OkHttpClient.Builder()
                .addInterceptor(BaseInterceptor())
                .eventListenerFactory(HttpEventListener.FACTORY)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
        // Same chain as in update(); keep the two in step, or the client would change behaviour
        // after a base-URL switch.
        val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(CustomGson.getGson()))
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        api = retrofit.create(Api::class.java)
    }


    fun loadGirlsList(page: Int, observer: Observer<GirlList>) {
        EventLogger.log(6, "girlist", 5)
        // The page size is fixed at 4 here, whatever the caller's needs.
        api.fetchGirls(page, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * The caller chooses paging; the observer gets the result on the main thread and handles its
     * own errors and disposal.
     */
    fun loadGirlsVideo(girlId: Int, page: Int, pageSize: Int, observer: Observer<VideoListModel>) {
        api.fetchVideoList(girlId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun loadVideoCallList(page: Int, pageSize: Int, observer: Observer<VideoCallListModel>) {
        api.fetchCallVideoList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun unloadGirl(girlId: Int, observer: Observer<CommonResponse>) {
        // The device UDID comes from BuildInfo and is sent as the first argument, together with
        // the girl id.
        api.unlockGirl(BuildInfo.instance.getUdid(), girlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

    }


    fun loadConfig(observer: Observer<ConfigModel>) {
        api.fetchConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }


    /**
     * BASE_URL is assigned before the new client is built, so if Retrofit rejects the URL and
     * throws, BASE_URL already holds the new value while api still points at the old client.
     */
    fun update(url: String) {
        BASE_URL = url
        val builder = OkHttpClient.Builder()
                .addInterceptor(BaseInterceptor())
                .eventListenerFactory(HttpEventListener.FACTORY)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(CustomGson.getGson()))
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        api = retrofit.create(Api::class.java)
    }

    fun consumeTimes(times: Int) {
        // Sends "decrease" with the count to updateNum for this device; a response is only logged
        // and broadcast, and a failure goes to an empty onError.
        api.updateNum(BuildInfo.instance.getUdid(), times, "decrease")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CommonResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: CommonResponse) {
                        Log.d("times:", t.code.toString() + "")
                        // Runs on the main thread because of observeOn; listeners on the
                        // "UPDATE_TASK" tag get the payload "s".
                        RxBus.get().post("UPDATE_TASK", "s")
                    }

                    override fun onError(e: Throwable) {

                    }

                })
    }

    fun addTimes(times: Int) {
        // Same flow as consumeTimes, but sends "increase".
        api.updateNum(BuildInfo.instance.getUdid(), times, "increase")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CommonResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: CommonResponse) {
                        Log.d("times:", t.code.toString() + "")
                        RxBus.get().post("UPDATE_TASK", "s")
                    }

                    override fun onError(e: Throwable) {

                    }

                })
    }


    fun chatToAuthor(authorId: String, toString: String, udid: String) {
        // Unlike the counter methods, the udid here comes from the caller rather than BuildInfo;
        // toString is passed as the third argument, and every callback is empty.
        api.msgAuthor(udid, authorId, toString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CommonResponse> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: CommonResponse) {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                })
    }

}
