/*
 * Carries one section's title; LoadingDelegate treats "Loading" as a placeholder.
 */
package com.syvalix.palms.propertyDetail.detail.model

data class DetailSection(val title: String)
