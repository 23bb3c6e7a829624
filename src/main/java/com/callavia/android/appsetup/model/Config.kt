package com.callavia.android.appsetup.model

/** A section's config as the server answers it. */
data class Config(val id: String = "", val title: String = "")
