package com.alvarel.caterpillar.analytics

/**
 * The Retrofit service of the analytics backend; no endpoint of it is called yet.
 */
interface HoneyCombService
