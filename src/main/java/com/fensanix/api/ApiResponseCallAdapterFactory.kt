/*
 * Wraps each Retrofit call whose declared result is Call<ApiResponse<X>> so that every outcome
 * arrives as a successful Retrofit response that holds an ApiResponse. get checks the return type,
 * tells Retrofit to convert bodies as X, and adapt wraps the raw call in ApiResponseCall. That
 * wrapper maps HTTP results to Success or Error, and failures to NetworkError, for both enqueue
 * and execute, while its other Call methods pass straight to the delegate.
 */
package com.fensanix.api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a Retrofit service method (suspend or not) return an [ApiResponse] of its body.
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {
	override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
		// Returning null lets Retrofit try the next factory for return types this one does not
		// handle.
		if (getRawType(returnType) != Call::class.java) return null
		val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
		if (getRawType(responseType) != ApiResponse::class.java) return null
		// For Call<ApiResponse<Coverage>>, responseType is ApiResponse<Coverage> and bodyType is
		// Coverage, the type the converter reads.
		val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)

		return object : CallAdapter<Any, Call<ApiResponse<Any>>> {
			override fun responseType(): Type = bodyType
			override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = ApiResponseCall(call)
		}
	}

	private class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {
		/**
		 * The caller's onFailure is never called: both branches answer through onResponse with a
		 * success-wrapped ApiResponse.
		 */
		override fun enqueue(callback: Callback<ApiResponse<T>>) = delegate.enqueue(object : Callback<T> {
			override fun onResponse(call: Call<T>, response: Response<T>) =
					callback.onResponse(this@ApiResponseCall, Response.success(response.toApiResponse()))

			override fun onFailure(call: Call<T>, t: Throwable) =
					callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.NetworkError))
		})

		/**
		 * Exceptions from the synchronous call become NetworkError instead of reaching the caller.
		 */
		override fun execute(): Response<ApiResponse<T>> = Response.success(
				try {
					delegate.execute().toApiResponse()
				} catch (e: Exception) {
					ApiResponse.NetworkError
				}
		)

		/**
		 * A 2xx answer with a body gives Success. A non-2xx answer, or a 2xx answer with a null
		 * body, gives Error with the HTTP code, so a 404 becomes Error(404).
		 */
		private fun Response<T>.toApiResponse(): ApiResponse<T> = body()
				?.takeIf { isSuccessful }
				?.let { ApiResponse.Success(it) }
				?: ApiResponse.Error(code())

		/**
		 * The copy wraps a clone of the delegate, so it keeps the ApiResponse mapping.
		 */
		override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())
		override fun isExecuted(): Boolean = delegate.isExecuted
		override fun cancel() = delegate.cancel()
		override fun isCanceled(): Boolean = delegate.isCanceled
		override fun request(): Request = delegate.request()
		override fun timeout(): Timeout = delegate.timeout()
	}
}
