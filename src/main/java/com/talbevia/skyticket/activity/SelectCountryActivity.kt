/*
 * Shows a country-of-residence picker in one of 18 languages, then saves the language and currency
 * into the application globals, writes a country cookie for the web URL and restarts the app at
 * MainActivity. onCreate reads the language index and currency from the launching intent, and
 * initActivity builds the labels and one inflated TextView row per country, tagging each row with
 * its list index. onCountryBtn keeps one row in _selectedBtn, and onCompleteBtn maps that row's
 * tag back into _arrCountry. Cookie syncing is created in onCreate, started in onResume and
 * stopped in onDestroy.
 */
package com.talbevia.skyticket.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.TextView

import com.talbevia.skyticket.AppResources
import com.talbevia.skyticket.databinding.ActivitySelectCountryBinding
import com.talbevia.skyticket.databinding.CountrySelectTextviewBinding
import com.talbevia.skyticket.info.SelectCountryAR
import com.talbevia.skyticket.info.SelectCountryDE
import com.talbevia.skyticket.info.SelectCountryEN
import com.talbevia.skyticket.info.SelectCountryES
import com.talbevia.skyticket.info.SelectCountryFR
import com.talbevia.skyticket.info.SelectCountryIT
import com.talbevia.skyticket.info.SelectCountryJA
import com.talbevia.skyticket.info.SelectCountryKO
import com.talbevia.skyticket.info.SelectCountryMS
import com.talbevia.skyticket.info.SelectCountryNL
import com.talbevia.skyticket.info.SelectCountryPT
import com.talbevia.skyticket.info.SelectCountryRU
import com.talbevia.skyticket.info.SelectCountryTH
import com.talbevia.skyticket.info.SelectCountryTL
import com.talbevia.skyticket.info.SelectCountryTR
import com.talbevia.skyticket.info.SelectCountryVI
import com.talbevia.skyticket.info.SelectCountryZH
import com.talbevia.skyticket.info.SelectCountryZHTW
import com.talbevia.skyticket.model.objCountry
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.Util

class SelectCountryActivity : Activity() {
    /**
     * Filled by initActivity, where position i matches the tag of the i-th row, so the tag alone
     * finds the chosen country.
     */
    private lateinit var _arrCountry: ArrayList<objCountry>
    private lateinit var binding: ActivitySelectCountryBinding
    private var countrySelectBinding: CountrySelectTextviewBinding? = null
    /**
     * Starts as the first row when the list has entries, and afterwards changes only through
     * onCountryBtn.
     */
    var _selectedBtn: TextView? = null
    /**
     * Index into _arrLang, _arrSelect, _arrComplete and _arrBack and selector of the country list;
     * all four arrays hold 18 entries, so valid values are 0 to 17.
     */
    var _langIndex: Int = 0
    var _currencyCode: String? = null
    var _flgSetting: Boolean = false
    var globals: AppGlobals? = null

    /**
     * Language and currency are stored before setupLocalizeStrings runs, and the cookie is written
     * after it because setCookie reads localizeMap; for example _langIndex 1 stores "en".
     */
    fun onCompleteBtn(view: View?) {
        val locale = _arrLang[_langIndex]
        globals?.setLanguage(locale)
        globals?.setCurrency(_currencyCode)


        globals?.setupLocalizeStrings()
        // The tag was set to the row's list index in initActivity, so it casts back to Int and
        // indexes _arrCountry directly.
        val countryCode = _arrCountry[_selectedBtn!!.tag as Int]?.country_code
        // The "NONE" entry is not a selectable country
        if (!countryCode.equals("NONE", ignoreCase = false)) {
            setCookie(countryCode!!)

            val obIntent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity becomes
            // its only activity and Back cannot return here.
            obIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            obIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(obIntent)
        }
    }

    private fun initActivity() {
        val lblSelect = binding.lblSelect

        lblSelect.text = _arrSelect[_langIndex]

        val btnBack = binding.btnBack

        // A left-arrow character is put in front of the localized back label.
        btnBack.text = "\u2190" + _arrBack[_langIndex]

        val btnComplete = binding.btnComplete

        btnComplete.text = _arrComplete[_langIndex]


        _arrCountry = ArrayList()

        // Fill the country list in the selected language
        when (_langIndex) {
            0 -> SelectCountryJA.setArray(_arrCountry)
            1 -> SelectCountryEN.setArray(_arrCountry)
            2 -> SelectCountryZH.setArray(_arrCountry)
            3 -> SelectCountryZHTW.setArray(_arrCountry)
            4 -> SelectCountryKO.setArray(_arrCountry)
            5 -> SelectCountryFR.setArray(_arrCountry)
            6 -> SelectCountryIT.setArray(_arrCountry)
            7 -> SelectCountryES.setArray(_arrCountry)
            8 -> SelectCountryDE.setArray(_arrCountry)
            9 -> SelectCountryNL.setArray(_arrCountry)
            10 -> SelectCountryPT.setArray(_arrCountry)
            11 -> SelectCountryRU.setArray(_arrCountry)
            12 -> SelectCountryTR.setArray(_arrCountry)
            13 -> SelectCountryAR.setArray(_arrCountry)
            14 -> SelectCountryVI.setArray(_arrCountry)
            15 -> SelectCountryMS.setArray(_arrCountry)
            16 -> SelectCountryTH.setArray(_arrCountry)
            17 -> SelectCountryTL.setArray(_arrCountry)
        }


        val llButtons = binding.llButtons
        val inflater =
            applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        for (i in _arrCountry.indices) {
            val country = _arrCountry[i]

            // Each row is inflated without a parent and added to llButtons afterwards.
            val v = inflater.inflate(
                AppResources.layout.country_select_textview,
                null
            )

            val obTextView = v.findViewById<View>(AppResources.id.txtvCountry) as TextView

            obTextView.text = country?.country_name
            obTextView.tag = i

            // The first row is preselected, so Complete works without a tap.
            if (i == 0) {
                obTextView.isSelected = true
                _selectedBtn = obTextView
            }

            obTextView.setOnClickListener { view -> onCountryBtn(view!!) }

            llButtons.addView(v)
        }
    }

    private fun setCookie(countryCode: String) {
        val manager = CookieManager.getInstance()
        // The cookie is set on the URL stored under "web_default_url"; with country code "FR" the
        // value is "user_country=FR", and sync then pushes it to storage.
        manager.setCookie(globals?.localizeMap?.get("web_default_url"), "user_country=" + countryCode)
        CookieSyncManager.getInstance().sync()
    }

    fun onBackBtn(view: View?) {
        finish()
    }

    fun onCountryBtn(v: View) {
        // Tapping the row that is already selected changes nothing; otherwise the old row is
        // cleared first, so only one row is ever shown selected.
        if (v === _selectedBtn) return

        if (_selectedBtn != null) _selectedBtn!!.isSelected = false
        v.isSelected = true
        _selectedBtn = v as TextView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.enableEdgeToEdge(this, binding.root)


        // Must run before any CookieSyncManager.getInstance call in onResume, onDestroy or
        // setCookie.
        CookieSyncManager.createInstance(applicationContext)


        globals = application as AppGlobals
        val intent = intent

        // A missing extra defaults to 0, which selects Japanese.
        _langIndex = intent.getIntExtra("lang_index", 0)
        _currencyCode = intent.getStringExtra("currency_code")
        _flgSetting = intent.getBooleanExtra("flgSetting", false)

        initActivity()
    }

    public override fun onResume() {
        super.onResume()
        // Paired with stopSync in onDestroy, so syncing runs for as long as this screen is alive.
        CookieSyncManager.getInstance().startSync()
    }

    public override fun onDestroy() {
        super.onDestroy()
        CookieSyncManager.getInstance().stopSync()
    }

    public override fun onStart() {
        super.onStart()
    }

    companion object {
        /**
         * Locale codes in the index order shared by the three label arrays below and the branches
         * in initActivity; entry 3 uses the "zh-rTW" form.
         */
        private val _arrLang = arrayOf(
            "ja", "en", "zh", "zh-rTW", "ko", "fr", "it", "es",
            "de", "nl", "pt", "ru", "tr", "ar", "vi", "ms", "th", "tl"
        )
        private val _arrSelect = arrayOf<String?>(
            "居住国を選択してください。",
            "Please select your country of residence.",
            "请选择您的居住国家。",
            "請選擇您的居住國家。",
            "국가를 선택하십시오.",
            "Veuillez sélectionner votre pays de résidence.",
            "Si prega di selezionare il proprio paese di residenza.",
            "Por favor seleccione su país de residencia.",
            "Bitte wählen Sie Ihr Wohnsitzland.",
            "Selecteer uw land van verblijf.",
            "Por favor, selecione seu país de residência.",
            "Выберите страну проживания.",
            "Lütfen ikamet ettiğiniz ülkeyi seçiniz.",
            "يرجى اختيار بلد الإقامة.",
            "Vui lòng chọn quốc gia cư trú của bạn.",
            "Sila pilih negara tempat kediaman anda.",
            "โปรดเลือกประเทศที่คุณพำนักอยู่",
            "Mangyaring piliin ang iyong bansa ng paninirahan."
        )
        /**
         * Complete-button labels; entries 2 and 3 are the same text.
         */
        private val _arrComplete = arrayOf<String?>(
            "完了",
            "Complete",
            "完成",
            "完成",
            "완료",
            "complet",
            "completo",
            "completo",
            "komplett",
            "compleet",
            "completo",
            "полный",
            "tam",
            "كامل",
            "hoàn toàn",
            "lengkap",
            "สมบูรณ์",
            "tapos"
        )
        /**
         * Back-button labels, shown after the arrow prefix; entries 2 and 3 are the same text.
         */
        private val _arrBack = arrayOf<String?>(
            "戻る",
            "Return",
            "回程",
            "回程",
            "돌아가기",
            "Retour",
            "Ritorno",
            "Vuelta",
            "Rückflug",
            "Terugvlucht",
            "Regresso",
            "Возвращение",
            "Dönüş",
            "العودة",
            "Trở về",
            "Pulang",
            "ย้อนกลับ",
            "pagbabalik"
        )
    }
}
