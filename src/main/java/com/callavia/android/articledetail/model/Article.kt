package com.callavia.android.articledetail.model

/** One article as the server answers it. */
data class Article(val id: String = "", val title: String = "")
