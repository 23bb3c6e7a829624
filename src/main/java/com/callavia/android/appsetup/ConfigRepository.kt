package com.callavia.android.appsetup

import com.callavia.android.appsetup.model.Config
import com.callavia.android.appsetup.model.LiveSchedule

/**
 * The app's profile, configs, live schedule and section feeds, each fetched by one suspending call.
 */
interface ConfigRepository {
    suspend fun getProfile(versionSelected: Int): String
    suspend fun getMainConfig(suffix: String): String
    suspend fun getLiveVideoSchedule(url: String): List<LiveSchedule>
    suspend fun getSectionFeed(url: String): String
    suspend fun getSectionConfig(id: String): Config
}
