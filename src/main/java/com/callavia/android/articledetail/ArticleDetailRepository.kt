package com.callavia.android.articledetail

import com.callavia.android.articledetail.model.Article
import com.callavia.android.search.model.Search

/**
 * One article by id, and the content related to it.
 */
interface ArticleDetailRepository {
    suspend fun getArticle(id: String): Article
    suspend fun getRelatedContent(keys: String, collectionID: String?, length: Int): Search
}
