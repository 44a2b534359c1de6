/*
 * Decides on launch whether to show a language picker or go straight to MainActivity, and in
 * settings mode lets the user pick a language before moving on to currency selection. On first
 * launch (no "flgSetting" extra) it initializes the globals and shows the picker only for a
 * non-"ja" build whose stored language or currency is empty. In every other first-launch case it
 * fills in missing defaults, copies deep-link and push data into the globals or into
 * MainActivity's "link" extra, then starts MainActivity and finishes. In settings mode it
 * highlights the stored language's button. The picker keeps one selected button, whose integer tag
 * onContinueBtn forwards as "lang_index".
 */
package com.talbevia.skyticket.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.talbevia.skyticket.R
import com.talbevia.skyticket.databinding.ActivitySelectLanguageBinding
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.Util
import com.f_scratch.bdash.mobile.analytics.EventBuilder
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder
import com.f_scratch.bdash.mobile.analytics.Tracker

import java.net.URLDecoder
import java.util.Currency
import java.util.Locale
import timber.log.Timber

class SelectLangActivity : Activity() {

    private lateinit var binding: ActivitySelectLanguageBinding

    companion object {
        /**
         * Positions match the button tags set in initActivity; for example "zh-rTW" is index 3 and
         * btnZhRTW gets tag 3.
         */
        private val _arrLang = arrayOf("ja", "en", "zh", "zh-rTW", "ko", "fr", "it", "es", "de", "nl", "pt", "ru", "tr", "ar", "vi", "ms", "th", "tl")
    }

    /**
     * Read from the "flgSetting" extra, where false means first launch. It is forwarded unchanged
     * to the currency screen.
     */
    var _flgSetting: Boolean = false
    /**
     * Holds the single highlighted button, or null when no button matched _strLang; onContinueBtn
     * reads its tag.
     */
    var _selectedBtn: TextView? = null
    /**
     * Comes from R.string.language on first launch and from globals.strLanguage in settings mode;
     * only exact codes from the list highlight a button.
     */
    var _strLang: String? = null

    /**
     * Null when the application object is not an AppGlobals; every use goes through ?., so a null
     * skips those steps.
     */
    var globals: AppGlobals? = null

    val util = Util

    /**
     * Requires binding to be inflated and _strLang to be assigned first, since both are read here.
     */
    private fun initActivity() {
        // strings
        if (this._flgSetting) {
            binding.lblTop.text = this.globals?.localizeMap?.get("select_lang_top")
            binding.lblSelect.text = this.globals?.localizeMap?.get("select_lang")
            binding.btnContinue.text = this.globals?.localizeMap?.get("select_lang_continue")
        } else {
            // The back button is hidden on the first-launch picker, and onKeyDown swallows the
            // hardware back key, so the user can only continue.
            binding.btnBack.visibility = View.GONE
        }

        // setTag() による値の紐づけ
        binding.btnJa.tag = 0
        // These Int tags are what onContinueBtn sends as the language index, so reordering them
        // changes which language the next screen receives.
        binding.btnEn.tag = 1
        binding.btnZh.tag = 2
        binding.btnZhRTW.tag = 3
        binding.btnKo.tag = 4
        binding.btnFr.tag = 5
        binding.btnIt.tag = 6
        binding.btnEs.tag = 7
        binding.btnDe.tag = 8
        binding.btnNl.tag = 9
        binding.btnPt.tag = 10
        binding.btnRu.tag = 11
        binding.btnTr.tag = 12
        binding.btnAr.tag = 13
        binding.btnVi.tag = 14
        binding.btnMs.tag = 15
        binding.btnTh.tag = 16
        binding.btnTl.tag = 17

        // 選択言語のボタンを反転
        if (_strLang == "ja") {
            // If _strLang is null or not one of these codes, no button is selected, _selectedBtn
            // stays null, and Continue sends a null index.
            binding.btnJa.isSelected = true
            _selectedBtn = binding.btnJa
        }
        if (_strLang == "en") {
            binding.btnEn.isSelected = true
            _selectedBtn = binding.btnEn
        }
        if (_strLang == "zh") {
            binding.btnZh.isSelected = true
            _selectedBtn = binding.btnZh
        }
        if (_strLang == "zh-rTW") {
            binding.btnZhRTW.isSelected = true
            _selectedBtn = binding.btnZhRTW
        }
        if (_strLang == "ko") {
            binding.btnKo.isSelected = true
            _selectedBtn = binding.btnKo
        }
        if (_strLang == "fr") {
            binding.btnFr.isSelected = true
            _selectedBtn = binding.btnFr
        }
        if (_strLang == "it") {
            binding.btnIt.isSelected = true
            _selectedBtn = binding.btnIt
        }
        if (_strLang == "es") {
            binding.btnEs.isSelected = true
            _selectedBtn = binding.btnEs
        }
        if (_strLang == "de") {
            binding.btnDe.isSelected = true
            _selectedBtn = binding.btnDe
        }
        if (_strLang == "nl") {
            binding.btnNl.isSelected = true
            _selectedBtn = binding.btnNl
        }
        if (_strLang == "pt") {
            binding.btnPt.isSelected = true
            _selectedBtn = binding.btnPt
        }
        if (_strLang == "ru") {
            binding.btnRu.isSelected = true
            _selectedBtn = binding.btnRu
        }
        if (_strLang == "tr") {
            binding.btnTr.isSelected = true
            _selectedBtn = binding.btnTr
        }
        if (_strLang == "ar") {
            binding.btnAr.isSelected = true
            _selectedBtn = binding.btnAr
        }
        if (_strLang == "vi") {
            binding.btnVi.isSelected = true
            _selectedBtn = binding.btnVi
        }
        if (_strLang == "ms") {
            binding.btnMs.isSelected = true
            _selectedBtn = binding.btnMs
        }
        if (_strLang == "th") {
            binding.btnTh.isSelected = true
            _selectedBtn = binding.btnTh
        }
        if (_strLang == "tl") {
            binding.btnTl.isSelected = true
            _selectedBtn = binding.btnTl
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initActivity, which can run later in this method.
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.enableEdgeToEdge(this, binding.root)

        globals = application as? AppGlobals

        // Install URL Handler
        val intent: Intent = getIntent()
        val action: String? = intent.getAction()
        // A VIEW intent with data is reported as a schema boot, with the raw query string, before
        // any routing happens.
        if (Intent.ACTION_VIEW == action) {
            val uriData: Uri? = intent.getData()
            if (uriData != null) {
                val tracker: Tracker? = globals?.tracker
                tracker?.setBootType("schema", uriData.query)
                tracker?.screenName = "BOOT_SCHEMA"
                tracker?.send(EventBuilder().build())
            }
        }
        _flgSetting = intent.getBooleanExtra("flgSetting", false)
        if (intent.getStringExtra("referrer") != null) {
            Timber.d("test", "testMesssssssssssssssssssssagey: " + intent.getStringExtra("referrer"))
        }

        // 初回起動の場合は言語選択画面
        if (!_flgSetting) {
            globals?.init()
            this._strLang = getString(R.string.language)
            // A non-"ja" build with an empty language or currency stops here and shows the picker.
            // If globals is null, null == 0 is false, so the flow continues to MainActivity.
            if (_strLang != "ja") {
                if (globals?.strLanguage?.length == 0 || globals?.strCurrency?.length == 0) {
                    initActivity()
                    return
                }
            }
            // 言語か通貨が未設定なら日本語と端末の通貨を設定する
            if (globals?.strLanguage?.length == 0 || globals?.strCurrency?.length == 0) {
                // A locale without a country, or a region without a currency, falls back to JPY.
                val currencyCode: String = try {
                    Currency.getInstance(Locale.getDefault()).currencyCode
                } catch (e: Exception) {
                    "JPY"
                }
                // Reached with empty values only in the "ja" build, because a non-"ja" build in
                // that state has already returned above.
                globals?.setLanguage("ja")
                globals?.setCurrency(currencyCode)
                globals?.setupLocalizeStrings()
            }
            val i: Intent = Intent(this, MainActivity::class.java)
            val link: Uri? = getIntent().data
            if (link != null) {
                // An https link is forwarded whole; hotel-detail links also fill itemId and the
                // stay dates in the globals.
                if ("https" == link.scheme) {
                    i.putExtra("link", link.toString())
                    if (link.toString().startsWith("https://travel.example/hotel/detail/property_")) {
                        // For a path like "/hotel/detail/property_42/", the trailing empty segment
                        // is dropped, so "property_42" becomes itemId.
                        val pathSegments: Array<String>? = link.path?.split("/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                        if (pathSegments != null && pathSegments.isNotEmpty()) {
                            globals?.itemId = pathSegments[pathSegments.size - 1]
                        }

                        val keyAttributes: Array<String>? = link.query?.split("&")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                        if (keyAttributes != null && keyAttributes.isNotEmpty()) {
                            for (keyAttribute: String in keyAttributes) {
                                // "key=value" splits into 2 parts and is used. "key=" drops to 1
                                // part and "a=b=c" has 3, so both are ignored. Values reach
                                // formatDateString without URL decoding.
                                val keyAttributeComponents: Array<String> = keyAttribute.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (keyAttributeComponents.size == 2) {
                                    if ("check_in_date" == keyAttributeComponents[0]) {
                                        globals?.checkInDate = Util.formatDateString(keyAttributeComponents[1])
                                    } else if ("check_out_date" == keyAttributeComponents[0]) {
                                        globals?.checkOutDate = Util.formatDateString(keyAttributeComponents[1])
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // For non-https schemes, a paypay callback stores its "redirect" parameter.
                    // Any such link with a non-empty "url" parameter forwards that URL instead of
                    // the link itself.
                    if ("skyticket" == link.scheme && "paypay_callback" == link.host) {
                        globals?.jumpUrl = link.getQueryParameter("redirect")
                    }

                    val url: String? = link.getQueryParameter("url")
                    if ((url?.length ?: 0) > 0) {
                        i.putExtra("link", url)
                    }
                }
            }
            // Any extras at all make this launch count as a push boot, whether or not "param" is
            // present.
            if (getIntent().extras != null) {
                if (getIntent().getStringExtra("param") != null) {
                    var param: String? = getIntent().getStringExtra("param")
                    try {
                        // If decoding fails, the raw param is sent.
                        param = URLDecoder.decode(param, "UTF-8")
                    } catch (e: Exception) {
                    }

                    Tracker.getInstance(this).setBootType("push", param)
                } else {
                    Tracker.getInstance(this).setBootType("push", null)
                }
                Tracker.getInstance(this).screenName = "BOOT_PUSH"
                Tracker.getInstance(this).send(ScreenViewBuilder().build())

                val contents: String?
                if (getIntent().getStringExtra("contents") != null) {
                    // "contents" takes priority over "link". Either one replaces a "link" extra
                    // already set from the URI above.
                    contents = getIntent().getStringExtra("contents")
                    i.putExtra("link", contents)
                } else if (getIntent().getStringExtra("link") != null) {
                    contents = getIntent().getStringExtra("link")
                    i.putExtra("link", contents)
                }
            }
            // finish() removes this activity, so going back from MainActivity does not return
            // here.
            startActivity(i)
            finish()
        } else {
            // In settings mode, init runs only if the globals were not already initialized.
            if (globals != null && !globals!!.isInit) {
                globals?.init()
            }
            this._strLang = globals?.strLanguage
            initActivity()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun onBackBtn(view: View?) {
        finish()
    }

    fun onLangBtn(v: View) {
        // 重複選択不可
        if (v === _selectedBtn) {
            // Tapping the already selected button changes nothing.
            return
        }
        // 苦肉の避難処理
        if (_selectedBtn != null && _selectedBtn != null) {
            _selectedBtn?.isSelected = false
        }
        v.isSelected = true
        // A non-TextView view stays visually selected but is not tracked, so Continue would then
        // send a null index.
        _selectedBtn = if (v is TextView) v else null
    }

    fun onContinueBtn(view: View?) {
        val buttonTag = _selectedBtn?.getTag()
        // A missing or non-Int tag becomes null, and the currency screen receives that null as
        // "lang_index".
        val selectedIndex = if (buttonTag is Int) buttonTag else null

        val i: Intent = Intent(this, SelectCurrncyActivity::class.java)
        i.putExtra("lang_index", selectedIndex)
        i.putExtra("flgSetting", _flgSetting)
        // This activity is not finished, so the currency screen can return here.
        startActivity(i)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the hardware back key, so this screen can only be left
            // through its buttons.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
