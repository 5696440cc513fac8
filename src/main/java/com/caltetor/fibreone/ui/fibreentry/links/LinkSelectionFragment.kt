/*
 * Shows a paged, searchable list of sites for one project and lets the user open a site on the
 * fibre map or on its detail screen. When online, each page is requested through
 * MainViewModel.loadSites with a query built from the project id, page number, page size and
 * search text, and the results are appended to the shared sites list. When offline, the cached
 * qmsSites data is instead filtered in memory by the search text. Search changes, swipe-to-refresh
 * and view creation all reset paging through clearState before loading, and a generation counter
 * drops responses from earlier loads.
 */
package com.caltetor.fibreone.ui.fibreentry.links

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltetor.core.ui.BaseActivity
import com.caltetor.core.ui.BaseFragment
import com.caltetor.core.ui.LocationRequestCallback
import com.caltetor.core.ui.common.select.sites.SiteSelectionActivity
import com.caltetor.core.ui.common.select.sites.SiteSelectionListCallback
import com.caltetor.core.ui.sitedetails.SiteDetailActivity
import com.caltetor.core.utils.ConnectivityUtils
import com.caltetor.core.viewmodel.MainViewModel
import com.caltetor.core.workers.form.FetchSiteDetailsWorker
import com.caltetor.data.Resource
import com.caltetor.data.Status
import com.caltetor.data.local.entity.projectone.SiteEntity
import com.caltetor.data.session.SessionManager
import com.caltetor.fibreone.R
import com.caltetor.fibreone.databinding.FragmentLinkSelectionBinding
import org.apache.commons.collections4.CollectionUtils
import java.util.Locale

/**
 * Acts as its own list callback, search listener and refresh listener, so all user input feeds
 * back into the same paging state.
 */
class LinkSelectionFragment : BaseFragment<MainViewModel, FragmentLinkSelectionBinding>(),
    SiteSelectionListCallback, SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    SwipeRefreshLayout.OnRefreshListener
{
    // Holds this fragment as the adapter's callback, so row taps land in onItemSelected and
    // onClickDetails below.
    private val callback: SiteSelectionListCallback = this
    private var adapter: LinkSelectionListAdapter? = null
    // Accumulates every loaded page in order; filterSites appends to it and re-publishes the whole
    // list, and clearState empties it.
    private val sites: MutableList<SiteEntity> = ArrayList()

    private var idProject: Int = 0
    private var rediectTo: Int = 0
    private var locationRequestCallback: LocationRequestCallback? = null
    private var searchText: String? = null
    private val pageSize = 50
    // Zero-based page index sent as pagenum; the scroll listener increments it and a failed page
    // decrements it again.
    private var pageNum = 0

    // Only read in filterSites, where the value 1 turns on distance display for every site.
    private var currentTab = 0

    // Set once a page returns fewer than pageSize sites; it stops the scroll listener from
    // requesting more until clearState resets it.
    private var allLoaded = false
    // Bumped by every clearState; loadSites captures it so that an online response observed after
    // a reset is ignored.
    private var loadGeneration = 0

    override fun getViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_link_selection
    }

    // Main-looper handler used only to debounce siteLoader; it is created in onCreate, so
    // delayLoad relies on onCreate having run.
    private var handler: Handler? = null

    // Kept as a single instance so removeCallbacks can cancel a pending load before a new one is
    // posted.
    private val siteLoader = Runnable { loadSites() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast unless the host activity implements LocationRequestCallback, which the cast
        // on the following line depends on.
        if (lifecycleActivity !is LocationRequestCallback) throw IllegalStateException(
            "Activity must implements " + LocationRequestCallback::class.java.simpleName
        )
        this.locationRequestCallback = lifecycleActivity as LocationRequestCallback?
        handler = Handler(Looper.getMainLooper())
        // Both arguments are required; if arguments is null, for example when newInstance was not
        // used, the !! throws here.
        idProject = arguments!!.getInt(ARG_ID_PROJECT)
        rediectTo = arguments!!.getInt(ARG_REDIRECT_TO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This manager only supplies the orientation for the divider; the RecyclerView gets its
        // own instance below.
        val linearLayoutManager = LinearLayoutManager(lifecycleActivity as Context?)
        val binding = dataBinding as FragmentLinkSelectionBinding
        val dividerItemDecoration = DividerItemDecoration(
            binding.recyclerView.context, linearLayoutManager.orientation
        )

        binding.swipeRefreshView.setOnRefreshListener(this)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.layoutManager = LinearLayoutManager(lifecycleActivity as Context?)
        initScrollListener()

        adapter = LinkSelectionListAdapter(callback)
        binding.recyclerView.adapter = adapter
        binding.search.setOnCloseListener(this)
        binding.search.setOnQueryTextListener(this)

        lifecycleActivity?.title = "Link Selection"

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here means a recreated view starts again from page zero with an empty list,
        // even if this fragment instance kept older pages.
        clearState()

        loadSites()
    }

    private fun clearState() {
        pageNum = 0
        allLoaded = false
        // Invalidates any online request still in flight, because its observer compares against
        // the value captured when it started.
        loadGeneration += 1
        sites.clear()
        Log.e(SiteSelectionActivity.TAG, "clearState: ")
    }

    override fun onRefresh() {
        clearState()
        loadSites()
    }

    // With idProject 7, pageNum 2 and searchText " abc " this gives id_project=7, pagenum=2,
    // pagesize=50, osp=1 and filtervalue=abc; with null or empty search text the filtervalue key
    // is left out.
    private fun generateQuery(): Map<String, String> {
        val data: MutableMap<String, String> = HashMap()
        data["id_project"] = idProject.toString()
        data["pagenum"] = pageNum.toString()
        data["pagesize"] = pageSize.toString()

        data["osp"] = "1"

        if (!TextUtils.isEmpty(searchText)) {
            data["filtervalue"] = searchText!!.trim { it <= ' ' }
        }
        return data
    }

    // Debounces reloading while the search text is changing
    private fun delayLoad() {
        Log.e(SiteSelectionActivity.TAG, "delayLoad: ")
        // Cancel-then-post means only the last change within one second triggers a load, so typing
        // three characters quickly yields one request.
        handler!!.removeCallbacks(siteLoader)
        handler!!.postDelayed(siteLoader, 1000)
    }

    private fun loadSites() {
        // The offline path observes cached sites and filters them in memory, while the online path
        // fetches the current page from the server.
        if (!ConnectivityUtils.isOnline(lifecycleActivity as Context?)) {
            observeLatest((viewModel as MainViewModel).qmsSites, this) {
                Log.e(
                    SiteSelectionActivity.TAG,
                    "loadSites: local " + it.status
                )
                // The spinner mirrors the resource state, and the scroll listener refuses to page
                // while it is showing.
                dataBinding.swipeRefreshView.isRefreshing =
                    (it.status === Status.LOADING)

                if (it.data != null) {
                    // Passing true marks the data as local, so filterSites rebuilds the list from
                    // scratch and applies the search text itself.
                    filterSites(it.data, true)
                }
            }
        } else {
            // Captured before observing so that a response arriving after clearState, from a new
            // search or a refresh, can be recognised as stale.
            val generation = loadGeneration
            (viewModel as MainViewModel).loadSites(generateQuery()).observe(
                this
            ) {
                if (generation != loadGeneration) return@observe
                dataBinding.swipeRefreshView.isRefreshing =
                    (it.status === Status.LOADING)
                if (it.status === Status.SUCCESS && it.data != null) {
                    if (it.data!!.sites != null) {
                        // With pageSize 50, a page of 37 sites marks the end; a page of exactly 50
                        // leaves allLoaded false, so one more request may return an empty page.
                        if (it.data!!.sites.size < pageSize) {
                            allLoaded = true
                        }
                        filterSites(it.data!!.sites, false)
                    }
                } else if (it.status === Status.ERROR && pageNum > 0) {
                    // The page failed, so the next scroll requests it again.
                    pageNum -= 1
                }
            }
        }
    }

    private fun filterSites(newList: List<SiteEntity>?, local: Boolean) {
        // Null input, or empty local input, changes nothing, including the bound resource.
        if (newList == null || (local && newList.size <= 0)) return

        // Local data is the whole cached set, so the list is reset before refilling; matching is a
        // case-insensitive substring test on each site's toString in the default locale.
        if (local) {
            clearState()

            if (TextUtils.isEmpty(searchText)) {
                sites.addAll(newList)
            } else {
                val result = ArrayList<SiteEntity>()
                result.addAll(newList)
                CollectionUtils.filter(result){
                    it.toString().lowercase(Locale.getDefault())
                        .contains(searchText!!.lowercase(Locale.getDefault()))
                }
                sites.addAll(result)
            }
        } else {
            // Server pages were already narrowed by filtervalue, so they are appended as they
            // arrive.
            sites.addAll(newList)
        }

        for (siteEntity in sites) {
            siteEntity.isDistanceEnabled = (currentTab == 1)
        }

        // Publishes a fresh copy of the accumulated list as a success resource on the binding;
        // with no sites this is an empty list.
        val items: MutableList<SiteEntity?> = ArrayList()
        if (sites.size > 0) items.addAll(sites)
        dataBinding.resource = Resource.success(items)
    }

    // Closing with no search active only normalises searchText to empty; otherwise it clears the
    // filter and reloads after the debounce. Returning false lets SearchView carry on with its
    // default close handling.
    override fun onClose(): Boolean {
        Log.e(SiteSelectionActivity.TAG, "onClose: ")
        if (TextUtils.isEmpty(searchText)) {
            searchText = ""
            return false
        }
        searchText = ""
        clearState()
        delayLoad()
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        Log.e(SiteSelectionActivity.TAG, "onQueryTextSubmit: ")
        // The case-insensitive comparison skips a reload when only letter case differs, and
        // because onQueryTextChange has usually stored the same text already, a submit normally
        // returns here.
        if (query.equals(searchText, ignoreCase = true)) return false
        searchText = query
        clearState()
        delayLoad()

        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        Log.e(SiteSelectionActivity.TAG, "onQueryTextChange: ")
        if (newText.equals(searchText, ignoreCase = true)) return false
        // Each distinct change resets paging at once, but the request waits for delayLoad's
        // one-second pause.
        searchText = newText
        clearState()
        delayLoad()
        return false
    }

    override fun onItemSelected(item: SiteEntity) {
        // Navigates to the fibre map, passing the selected site's project-location id and its
        // alias as the link name.
        val directions = LinkSelectionFragmentDirections.actionLinkSelectionFragmentToFibreMapFragment()
        directions.setIdProjectLocation(item.idProjectLocation)
        directions.setLinkName(item.locationAlias)

        findNavController().navigate(directions)
    }

    override fun onClickDetails(item: SiteEntity) {
        try {
            // Sites without a positive project-location id open nothing.
            if (item.idProjectLocation <= 0) return

            // Enqueues a background fetch of this site's details for the session's current
            // project, then opens the detail activity with the site id and project-location id.
            val activity: BaseActivity<*> = lifecycleActivity as BaseActivity<*>

            val workRequest = FetchSiteDetailsWorker.getDefaultRequest(
                SessionManager.getInstance().project.idProject, listOf(
                    item.idProjectLocation
                )
            )
            activity.workManager.enqueue(workRequest)
            activity.navigateToActivity(
                SiteDetailActivity.newIntent(activity, item.siteId, item.idProjectLocation), true
            )
        } catch (ignored: NumberFormatException) {
        }
    }

    companion object {
        val TAG = LinkSelectionFragment::class.java.simpleName

        const val ARG_ID_PROJECT: String = "ARG_ID_PROJECT"
        const val ARG_REDIRECT_TO: String = "ARG_REDIRECT_TO"

        /**
         * Builds the fragment with the two arguments that onCreate requires.
         */
        fun newInstance(idProject: Int, rediectTo: Int): LinkSelectionFragment {
            val fragment = LinkSelectionFragment()
            val args = Bundle()
            args.putInt(ARG_ID_PROJECT, idProject)
            args.putInt(ARG_REDIRECT_TO, rediectTo)
            fragment.arguments = args
            return fragment
        }
    }

    // Loads the next page when the last item becomes fully visible
    private fun initScrollListener() {
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Returns when no layout manager is set.
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?
                        ?: return

                // Skips paging while the spinner shows a load, so one fast scroll cannot request
                // several pages at once.
                if (dataBinding.swipeRefreshView.isRefreshing) return

                val visibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Fires only when the last adapter row is fully on screen; with 50 loaded rows
                // that is position 49.
                if (visibleItemPosition == dataBinding.recyclerView.adapter!!.itemCount - 1) {
                    Log.e(SiteSelectionActivity.TAG, "onScrolled:")
                    // Offline, paging stops here, since the offline path already loads all cached
                    // sites in one pass.
                    if (!ConnectivityUtils.isOnline(lifecycleActivity as Context?)) return
                    if (!allLoaded) {
                        Log.e(SiteSelectionActivity.TAG, "load more")
                        // Advanced before loadSites so that generateQuery sends the next page
                        // number.
                        pageNum += 1
                        loadSites()
                    } else {
                        Log.e(
                            SiteSelectionActivity.TAG,
                            "onScrolled: all loaded total: " + sites.size
                        )
                    }
                }
            }
        })
    }
}
