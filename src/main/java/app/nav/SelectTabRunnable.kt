package app.nav

import com.galnobex.MainActivity

/** Selects the main screen's tab [pos] (posted by MainActivityRunnable 1 after its permission check). */
class SelectTabRunnable(private val pos: Int, private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.selectTab(pos)
    }
}
