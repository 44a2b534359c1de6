package com.talbevia.skyticket.fragment

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.talbevia.skyticket.AppResources
import com.talbevia.skyticket.activity.MainActivity
import com.talbevia.skyticket.databinding.ActivitySettingBinding
import com.talbevia.skyticket.util.AppGlobals

/**
 * Settings screen for push notifications, with entries for language selection and help.
 */
class SettingFragment : Fragment() {
    private lateinit var globals : AppGlobals

    private var _binding: ActivitySettingBinding? = null
    private val binding get() = _binding

    /**
     * Handle result of Android Runtime Permission Request for POST_NOTIFICATIONS (Android 13+).
     * If granted, set user preference to enabled; otherwise set to disabled.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                globals.setPushEnable(true)
                // The result can arrive after the view is destroyed, so the switch update is
                // skipped while the preference is still saved.
                binding?.toggleSwitch?.let { toggleSwitch -> toggleSwitch.isChecked = true }
            } else {
                globals.setPushEnable(false)
                binding?.toggleSwitch?.let { toggleSwitch -> toggleSwitch.isChecked = false }
            }
        }

    /**
     * Called when fragment is created. Here, we get a reference to global app settings.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireActivity().applicationContext
        // The application object must be an AppGlobals, or this cast throws and the fragment fails
        // in onCreate.
        globals = context as AppGlobals
    }


    /**
     * Called when fragment creates its view. Inflate the layout and initialize UI.
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivitySettingBinding.inflate(inflater, container, false)
        initUITexts()
        initToggle()
        return binding?.root
    }

    /**
     * Set up the toggle switch based on current effective state.
     * Attach a listener to handle user toggling the switch on or off.
     */
    private fun initToggle() {
        // Initialize toggle to current effective notification state
        binding?.toggleSwitch?.isChecked = getEffectiveToggleState()

        // The listener is attached after the initial isChecked assignment, so that first
        // assignment does not trigger either handler.
        binding?.toggleSwitch?.setOnCheckedChangeListener { _, isChecked ->
            // onResume sets the switch to the effective state; that is no choice of the user's and
            // leaves the stored preference as it is.
            if (isChecked == getEffectiveToggleState()) return@setOnCheckedChangeListener
            if (isChecked) {
                handleEnableNotifications()
            } else {
                handleDisableNotifications()
            }
        }
    }


    /**
     * Handle user enabling notifications via the toggle.
     * On Android 13+, if permission not granted, launch permission request. Otherwise, just set preference.
     */

    private fun handleEnableNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionStatus = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS)
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                // The preference is left unchanged here; the permission result callback sets it
                // and the switch.
                return
            }
        }
        // Set app preference to enabled after confirming permission
        globals.setPushEnable(true)
    }

    /**
     * Handle user disabling notifications via the toggle.
     * Simply marks preference as disabled.
     */

    private fun handleDisableNotifications() {
        globals.setPushEnable(false)
    }

    /**
     * Determines whether the app should consider notifications enabled, based on user preference
     * and OS permission. On Android 13+, both conditions must be true to show toggle as ON.
     */
    private fun getEffectiveToggleState(): Boolean {
        val userPushPreference = globals.getUserPushPreference()
        // On Android 12 and below, no runtime permission needed
        val osNotificationsAllowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        // For example, with the preference on but permission denied on Android 13+, this returns
        // false and the switch shows off.
        return userPushPreference && osNotificationsAllowed
    }

    /**
     * Initialize UI texts and click listeners for language selection and help navigation.
     */

    private fun initUITexts() {
        // Set localized texts for various UI elements
        binding?.textView1?.text = globals.localizeMap["settings_title"]
        binding?.txtvPush?.text = globals.localizeMap["settings_push"]
        binding?.txtvUsage?.text = globals.localizeMap["settings_usage"]
        binding?.txtvLang?.text = globals.localizeMap["settings_lang"]

        // When user taps language setting, open the language selection dialog via MainActivity
        binding?.lyoSettingLang?.setOnClickListener {
            // If the host is not a MainActivity, the tap does nothing.
            val mainActivity = activity as? MainActivity?
            mainActivity?.modalSelectLanguage()
        }

        // When user taps help, open the Help screen with slide animations
        binding?.lyoHelp?.setOnClickListener {
            val fragmentManager = parentFragmentManager
            fragmentManager.commit {
                // Define slide animations
                val enterAnim = AppResources.anim.fragment_slide_right_enter
                val exitAnim = AppResources.anim.fragment_slide_left_exit
                val popEnterAnim = AppResources.anim.fragment_slide_left_enter
                val popExitAnim = AppResources.anim.fragment_slide_right_exit
                setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                // Back pops this transaction and removes HelpFragment, using the pop animations.
                addToBackStack("HelpFragment")
                // Add HelpFragment on top of the current fragment
                add(AppResources.id.fragment, HelpFragment())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the binding together with the view
        _binding = null
    }

    // When returning to this fragment, ensure toggle state is up-to-date
    override fun onResume() {
        super.onResume()
        // Permission can be changed in system settings while the app is away, so the switch is
        // recomputed on every resume.
        binding?.toggleSwitch?.isChecked = getEffectiveToggleState()
    }
}
