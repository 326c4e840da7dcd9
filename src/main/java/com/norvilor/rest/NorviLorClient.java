/*
 * Builds a new Retrofit proxy of NorviLorClientIntetface on every create call, parsing JSON with
 * Gson and letting the interface methods return RxJava 2 types.
 */
package com.norvilor.rest;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST client on the base URL in the system property norvilor.api.
 */
public class NorviLorClient {

    /**
     * The property is read on each call, so a value set before create takes effect; without it the
     * local default written here is used.
     */
    public NorviLorClientIntetface create() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("norvilor.api", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NorviLorClientIntetface.class);
    }
}
