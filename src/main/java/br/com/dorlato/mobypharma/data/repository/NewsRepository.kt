/*
 * Fetches news from the remote API and turns the responses into NewsModel lists and a badge count.
 * getList and getBadgeNews share the stored userPrefs.newsLastPublishDate: page 1 of getList
 * writes it and getBadgeNews sends it back, so the count depends on which first-page load ran
 * last.
 */
package br.com.dorlato.mobypharma.data.repository

import android.content.Context

import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.NewsModel
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response

import io.reactivex.Observable

class NewsRepository(context: Context) {

    private val apiWithAuth: Api
    private val apiWithoutAuth: Api
    private val context: Context
    private val userPrefs: UserPrefs

    init {
        this.context = context
        apiWithAuth = Api.create(context)
        apiWithoutAuth = Api.create(context, false)
        userPrefs = UserPrefs(context)
    }

    /**
     * Emits an empty list when the response has success false, the same result as a page with no
     * items.
     */
    fun getList(page: Int): Observable<List<NewsModel>> {
        return apiWithoutAuth.getNews(Tenant.master, page)
            .map { t: Response.NewsList ->
                val list = ArrayList<NewsModel>()
                if (t.success) {
                    // Only the first page updates the saved date, taking its first item's
                    // publishDate; page 2 and later leave it untouched, as does an empty first
                    // page.
                    if(page == 1 && t.data.isNotEmpty()){
                        userPrefs.newsLastPublishDate = t.data.get(0).publishDate
                    }
                    for (news in t.data) {
                        val model = NewsModel(news.title, news.htmlContent, news.urlPicture, news.publishDate, news.externalLink)
                        list.add(model)
                    }
                }
                list
            }
    }

    fun getBadgeNews(): Observable<Int> {
        return apiWithoutAuth.getBadgeNews(Tenant.master, userPrefs.newsLastPublishDate)
            .map { t: Response.NewsBadge ->
                if (t.success) t.count else 0
            }
    }
}
