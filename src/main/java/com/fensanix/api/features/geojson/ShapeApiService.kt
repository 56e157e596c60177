/*
 * Fetches the GeoJSON object at a given href as an ApiResponse, without throwing.
 */
package com.fensanix.api.features.geojson

import com.fensanix.api.ApiResponse

import net.callumtaylor.geojson.GeoJsonObject

import retrofit2.http.GET
import retrofit2.http.Url

interface ShapeApiService {
	@GET
	suspend fun getShapes(@Url href: String): ApiResponse<GeoJsonObject>
}
