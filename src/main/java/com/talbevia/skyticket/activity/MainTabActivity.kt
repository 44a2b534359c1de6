/*
 * Hosts a three-page ViewPager whose pages are RootFragment instances, each told through its
 * "root" argument which fragment class to start with, under a row of three custom tab views built
 * in onCreate. Tab clicks go through onTabClick, which moves the highlight and the pager. The
 * adapter's setPrimaryItem records the current position and fragment; onTabClick uses these to
 * ignore repeat clicks, and onBackPressed uses them to route Back. changeTabWeb and
 * onWebViewWantsToSwitchTabs let outside callers return to page 0. Tab index, addView index and
 * adapter position must stay equal for these paths to agree.
 */
package com.talbevia.skyticket.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talbevia.skyticket.databinding.ActivityMainTabBinding
import com.talbevia.skyticket.fragment.DepartureFragment
import com.talbevia.skyticket.fragment.ReservationFragment
import com.talbevia.skyticket.fragment.RootFragment
import com.talbevia.skyticket.fragment.SettingFragment
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.Util

class MainTabActivity : FragmentActivity(), MainActivity.OnWebViewBackPressedListener {

    private lateinit var binding: ActivityMainTabBinding
    
    private var mViewPager: ViewPager? = null

    var tabView1: LinearLayout? = null
    var tabView2: LinearLayout? = null
    var tabView3: LinearLayout? = null
    /**
     * Set in onCreate; methods here dereference it with !!, so they must not run before onCreate.
     */
    private var mPagerAdapter: TabPagerAdapter? = null

    fun onTabClick(v: View?, i: Int) {
        // currentPosition follows the pager's primary page, so clicking the tab that is already
        // showing changes nothing, and its highlight is left as it is.
        if (i == mPagerAdapter!!.currentPosition) return

        // Clear all tab selection
        tabView1?.isSelected = false
        tabView2?.isSelected = false
        tabView3?.isSelected = false

        // Only the clicked view ends up selected; setCurrentItem then scrolls the pager, which
        // later reports the new page back through setPrimaryItem.
        v?.setSelected(true)
        mViewPager?.setCurrentItem(i)
    }

    /**
     * Goes through the tab click path so the first tab's highlight and the pager stay in step, then
     * has page 0's web view load the jump URL.
     */
    fun changeTabWeb() {
        onTabClick(tabView1, 0)
        (supportFragmentManager.findFragmentByTag("android:switcher:" + mViewPager!!.id + ":0") as RootFragment?)
            ?.changeWeb((application as AppGlobals).jumpUrl)
    }

    override fun onWebViewWantsToSwitchTabs() {
        Log.d("onBackPressed", "onWebViewWantsToSwitchTabs: ")
        mViewPager?.currentItem = 0
    }

    inner class TabPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        var currentFragment: Fragment? = null
            private set
        var currentPosition: Int = 0
            private set

        /**
         * FragmentPagerAdapter calls this only when no fragment is stored under this position's
         * tag. Every position gets a new RootFragment; position 0 names ReservationFragment, 1
         * names DepartureFragment, and any other position names SettingFragment, passed as the
         * fully qualified class name under "root".
         */
        override fun getItem(position: Int): Fragment {
            val rootFragment: Fragment = RootFragment()
            val args = Bundle()
            val rootClass: Class<*> = when (position) {
                0 -> ReservationFragment::class.java
                1 -> DepartureFragment::class.java
                else -> SettingFragment::class.java
            }
            args.putString("root", rootClass.name)
            rootFragment.setArguments(args)
            return rootFragment
        }

        override fun getCount(): Int {
            return NUM_PAGES
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return "Page " + position
        }

        /**
         * ViewPager calls this whenever its primary page settles, so currentPosition and
         * currentFragment track the visible page for onTabClick and onBackPressed.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentPosition = position
            if (currentFragment !== `object`) {
                currentFragment = `object` as Fragment
            }
            super.setPrimaryItem(container, position, `object`)
        }
    }

    companion object {
        private const val NUM_PAGES = 3

        private fun createTabView(context: Context, strText: String, imageResource: Int): LinearLayout {
            val inflater = LayoutInflater.from(context)
            // Inflated with no parent, so the params set below are the only layout params the tab
            // gets; weight 1 on each of the three tabs gives them equal shares of the row when the
            // parent is a LinearLayout.
            val tabLayout = inflater.inflate(com.talbevia.skyticket.AppResources.layout.custom_tab, null) as LinearLayout

            // Set equal weight for each tab
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.weight = 1f
            tabLayout.setLayoutParams(params)

            val txvTab = tabLayout.findViewById<TextView>(com.talbevia.skyticket.AppResources.id.txvTab)
            txvTab.setText(strText)

            val imvTab = tabLayout.findViewById<ImageView>(com.talbevia.skyticket.AppResources.id.imvTab)
            imvTab.setImageResource(imageResource)

            return tabLayout
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.enableEdgeToEdge(this@MainTabActivity, binding.root)

        mViewPager = binding.pager

        mPagerAdapter = TabPagerAdapter(getSupportFragmentManager())
        mViewPager?.adapter = mPagerAdapter

        val layoutTab = binding.tabLayout

        tabView1 = createTabView(
            this,
            "予約",
            com.talbevia.skyticket.AppResources.drawable.ic_reservation_selector
        )
        tabView2 = createTabView(
            this,
            "時刻表",
            com.talbevia.skyticket.AppResources.drawable.ic_timetable_selector
        )
        tabView3 = createTabView(
            this,
            "設定",
            com.talbevia.skyticket.AppResources.drawable.ic_setting_selector
        )

        // The insertion index of each tab must match the index its click listener passes to
        // onTabClick and the adapter position, since a click moves the pager to that index.
        layoutTab.addView(tabView1, 0)
        layoutTab.addView(tabView2, 1)
        layoutTab.addView(tabView3, 2)

        // Matches the pager's starting page 0; every later highlight change happens in onTabClick.
        tabView1?.isSelected = true

        tabView1?.setOnClickListener { v -> onTabClick(v, 0) }
        tabView2?.setOnClickListener { v -> onTabClick(v, 1) }
        tabView3?.setOnClickListener { v -> onTabClick(v, 2) }
    }

    override fun onBackPressed() {
        // currentFragment is null until setPrimaryItem has run, and then stackEmpty becomes true
        // and Back does nothing. Otherwise the activity's own Back handling runs only when
        // popBackStack returns false.
        val currentFragment = mPagerAdapter!!.currentFragment as RootFragment?
        val stackEmpty = currentFragment?.popBackStack() ?: true

        if (!stackEmpty) {
            super.onBackPressed()
        }
    }
}
