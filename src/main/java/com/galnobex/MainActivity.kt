package com.galnobex

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.tasks.ProfileFragment
import app.tasks.TaskFragment
import app.tasks2.TaskViewModel
import app.ui.BaseThemedActivity
import app.ui.BillingResultListener
import app.ui.MainActivityRunnable
import app.ui.startupTasks
import com.galnobex.databinding.ActivityMainBinding
import kotlinx.coroutines.launch

/**
 * The main screen: a toolbar over two tabs, the task list (0) and the profile (1), both kept in one
 * container and shown or hidden by the tab bar. Both tabs read the activity-scoped TaskViewModel.
 */
class MainActivity : BaseThemedActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var taskViewModel: TaskViewModel

    /** Set once the reminder-permission dialog was shown (MainActivityRunnable 1), so it shows once. */
    @JvmField var permissionDialogShown = false
    @JvmField var currentTab = DEFAULT_TAB

    // Resumes the tabs' banners when the VIP state changes.
    private val billingListener = BillingResultListener(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.root.post(MainActivityRunnable(0, this))
        taskViewModel = ViewModelProvider(this)[TaskViewModel::class.java]
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, TaskFragment(), TAG_TASKS)
                .add(R.id.fragmentContainer, ProfileFragment(), TAG_PROFILE)
                .commitNow()
        } else {
            currentTab = savedInstanceState.getInt(KEY_TAB, DEFAULT_TAB)
        }
        for (pos in 0 until binding.tabBar.childCount) {
            binding.tabBar.getChildAt(pos).setOnClickListener { selectTab(pos) }
        }
        selectTab(currentTab)
        GalnoBexApp.getBillingManager().listeners.add(billingListener)
        // The purchase is asked for again, then the insets of the tab bar and container.
        binding.root.post(MainActivityRunnable(2, this))
        binding.root.post(MainActivityRunnable(4, this))
        lifecycleScope.launch { startupTasks() }
    }

    override fun onResume() {
        super.onResume()
        // The permission check (then the tab again) and, on the profile tab, its refresh.
        binding.root.post(MainActivityRunnable(1, this))
        binding.root.post(MainActivityRunnable(3, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    override fun onDestroy() {
        GalnoBexApp.getBillingManager().removeListener(billingListener)
        super.onDestroy()
    }

    /** Shows tab [pos] (0 tasks, 1 profile), hides the other and marks it in the tab bar. */
    fun selectTab(pos: Int) {
        currentTab = pos
        val tabs = listOf<Fragment?>(getTaskFragment(), getProfileFragment())
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { index, fragment ->
            if (fragment != null) {
                if (index == pos) transaction.show(fragment) else transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
        for (index in 0 until binding.tabBar.childCount) {
            binding.tabBar.getChildAt(index).isSelected = index == pos
        }
        // A shown profile tab is refreshed (its banner asked for) once it is laid out, as on resume.
        binding.root.post(MainActivityRunnable(3, this))
    }

    fun getTaskFragment(): TaskFragment? = supportFragmentManager.findFragmentByTag(TAG_TASKS) as TaskFragment?

    fun getProfileFragment(): ProfileFragment? = supportFragmentManager.findFragmentByTag(TAG_PROFILE) as ProfileFragment?

    companion object {
        /** The tab the screen opens on (the task list); DialogClickListener 0 reads it too. */
        const val DEFAULT_TAB = 0

        /** Read (without effect) by DialogDismissClickListener 3. */
        const val STABILITY_FLAGS = 0

        private const val TAG_TASKS = "tasks"
        private const val TAG_PROFILE = "profile"
        private const val KEY_TAB = "current_tab"
    }
}
