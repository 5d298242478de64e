/*
 * Shows a paged news list inside a scroll view and loads the next page when the user scrolls to
 * the bottom. It reloads from the first page on pull-to-refresh or when the host activity reports
 * that the news tab was entered. Paging state lives in page, loadAllPagesComplete and
 * loadingInProgress: loadNews reads these fields and its LiveData callback updates them. Sharing
 * downloads the item image with Picasso, saves it to a temp file and sends it through a
 * FileProvider. If starting the download throws, the item is shared as text only.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.core.utils.WebViewUtil
import br.com.dorlato.mobypharma.data.model.NewsModel
import br.com.dorlato.mobypharma.databinding.FragmentNewsBinding
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.adapter.NewsAdapter

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File

open class NewsFragment : Fragment() {
    /**
     * Stays false until the first response arrives, so scroll events during the first layout do
     * not request pages.
     */
    private var scrollChangedListener = false
    private var loadAllPagesComplete = false
    /**
     * The next page to request. Each response increments it, and refresh or tab entry resets it to
     * 1 so that the next response replaces the list instead of appending to it.
     */
    private var page = 1

    private lateinit var loadingMask: View
    private lateinit var loadingProgress: View

    lateinit var parentAct: MainActivity

    /**
     * Set when loadNews starts and cleared only when its response arrives, so calls made in
     * between are dropped, not queued.
     */
    private var loadingInProgress = false
    /**
     * Picasso keeps only weak references to targets, so this field keeps the anonymous target
     * alive until the bitmap arrives.
     */
    private var shareTarget: Target? = null
    lateinit var binding: FragmentNewsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needs a MainActivity host; any other activity makes this cast throw ClassCastException.
        parentAct = activity as MainActivity
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingMask = binding.viewLoadingNews.viewLoadingMask
        loadingProgress = binding.viewLoadingNews.viewLoadingProgress

        val adapter = NewsAdapter()
        binding.listViewPagamentoOnline.adapter = adapter
        binding.listViewPagamentoOnline.layoutManager = LinearLayoutManager(activity)
        adapter.setOnClickShare(object : NewsAdapter.OnClickItem {
            override fun onClick(model: NewsModel) {
                // A visible progress view means a share is already downloading, so a second tap is
                // ignored.
                if (loadingProgress.visibility == View.VISIBLE) return
                showLoading(true)

                val target = object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                        try {
                            showLoading(false)
                            // Every share writes the same share.jpg and overwrites the last one;
                            // the URI comes from the path, so it can be built before the file is
                            // saved.
                            val file = File(BaseActivity.DIR_TEMP_FILES(parentAct.applicationContext), "share.jpg")
                            val uri = FileProvider.getUriForFile(parentAct.applicationContext, "${parentAct.packageName}.provider", file)
                            parentAct.saveBitmap(bitmap, file)
                            val intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_STREAM, uri)
                                putExtra(Intent.EXTRA_TITLE, model.title)
                                putExtra(Intent.EXTRA_TEXT, model.title + "\n\n" + model.text.fromHtml() + "\n\n" + model.more)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                type = "image/*"
                            }
                            startActivity(Intent.createChooser(intent, null))
                        } catch (e: Exception) {
                            errorShare()
                        }
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

                    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                        errorShare()
                    }
                }
                shareTarget = target
                // Only an exception thrown while starting the load lands here; download failures
                // arrive later in onBitmapFailed.
                try {
                    Picasso.get().load(model.image).into(target)
                } catch (e: Exception) {
                    showLoading(false)
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TITLE, model.title)
                        putExtra(Intent.EXTRA_TEXT, model.title + "\n\n" + model.text.fromHtml() + "\n\n" + model.more)
                        type = "text/plain"
                    }
                    startActivity(Intent.createChooser(intent, null))
                }
            }
        })
        adapter.setOnClickMore(object : NewsAdapter.OnClickItem {
            override fun onClick(model: NewsModel) {
                WebViewUtil().openWebView(model.more, parentAct)
            }
        })
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                if (scrollChangedListener) {
                    val view = binding.scrollView.getChildAt(0)
                    // Distance from the bottom of the viewport to the bottom of the content. For
                    // example, content bottom 2000, height 800 and scrollY 1200 give 0, which
                    // requests the next page.
                    val diff = view.bottom - (binding.scrollView.height + binding.scrollView.scrollY)
                    if (diff <= 0 && !loadAllPagesComplete) {
                        loadNews(adapter, page, loadMore = true)
                    }
                }
            }
        })
        binding.refresh.setOnRefreshListener {
            page = 1
            loadAllPagesComplete = false
            loadNews(adapter, page)
        }

        // Entering the tab reloads from page 1 and shows the loading row, because loadMore is
        // true.
        parentAct.tabNewsEnterObserver.observe(viewLifecycleOwner, {
            if (it == true) {
                page = 1
                loadAllPagesComplete = false
                loadNews(adapter, page = 1, loadMore = true)
            }
        })

    }

    /**
     * The request uses the page argument, while the callback branches on the field this.page; for
     * every caller here both hold the same value at call time.
     */
    private fun loadNews(adapter: NewsAdapter, page: Int, loadMore: Boolean = false) {
        if (loadingInProgress) return
        loadingInProgress = true
        if (loadMore) {
            adapter.addLoading()
        }
        // The request starts 1150 ms after the call; Handler() with no argument uses the calling
        // thread's looper, here the main thread.
        Handler().postDelayed({
            parentAct.newsViewModel.getList(page).observe(viewLifecycleOwner, { list ->
                if (this.page == 1) {
                    if (list!![0] is EmptyModel) {
                        loadAllPagesComplete = true
                        adapter.removeLoading()
                    }
                    adapter.swap(list.filterNotNull())
                    parentAct.tabNewsBadge.value = 0
                } else {
                    // A later page that starts with EmptyModel ends paging and removes the loading
                    // row; any other page is appended.
                    if (list!![0] is EmptyModel) {
                        adapter.removeLoading()
                        loadAllPagesComplete = true
                    } else {
                        adapter.add(list.filterNotNull())
                    }
                }
                binding.refresh.isRefreshing = false
                // Incremented even after the last page; loadAllPagesComplete then stops
                // scroll-triggered loads until a reset.
                this.page++
                scrollChangedListener = true
                loadingInProgress = false
            })
        }, 1150)
    }

    fun showLoading(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        loadingProgress.visibility = visibility
        loadingMask.visibility = visibility
    }

    /**
     * Hides the loading views, so the share handler's visibility check lets the next tap through
     * again.
     */
    fun errorShare() {
        showLoading(false)
        parentAct.showMessage(parentAct.getString(R.string.error_share))
    }

}
