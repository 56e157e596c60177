package com.fensanix.api.features.ticketing.coverage

import com.google.gson.annotations.SerializedName

/** A coverage of the HAL API: its name and its `_links` */
data class Coverage(
		val name: String,
		@SerializedName("_links") val links: Links?
) {
	data class Links(val area: Link?)

	data class Link(val href: String)
}
