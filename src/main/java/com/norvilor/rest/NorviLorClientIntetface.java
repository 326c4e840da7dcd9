/*
 * Declares the Retrofit endpoints as RxJava Observables. Each call issues a GET relative to the
 * client's base URL, and page is sent as a query parameter.
 */
package com.norvilor.rest;

import com.norvilor.model.Categories;
import com.norvilor.model.Data;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NorviLorClientIntetface {

    @GET("categories")
    Observable<ArrayList<Categories>> catagories();

    @GET("latest-channels")
    Observable<Data> latestChannelList( @Query("page") int page);

    @GET("popular-channels")
    Observable<Data> popularChannelList( @Query("page") int page);

    /**
     * The slug fills the {channel-slug} path segment, so "music" with page 2 becomes
     * category/music?page=2.
     */
    @GET("category/{channel-slug}")
    Observable<Data> categoryChannelList(@Path("channel-slug") String channelSlug, @Query("page") int page);

    @GET("search")
    Observable<Data> searchChannelList(@Query("q") String query, @Query("page") int page);


}
