/*
 * Hosts one child fragment in R.id.fragment and forwards navigation requests to it. On first
 * creation it builds the child from the class name in the "root" argument. Afterwards changeWeb,
 * toBack, toHome and popBackStack look up the current child and call its matching method, choosing
 * by its exact class name, so a subclass of a listed fragment matches none of them.
 */
package com.talbevia.skyticket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talbevia.skyticket.R
import com.talbevia.skyticket.databinding.FragmentRootBinding

class RootFragment : Fragment() {
    private var _binding: FragmentRootBinding? = null
    private val binding get() = _binding


    private fun initFragment(name: String?) {
        val fm = childFragmentManager
        // Returns early when a child is already present, such as one restored by the fragment
        // system, so no second copy is added.
        if (fm.findFragmentById(R.id.fragment) != null) return

        val ft = fm.beginTransaction()
        var f: Fragment? = null
        // With no name or no activity, an empty transaction is committed.
        if (name != null && activity != null) {
            f = Fragment.instantiate(activity!!, name)
        }
        if (f != null) ft.replace(R.id.fragment, f)
        ft.commit()
    }

    /**
     * Only a ReservationFragment child (jumpUrl) or a FlightFragment child (webFragment) reacts; a
     * null url or any other child does nothing.
     */
    fun changeWeb(url: String?) {
        var f: Fragment? = null
        childFragmentManager.findFragmentById(R.id.fragment)?.let {
            f = it
            if(f!=null && f!!::class.java.name.equals(ReservationFragment::class.java.name)){
                url?.let { u -> (f as ReservationFragment).jumpUrl(u) }
            } else if(f!=null && f!!::class.java.name.equals(FlightFragment::class.java.name)){
                url?.let { u -> (f as FlightFragment).webFragment(u) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRootBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = arguments
        initFragment(args?.getString("root"))
    }

    /**
     * Returns the child's own answer for ReservationFragment or MypageFragment; any other child,
     * or none, gives false so the caller can handle Back itself.
     */
    fun toBack(): Boolean {
        val fm = childFragmentManager
        var f: Fragment? = null
        fm.findFragmentById(R.id.fragment)?.let {
            f = it
            if(f!=null){
                val name = f!!::class.java.name
                if(name.compareTo(ReservationFragment::class.java.name) == 0){
                    return (f as ReservationFragment).toBack()
                }else if(name.compareTo(MypageFragment::class.java.name) == 0){
                    return (f as MypageFragment).toBack()
                }
            }
        }
        return false
    }

    fun toHome() {
        val fm = childFragmentManager
        val f = fm.findFragmentById(R.id.fragment)
        val name = f?.javaClass?.name
        if (name == FlightFragment::class.java.name) {
            (f as FlightFragment).toHome()
        } else if (name == CalendarFragment::class.java.name) {
            (f as CalendarFragment).toHome()
        } else if (name == ReservationFragment::class.java.name) {
            (f as ReservationFragment).toHome()
        } else if (name == MypageFragment::class.java.name) {
            (f as MypageFragment).toHome()
        } else if (name == HelpFragment::class.java.name) {
            // A HelpFragment child is not asked; the child back stack is popped at once instead,
            // and an unlisted or missing child is left alone.
            fm.popBackStackImmediate()
        }
    }

    fun popBackStack(): Boolean {
        // True if an entry was popped; popBackStackImmediate throws IllegalStateException when
        // called after state is saved, and that case is reported as false.
        return try {
            val fm = childFragmentManager
            fm.popBackStackImmediate()
        } catch (ex: IllegalStateException) {
            false
        }
    }
}
