package com.callavia.android.appsetup.model

/** One entry of the live video schedule. */
data class LiveSchedule(val id: String = "", val title: String = "")
