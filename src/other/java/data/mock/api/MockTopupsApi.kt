/*
 * Answers top-up API calls with fixed data instead of network requests. Each method first hands
 * its href or id to MockApiImpl.preApi and returns that response if it is non-null; only otherwise
 * does it give its own canned result.
 */
package data.mock.api

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.ticketing.tickets.TopupsApiEmbeds
import com.fensanix.api.features.ticketing.tickets.TopupsApiResponse
import com.fensanix.api.features.ticketing.tickets.TopupsApiService

import data.mock.TopupsMock
import data.mock.impl.MockApiImpl
import data.mock.provider.TopupsMockSupplier

import net.callumtaylor.geojson.GeoJsonObject

public class MockTopupsApi : TopupsApiService {
    override suspend fun getTopups(href: String): ApiResponse<TopupsApiResponse> {
        // The href only reaches preApi; the list returned never depends on it.
        MockApiImpl.preApi(href)?.run { return this }
        return ApiResponse.Success(TopupsMockSupplier.topupsMockProvider.API_TOPUPS)
    }

    /**
     * Gives the same canned list as getTopups.
     */
    override suspend fun getUserTopups(href: String): ApiResponse<TopupsApiResponse> {
        MockApiImpl.preApi(href)?.run { return this }
        return ApiResponse.Success(TopupsMockSupplier.topupsMockProvider.API_TOPUPS)
    }

    override suspend fun getCoverageArea(href: String): ApiResponse<GeoJsonObject> {
        MockApiImpl.preApi(href)?.run { return this }
        // Without a preApi result, coverage requests always end as a network error.
        return ApiResponse.NetworkError
    }

    override suspend fun getTopupDetails(id: String): ApiResponse<TopupsApiResponse> {
        MockApiImpl.preApi(id)?.run { return this }
        // Any id yields the same single top-up, wrapped in a one-element embeds list.
        return ApiResponse.Success(
            TopupsApiResponse(
                embeds = TopupsApiEmbeds(arrayListOf(TopupsMock.TOPUP))
            )
        )
    }

    override suspend fun getUserTopupDetails(id: String): ApiResponse<TopupsApiResponse> {
        MockApiImpl.preApi(id)?.run { return this }
        return ApiResponse.Success(
            TopupsApiResponse(
                embeds = TopupsApiEmbeds(arrayListOf(TopupsMock.TOPUP))
            )
        )
    }
}
