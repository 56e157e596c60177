package com.fensanix.api

/**
 * The outcome of an API call, made by [ApiResponseCallAdapterFactory] so that callers never catch.
 */
sealed class ApiResponse<out T> {
	data class Success<T>(val data: T) : ApiResponse<T>()

	/** The server answered with an HTTP error, or with no body */
	data class Error(val code: Int) : ApiResponse<Nothing>()

	/** No usable answer: the connection failed or the body could not be read */
	object NetworkError : ApiResponse<Nothing>()
}
