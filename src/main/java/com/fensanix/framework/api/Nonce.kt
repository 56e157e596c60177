package com.fensanix.framework.api

import java.util.UUID

object Nonce {
	/** Replaces [_StringNonce] while set */
	var stringNonce: (() -> String)? = null

	/** The default provider: a fresh random string on each call */
	val _StringNonce: () -> String = { UUID.randomUUID().toString() }
}
