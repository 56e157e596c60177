/*
 * Fetches the coverage JSON at a given href, wrapped in an ApiResponse.
 */
package com.fensanix.api.features.ticketing.coverage

import com.fensanix.api.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Url

interface CoverageApiService {
	@GET
	suspend fun getCoverage(@Url href: String): ApiResponse<Coverage>
}
