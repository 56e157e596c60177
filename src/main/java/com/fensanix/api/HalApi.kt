package com.fensanix.api

import javax.inject.Qualifier

/** Marks the Retrofit instance, and the services made from it, that talk to the HAL API */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HalApi
