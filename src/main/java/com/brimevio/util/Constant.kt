/*
 * Declares a single compile-time constant holding an HTTPS host address.
 */
package com.brimevio.util

const val BASE_URL = "https://www.googleapis.com"
