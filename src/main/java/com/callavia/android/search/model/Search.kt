package com.callavia.android.search.model

import com.callavia.android.articledetail.model.Article

/** A search answer: the articles it found. */
data class Search(val results: List<Article> = emptyList())
