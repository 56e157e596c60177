/*
 * Keeps the main and IO coroutine dispatchers in one shared place.
 */
package com.fensanix.framework.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherDelegate {
	val main: CoroutineDispatcher = Dispatchers.Main
	val io: CoroutineDispatcher = Dispatchers.IO
}
