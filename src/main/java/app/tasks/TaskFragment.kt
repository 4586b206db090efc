/*
 * Shows a filterable, searchable task list with swipe-to-delete rows and a banner ad, and keeps
 * the RecyclerView's rows in step with the adapter. Loads are started by the activity-scoped
 * TaskViewModel's observer, by the search box, by filter changes and by other callers. Each new
 * load cancels the job held in loadJob. A list handed to showTasks is parked in pendingResult
 * until the view is resumed. After that, bindTasks and TaskListRunnable pass the newest list
 * through submitTasks to the adapter. needsMoreItems detects rows that lag the adapter, and
 * reloadList, rebuildList and scheduleListFill repair and refill them. Most methods depend on
 * binding, which exists only between onCreateView and onDestroyView, and return early without it.
 */
package app.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.galnobex.R
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType
import app.ads.BannerAdHost
import app.dispatch.TaskActionDispatcher
import app.bills.ui.TaskAdapter
import databinding.FragmentTaskBinding
import app.finance.SwipeDeleteCallback
import app.finance.EveryRowSwipeable
import app.tasks2.TaskViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TaskFragment : Fragment() {
    @JvmField var hiddenScrollPending = false
    @JvmField var swipeHelper: ItemTouchHelper? = null
    /**
     * Set when the fragment is shown again in onHiddenChanged, so the next onResume skips its
     * showContent call, which has already been done there; onResume clears it.
     */
    private var skipNextResume = false
    @JvmField var binding: FragmentTaskBinding? = null
    var taskViewModel: TaskViewModel? = null
    @JvmField var taskAdapter: TaskAdapter? = null
    @JvmField var adBannerHelper: BannerAdHost? = null
    /**
     * A sorted list and its source, waiting because showTasks ran before the view lifecycle
     * reached RESUMED; deliverPendingResult takes and clears it.
     */
    var pendingResult: Pair<List<Task>, String>? = null
    private var loadJob: Job? = null
    /**
     * The newest list given to bindTasks; TaskListRunnable reads it when it runs rather than the
     * list it was created for, so bursts of updates render only the latest.
     */
    private var currentTasks: List<Task>? = null
    private var currentSource: String? = null
    /**
     * True while a TaskListRunnable is pending or its submit has not finished; bindTasks only
     * stores the list while this is set.
     */
    private var listRendering = false
    /**
     * Makes PrimeTaskList launch once per view; onDestroyView resets it so the next view primes
     * again.
     */
    private var observersStarted = false
    /**
     * Item count compared in syncListState's shortcut; -1 never equals a list size, so setting it
     * to -1 disables that shortcut until it is set again.
     */
    @JvmField var lastItemCount = -1
    @JvmField var keepScrollPosition = false
    @JvmField var skipNextReload = false
    var selectedFilter = "all"

    /** The id of the task whose row is leaving after a deletion in the detail screen, -1 when none. */
    @JvmField var pendingRemovalId = -1L

    /** Opens a task's detail screen; its result (deleted_task_id / updated_task_json) patches the list. */
    @JvmField val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), TaskActionDispatcher(0, this)::onActivityResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws with the resource name of the first view the layout lacks, so a layout mismatch
        // fails at inflation rather than later.
        fun missing(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val rootView = inflater.inflate(R.layout.fragment_task, container, false)
        var id = R.id.adBannerContainer
        val adBannerContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: missing(rootView, id)
        id = R.id.bottomDock
        val bottomDock = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: missing(rootView, id)
        id = R.id.bottomSection
        val bottomSection = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: missing(rootView, id)
        id = R.id.btnAddCreditCard
        val btnAddCreditCard = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: missing(rootView, id)
        id = R.id.btnAddTask
        val btnAddTask = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: missing(rootView, id)
        id = R.id.chipAll
        val chipAll = ViewBindings.findChildViewById<Chip>(rootView, id) ?: missing(rootView, id)
        id = R.id.chipCreditCard
        val chipCreditCard = ViewBindings.findChildViewById<Chip>(rootView, id) ?: missing(rootView, id)
        id = R.id.chipOverdue
        val chipOverdue = ViewBindings.findChildViewById<Chip>(rootView, id) ?: missing(rootView, id)
        id = R.id.chipScheduled
        val chipScheduled = ViewBindings.findChildViewById<Chip>(rootView, id) ?: missing(rootView, id)
        id = R.id.layoutAddButtons
        val layoutAddButtons = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: missing(rootView, id)
        id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: missing(rootView, id)
        id = R.id.searchView
        val searchView = ViewBindings.findChildViewById<SearchView>(rootView, id) ?: missing(rootView, id)
        // The root must be a LinearLayout or this cast throws; the binding lives until
        // onDestroyView nulls it.
        binding = FragmentTaskBinding(
            rootView as LinearLayout, adBannerContainer, bottomDock, bottomSection,
            btnAddCreditCard, btnAddTask, chipAll, chipCreditCard, chipOverdue,
            chipScheduled, layoutAddButtons, recyclerView, searchView
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = requireActivity()
        // Scoped to the activity, so the view model and its task list outlive this fragment's
        // views.
        val vm = ViewModelProvider(owner).get(TaskViewModel::class.java)
        taskViewModel = vm

        val adapter = TaskAdapter(TaskItemListener(this, 1))
        taskAdapter = adapter

        val b = binding!!
        val rv = b.recyclerView
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = taskAdapter
        // Without an item animator, removed rows are not kept as disappearing children, so
        // childCount, which needsMoreItems compares with the adapter, counts only laid-out rows.
        rv.itemAnimator = null
        rv.setItemViewCacheSize(12)

        // Swipe-to-delete on the task rows.
        val b2 = binding!!
        val helper = SwipeDeleteCallback(
            b2.recyclerView,
            TaskSwipeRule,
            EveryRowSwipeable,
            TaskItemListener(this, 2)
        )
        val touch = ItemTouchHelper(helper)
        touch.attachToRecyclerView(b2.recyclerView)
        swipeHelper = touch

        val b3 = binding!!
        // Chips use codes 0–3 and the two add buttons use 4 and 5 of the same listener class.
        b3.chipAll.setOnClickListener(TaskFilterClickListener(this, 0))
        val b4 = binding!!
        b4.chipCreditCard.setOnClickListener(TaskFilterClickListener(this, 1))
        val b5 = binding!!
        b5.chipScheduled.setOnClickListener(TaskFilterClickListener(this, 2))
        val b6 = binding!!
        b6.chipOverdue.setOnClickListener(TaskFilterClickListener(this, 3))

        val b7 = binding!!
        // Every keystroke and every submit starts a fresh load; loadTasks cancels the previous
        // job, so only the last query's load runs on.
        b7.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                loadTasks()
                return true
            }
            override fun onQueryTextChange(newText: String): Boolean {
                loadTasks()
                return true
            }
        })

        val b8 = binding!!
        b8.btnAddCreditCard.setOnClickListener(TaskFilterClickListener(this, 4))
        val b9 = binding!!
        b9.btnAddTask.setOnClickListener(TaskFilterClickListener(this, 5))

        val banner = BannerAdHost(requireActivity(), "task")
        val b10 = binding!!
        banner.container = b10.adBannerContainer
        // The banner starts hidden; updateAdBanner enables it once the list has been filled.
        b10.adBannerContainer.visibility = View.GONE
        adBannerHelper = banner

        val vmRef = taskViewModel!!
        // The emitted value is not used here; each change starts a full load through refreshTasks
        // tagged "observer".
        vmRef.tasks.observe(viewLifecycleOwner, Observer {
            refreshTasks(this, "observer")
        })

        viewLifecycleOwner.lifecycleScope.launch(block = ObserveStartedJob(this))
        if (!observersStarted) {
            observersStarted = true
            viewLifecycleOwner.lifecycleScope.launch(block = PrimeTaskList(this))
        }

        val b11 = binding!!
        val rv2 = b11.recyclerView
        // An already laid-out list is checked once now; otherwise every later layout change
        // rechecks whether rows are missing.
        if (rv2.isLaidOut && !rv2.isLayoutRequested) {
            if (shouldLoadMore()) reloadList()
        } else {
            rv2.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (needsMoreItems()) reloadList()
            }
        }
    }

    /**
     * Maps the filter keys to the chips, with "other" checking chipScheduled, then reloads with
     * the new filter.
     */
    fun setFilter(filter: String) {
        selectedFilter = filter
        lastItemCount = -1
        val b = binding!!
        b.chipAll.isChecked = filter == "all"
        val b2 = binding!!
        b2.chipCreditCard.isChecked = filter == "credit_card"
        val b3 = binding!!
        b3.chipScheduled.isChecked = filter == "other"
        val b4 = binding!!
        b4.chipOverdue.isChecked = filter == "overdue"
        loadTasks()
    }

    /**
     * Builds a new list from each task's copy(), then hands it to the adapter with a callback
     * wrapping onApplied. Animation, via updateTasksFiltered, is used only for a non-empty list
     * when animate is true. TaskListRunnable always passes false here.
     */
    fun submitTasks(tasks: List<Task>, source: String, animate: Boolean, onApplied: () -> Any?) {
        val b = binding ?: return
        taskAdapter ?: return
        val recycler = b.recyclerView
        val cloned = ArrayList<Task>(tasks.size)
        var idx = 0
        while (idx < tasks.size) {
            cloned.add(tasks[idx].copy())
            idx++
        }
        val applyCallback = ApplyTasksRunnable(this, cloned, recycler, source, onApplied)
        // An empty result always goes through applyTasks, whatever animate says.
        if (cloned.isEmpty()) {
            // The apply callback is wrapped in RecyclerPoolClearRunnable for the empty case.
            taskAdapter!!.applyTasks(emptyList(), RecyclerPoolClearRunnable(recycler, applyCallback, 0))
        } else if (animate) {
            taskAdapter!!.updateTasksFiltered(cloned, applyCallback)
        } else {
            taskAdapter!!.applyTasks(cloned, applyCallback)
        }
    }

    fun deliverPendingResult() {
        val result = pendingResult ?: return
        pendingResult = null
        showTasks(result.second, result.first)
    }

    // True when the RecyclerView's children no longer reflect the adapter contents.
    fun needsMoreItems(): Boolean {
        val b = binding ?: return false
        taskAdapter ?: return false
        if (isRemoving) return false
        val recycler = b.recyclerView
        val itemCount = taskAdapter!!.itemCount
        val childCount = recycler.childCount
        // An empty adapter is desynced only if rows are still on screen.
        if (itemCount == 0) return childCount > 0
        // No children at all counts as desynced only once the list is laid out, has height and is
        // attached; before that, layout simply hasn't happened.
        if (childCount == 0) {
            return recycler.isLaidOut && recycler.height > 0 && recycler.isAttachedToWindow
        }
        val rvHeight = recycler.height
        if (rvHeight <= 0) return false
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return false
        val visiblePosition = lm.findLastVisibleItemPosition()
        // Items exist but no position is visible, so the rows are stale.
        if (visiblePosition == -1) return true
        if (recycler.computeVerticalScrollOffset() != 0) return false
        val firstChild = recycler.getChildAt(0) ?: return false
        val childHeight = firstChild.height
        if (childHeight <= 0) return false
        var needed = recycler.height / childHeight + 2
        if (needed > itemCount) needed = itemCount
        return childCount < needed && itemCount > visiblePosition + 1
    }

    /**
     * True for an empty adapter, or when needsMoreItems finds rows missing.
     */
    fun shouldLoadMore(): Boolean {
        if (taskAdapter == null) return false
        binding ?: return false
        return taskAdapter!!.itemCount == 0 || needsMoreItems()
    }

    /**
     * With children present, or nothing to show, the list is complete and the banner is enabled.
     * Items without children instead post reloadList to the next frame.
     */
    fun scheduleListFill() {
        binding ?: return
        if (!isAdded || taskAdapter == null) return
        val b = binding!!
        val rv = b.recyclerView
        if (taskAdapter!!.itemCount == 0 || rv.childCount > 0) {
            if (binding == null || !isAdded) return
            updateAdBanner(true)
        } else {
            rv.post(Runnable { reloadList() })
        }
    }

    fun showContent() {
        val b = binding
        if (b == null || isRemoving) return
        b.recyclerView.visibility = View.VISIBLE
        b.layoutAddButtons.visibility = View.VISIBLE
        b.bottomSection.visibility = View.VISIBLE
        b.bottomDock.visibility = View.VISIBLE
    }

    /**
     * Sorts by remaining time first, so a parked pendingResult is already in display order.
     */
    fun showTasks(source: String, tasks: List<Task>) {
        binding ?: return
        taskAdapter ?: return
        val sorted = Task.sortByRemainingTimeAsc(tasks)
        val owner = viewLifecycleOwner
        // Before RESUMED the list is only parked, and RefreshOnResume is launched on the view's
        // scope.
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            pendingResult = Pair(sorted, source)
            viewLifecycleOwner.lifecycleScope.launch(block = RefreshOnResume(this))
            return
        }
        bindTasks(source, sorted)
    }

    fun loadTasks() {
        binding ?: return
        val previousLoad = loadJob ?: null
        previousLoad?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch(block = ReloadTasks(this))
    }

    /** As [loadTasks], the shown list tagged with [source] (the resume step's "onResume"). */
    fun loadTasks(source: String) {
        binding ?: return
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch(block = ReloadTasks(this, source))
    }

    /**
     * Recreates every row: layout is unsuppressed, the pool is cleared and the adapter detached
     * and reattached with a new layout manager. Then the adapter is emptied and refilled.
     */
    fun rebuildList(tasks: List<Task>) {
        if (binding == null || taskAdapter == null) return
        if (tasks.isEmpty()) return
        val recycler = binding!!.recyclerView
        recycler.suppressLayout(false)
        recycler.getRecycledViewPool().clear()
        recycler.setAdapter(null)
        recycler.setLayoutManager(LinearLayoutManager(requireContext()))
        recycler.setAdapter(taskAdapter)
        taskAdapter!!.applyTasks(null, null)
        // Copied before use because the argument may be the adapter's own currentList, which the
        // null apply just before replaces; the original reference still goes to
        // TaskListUpdateRunnable.
        val copy = tasks.toList()
        taskAdapter!!.applyTasks(copy, TaskListUpdateRunnable(recycler, this, tasks))
    }

    fun bindTasks(source: String, tasks: List<Task>) {
        currentTasks = tasks
        currentSource = source
        if (listRendering) return
        listRendering = true
        val recycler = binding!!.recyclerView
        val renderTask = TaskListRunnable(this, source, recycler, 4)
        // Renders at once on a laid-out list with height, otherwise after the next layout pass.
        val rendered = recycler.isLaidOut && recycler.height > 0
        if (rendered) {
            renderTask.run()
        } else {
            recycler.post(renderTask)
        }
    }

    fun updateAdBanner(visible: Boolean) {
        // Without a view or adapter, only a request to disable the banner is honoured.
        if (binding == null || taskAdapter == null) {
            if (!visible) adBannerHelper?.setBannerEnabled(false)
            return
        }
        adBannerHelper?.setBannerEnabled(visible)
    }

    /**
     * Acts only when needsMoreItems reports stale rows. A non-empty currentList is rebuilt. With
     * an empty list, leftover children on an empty adapter are cleared by applying an empty list
     * and clearing the pool; otherwise nothing happens.
     */
    fun reloadList() {
        val b = binding ?: return
        taskAdapter ?: return
        val recycler = b.recyclerView
        val itemCount = taskAdapter!!.itemCount
        val childCount = recycler.childCount
        if (needsMoreItems()) {
            val list = taskAdapter!!.currentList
            if (list.isNotEmpty()) {
                rebuildList(list)
            } else if (itemCount != 0 || childCount <= 0) {
                return
            } else {
                taskAdapter!!.applyTasks(emptyList(), null)
                recycler.getRecycledViewPool().clear()
            }
        }
        return
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) return
        skipNextResume = true
        showContent()
        // Rows already match the adapter, so only the fill and banner step runs.
        if (taskAdapter!!.itemCount != 0 && !needsMoreItems()) {
            scheduleListFill()
            return
        }
        val b = binding
        // hiddenScrollPending keeps more than one TaskListSourceRunnable from being queued.
        if (b == null || hiddenScrollPending) return
        val rv = b.recyclerView
        // An empty adapter, no children or stale rows defer the work to a posted
        // TaskListSourceRunnable tagged "onHiddenChanged".
        if (taskAdapter!!.itemCount <= 0 || rv.childCount <= 0 || needsMoreItems()) {
            hiddenScrollPending = true
            binding!!.recyclerView.post(TaskListSourceRunnable(this, "onHiddenChanged", 0))
            return
        }
        scheduleListFill()
    }

    override fun onResume() {
        super.onResume()
        if (isRemoving) return
        if (skipNextResume) {
            skipNextResume = false
        } else {
            showContent()
        }
        // Posted so the refresh runs after the view has processed pending layout.
        view?.post(TaskListRefreshRunnable(this, 0))
    }

    override fun onDestroyView() {
        observersStarted = false
        lastItemCount = -1
        // The banner is stopped and detached from its container before the view is destroyed, so
        // it does not keep a reference to the old view.
        adBannerHelper?.let { banner ->
            banner.shouldShow = false
            banner.cancelPendingRetry()
            banner.destroyAdView()
            banner.container = null
        }
        adBannerHelper = null
        super.onDestroyView()
        // Cleared after super, so views are released last; later posted runnables see null and
        // return.
        binding = null
    }

    /** Deletes the tasks through the view model, then reloads the list tagged with [source]. */
    suspend fun deleteTasks(tasks: List<Task>, source: String) {
        // The reload below goes through refreshTasks, so while skipNextReload is set it starts
        // only for the source "detailReturn".
        taskViewModel!!.deleteTasks(tasks)
        refreshTasks(this, source)
    }

    /**
     * Renders the newest list bindTasks stored. A list not laid out yet is tried again after the next
     * layout pass, at most [retries] more times. Once the list is committed, rendering ends; a newer
     * list stored meanwhile is then bound in turn.
     */
    class TaskListRunnable(
        private val fragment: TaskFragment,
        private val source: String,
        private val recyclerView: RecyclerView,
        private val retries: Int
    ) : Runnable {
        override fun run() {
            // Reads the fragment's newest list, not one captured when this runnable was made.
            val tasks = fragment.currentTasks
            if (fragment.binding == null || tasks == null) {
                fragment.listRendering = false
                return
            }
            // bindTasks starts with 4 retries, so there are at most four reposts; after that the
            // list is submitted even if it is still not laid out.
            if (!(recyclerView.isLaidOut && recyclerView.height > 0) && retries > 0) {
                recyclerView.post(TaskListRunnable(fragment, source, recyclerView, retries - 1))
                return
            }
            // Prefers the source stored by the latest bindTasks over the one this runnable was
            // created with.
            val current = fragment.currentSource ?: source
            fragment.submitTasks(tasks, current, false) {
                fragment.listRendering = false
                val newer = fragment.currentTasks
                // Compares by identity, so a new list instance with equal contents is still bound
                // again.
                if (newer != null && newer !== tasks) fragment.bindTasks(fragment.currentSource ?: current, newer)
            }
        }
    }

    companion object {
        /** The list is laid out after [source]: stale rows are rebuilt, then the list is filled. */
        @JvmStatic
        fun onListLaidOut(fragment: TaskFragment, source: String) {
            if (fragment.binding == null) return
            fragment.reloadList()
            fragment.scheduleListFill()
        }

        fun refreshTasks(fragment: TaskFragment, source: String, force: Boolean = false) {
            // While skipNextReload is set, only the "detailReturn" source may start a load.
            // Any load that starts cancels the previous one.
            if (source == "detailReturn" || !fragment.skipNextReload) {
                fragment.loadJob?.cancel()
                fragment.loadJob = fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = SortedTaskLoader(fragment, source, null, force, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }

        // Decides whether the list must be reloaded, resynced or only refilled.
        fun syncListState(fragment: TaskFragment, source: String) {
            if (fragment.isRemoving) return
            val desynced = fragment.needsMoreItems()
            val adapter = fragment.taskAdapter!!
            // An empty adapter wins over desync; with items and rows in step, only the final fill
            // runs.
            val action = if (adapter.itemCount == 0) "refreshEmpty" else if (desynced) "syncDesynced" else "none"
            if (action == "refreshEmpty") {
                if (fragment.binding != null && fragment.taskAdapter != null) {
                    val vm = fragment.taskViewModel!!
                    val tasks = vm.tasks.value
                    if (tasks?.isNotEmpty() == true) {
                        val filtered = filterTasks(fragment.selectedFilter, tasks)
                        // Since this branch runs only with an empty adapter, the shortcut holds
                        // only when the filter leaves nothing. For example, 5 tasks, none overdue,
                        // filter "overdue" and lastItemCount 0 give an empty sorted list equal to
                        // the empty adapter list, so only the fill runs.
                        if (filtered.size == fragment.taskAdapter!!.itemCount && filtered.size == fragment.lastItemCount) {
                            val sorted = Task.sortByRemainingTimeAsc(filtered)
                            if (sorted == fragment.taskAdapter!!.currentList) { fragment.scheduleListFill(); return }
                        }
                    }
                    // Always true here because the adapter is empty. Cached view-model tasks are
                    // shown directly, and a fresh load runs only when the cache is null or empty.
                    if (fragment.shouldLoadMore()) {
                        if (tasks?.isNotEmpty() == true) {
                            fragment.showTasks(source, filterTasks(fragment.selectedFilter, tasks))
                        } else {
                            fragment.loadTasks()
                        }
                    }
                }
            } else if (action == "syncDesynced") {
                fragment.reloadList()
            }
            fragment.scheduleListFill()
        }

        /**
         * Any other key, including "all", returns the input list itself unfiltered; "other" keeps
         * both CUSTOM and SCHEDULED_TASK.
         */
        fun filterTasks(filter: String, tasks: List<Task>): List<Task> {
            return when (filter) {
                "credit_card" -> tasks.filter { it.type == TaskType.CREDIT_CARD }
                "other" -> tasks.filter { it.type == TaskType.CUSTOM || it.type == TaskType.SCHEDULED_TASK }
                "overdue" -> tasks.filter { it.status == TaskStatus.OVERDUE }
                else -> tasks
            }
        }

        @JvmField
        val INITIAL_STATE: Int = 0
    }
}
