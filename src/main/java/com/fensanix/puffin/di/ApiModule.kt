/*
 * Builds the single HAL Retrofit instance and the two services made from it, each tagged HalApi.
 * The base URL comes from a string resource, Gson parses the bodies, and service methods that
 * return ApiResponse go through ApiResponseCallAdapterFactory.
 */
package com.fensanix.puffin.di

import android.content.Context
import com.fensanix.api.ApiResponseCallAdapterFactory
import com.fensanix.api.HalApi
import com.fensanix.api.features.geojson.ShapeApiService
import com.fensanix.api.features.ticketing.coverage.CoverageApiService
import com.fensanix.puffin.R
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

@Module
object ApiModule {
    /**
     * A singleton, so both services share one Retrofit instance.
     */
    @Provides
    @Singleton
    @HalApi
    fun halRetrofit(context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.hal_api_url))
        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Not scoped, so each injection creates a new service proxy from the shared Retrofit.
     */
    @Provides
    @HalApi
    fun coverageApiService(@HalApi retrofit: Retrofit): CoverageApiService = retrofit.create()

    @Provides
    @HalApi
    fun shapeApiService(@HalApi retrofit: Retrofit): ShapeApiService = retrofit.create()
}
