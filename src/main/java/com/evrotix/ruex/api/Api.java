package com.evrotix.ruex.api;

import com.evrotix.ruex.bean.QualityBean;
import com.evrotix.ruex.bean.Upgrade;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The server's calls for the MVP screens (Retrofit).
 */
public interface Api {

    /** The car list of one section (tags_id), as the home page's "质检保障" section loads it. */
    @FormUrlEncoded
    @POST("api/cars/news")
    Observable<QualityBean> getremen(@Field("tags_id") String id);

    /** The update check for the installed version. */
    @FormUrlEncoded
    @POST("api/softwrae/softwareUpdate")
    Observable<Upgrade> getupgrade(@Field("version") String version);

    /** Downloads the package of the given type (e.g. "upgrade") from the url. */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url, @Query("type") String type);
}
