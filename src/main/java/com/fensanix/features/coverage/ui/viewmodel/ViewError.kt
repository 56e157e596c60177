package com.fensanix.features.coverage.ui.viewmodel

import com.fensanix.api.ApiResponse

/** An API error that a load ended with */
data class ViewError(val error: ApiResponse.Error)
