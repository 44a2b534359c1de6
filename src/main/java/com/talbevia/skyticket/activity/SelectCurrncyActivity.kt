/*
 * Shows a screen of 25 currency buttons labelled in one of 18 languages, preselects one, and
 * passes the chosen code on to SelectCountryActivity. onCreate reads the language index and
 * setting flag from the launching intent. It then takes a starting currency code either from the
 * application's AppGlobals or from the device locale, and calls initActivity to label, tag and
 * preselect the buttons. Each button's tag is an index into _arrCurrncyCode. _selectedBtn holds
 * the single highlighted button: onCurrencyBtn moves it and onCompleteBtn reads it. The companion
 * arrays are parallel tables, indexed either by currency position (0..24) or by language index
 * (0..17).
 */
package com.talbevia.skyticket.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import com.talbevia.skyticket.databinding.ActivitySelectCurrencyBinding
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.Util
import java.util.Currency
import java.util.Locale

class SelectCurrncyActivity : Activity() {
    
    /**
     * Index into the per-language tables. initActivity uses it directly on _arrSelect, _arrBack
     * and _arrComplete, so it must lie in 0..17. The currency-name lookup instead falls back to
     * English for any other value.
     */
    var _langIndex = 0
    /**
     * Three-letter code used only to choose which button starts selected. Null, or any code
     * outside the 25 listed, leads initActivity to select USD.
     */
    var _currencyCode: String? = null
    /**
     * Forwarded unchanged to SelectCountryActivity. When true, the starting currency is read from
     * AppGlobals instead of the device locale.
     */
    var _flgSetting = false
    /**
     * The one button currently shown as selected. Every path through initActivity sets it, so it
     * is non-null when onCompleteBtn dereferences it with !!.
     */
    var _selectedBtn: TextView? = null
    private lateinit var binding: ActivitySelectCurrencyBinding
    /**
     * Filled by casting the application object in onCreate, so the app's application class must be
     * AppGlobals or that cast throws.
     */
    var globals: AppGlobals? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars. The binding root is handed to
        // Util.enableEdgeToEdge only after setContentView has attached it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivitySelectCurrencyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.enableEdgeToEdge(this, binding.root)
        globals = application as AppGlobals
        
        // get intent values
        val intent = getIntent()
        // Missing extras default to language 0, which selects the Japanese tables, and to a
        // setting flag of false.
        _langIndex = intent.getIntExtra("lang_index", 0)
        _flgSetting = intent.getBooleanExtra("flgSetting", false)
        
        // set currency code
        if (_flgSetting) {
            // If this value is null or not one of the 25 codes, initActivity falls through to its
            // else branch and selects USD.
            _currencyCode = globals?.strCurrency
        } else {
            try {
                // Currency.getInstance throws for a locale without a usable country, and a null
                // result would fail at getCurrencyCode. Any such exception is caught and yields
                // JPY. Example: a default locale of en_US gives "USD", so btnUsd starts selected.
                _currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode()
            } catch (e: Exception) {
                _currencyCode = "JPY"
            }
        }
        
        // init activity
        initActivity()
    }

    /**
     * These lifecycle overrides only call super and save no state. A recreated activity therefore
     * rebuilds its selection in onCreate from the intent and the locale, and any button the user
     * picked is lost.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // init activity
    private fun initActivity() {
        // label
        binding.lblSelect.text = _arrSelect[_langIndex]
        // The three label arrays each hold 18 entries, one per language index. An index outside
        // 0..17 throws here, unlike the currency-name lookup below, which has an else fallback.
        binding.btnBack.text = "←" + _arrBack[_langIndex]
        binding.btnComplete.text = _arrComplete[_langIndex]
        
        // set up currency buttons
        binding.btnJpy.tag = 0
        // Each tag is the button's position in _arrCurrncyCode and in every _arrCurrency_* array.
        // onCompleteBtn turns the selected button back into a code through this number, so a tag
        // and both array orders must change together.
        binding.btnUsd.tag = 1
        binding.btnEur.tag = 2
        binding.btnCny.tag = 3
        binding.btnKrw.tag = 4
        binding.btnBrl.tag = 5
        binding.btnMyr.tag = 6
        binding.btnNzd.tag = 7
        binding.btnSgd.tag = 8
        binding.btnCad.tag = 9
        binding.btnTwd.tag = 10
        binding.btnHkd.tag = 11
        // Set out of textual order but consistent: _arrCurrncyCode[24] is "IDR", and index 12,
        // given to btnInr below, is "INR".
        binding.btnIdr.tag = 24
        binding.btnMxn.tag = 13
        binding.btnPhp.tag = 14
        binding.btnAud.tag = 15
        binding.btnDkk.tag = 16
        binding.btnNok.tag = 17
        binding.btnSek.tag = 18
        binding.btnTry.tag = 19
        binding.btnGbp.tag = 20
        binding.btnChf.tag = 21
        binding.btnThb.tag = 22
        binding.btnRub.tag = 23
        binding.btnInr.tag = 12
        
        // language -> currency array
        val _arrCurrency = when (_langIndex) {
            // Cases follow the language order used by _arrSelect, _arrBack and _arrComplete. Any
            // other index, for example 20, shows English currency names.
            0 -> _arrCurrency_ja
            1 -> _arrCurrency_en
            2 -> _arrCurrency_zh
            3 -> _arrCurrency_zh_tw
            4 -> _arrCurrency_ko
            5 -> _arrCurrency_fr
            6 -> _arrCurrency_it
            7 -> _arrCurrency_es
            8 -> _arrCurrency_de
            9 -> _arrCurrency_nl
            10 -> _arrCurrency_pt
            11 -> _arrCurrency_ru
            12 -> _arrCurrency_tr
            13 -> _arrCurrency_ar
            14 -> _arrCurrency_vi
            15 -> _arrCurrency_ms
            16 -> _arrCurrency_th
            17 -> _arrCurrency_tl
            else -> _arrCurrency_en
        }
        
        // set currency name
        binding.btnJpy.text = _arrCurrency[0]
        // Names are assigned by array position, so each index here must equal the tag set above.
        // btnInr takes [12] and btnIdr takes [24], matching their tags.
        binding.btnUsd.text = _arrCurrency[1]
        binding.btnEur.text = _arrCurrency[2]
        binding.btnCny.text = _arrCurrency[3]
        binding.btnKrw.text = _arrCurrency[4]
        binding.btnBrl.text = _arrCurrency[5]
        binding.btnMyr.text = _arrCurrency[6]
        binding.btnNzd.text = _arrCurrency[7]
        binding.btnSgd.text = _arrCurrency[8]
        binding.btnCad.text = _arrCurrency[9]
        binding.btnTwd.text = _arrCurrency[10]
        binding.btnHkd.text = _arrCurrency[11]
        binding.btnInr.text = _arrCurrency[12]
        binding.btnMxn.text = _arrCurrency[13]
        binding.btnPhp.text = _arrCurrency[14]
        binding.btnAud.text = _arrCurrency[15]
        binding.btnDkk.text = _arrCurrency[16]
        binding.btnNok.text = _arrCurrency[17]
        binding.btnSek.text = _arrCurrency[18]
        binding.btnTry.text = _arrCurrency[19]
        binding.btnGbp.text = _arrCurrency[20]
        binding.btnChf.text = _arrCurrency[21]
        binding.btnThb.text = _arrCurrency[22]
        binding.btnRub.text = _arrCurrency[23]
        binding.btnIdr.text = _arrCurrency[24]
        
        // select button of current currency (USD if unknown)
        when (_currencyCode) {
            "JPY" -> {
                // Each branch sets both the highlight and _selectedBtn. onCurrencyBtn clears the
                // old highlight only through _selectedBtn, so a button highlighted without being
                // stored there would stay lit. Matching is on exact uppercase code strings.
                binding.btnJpy.isSelected = true
                _selectedBtn = binding.btnJpy
            }
            "USD" -> {
                binding.btnUsd.isSelected = true
                _selectedBtn = binding.btnUsd
            }
            "EUR" -> {
                binding.btnEur.isSelected = true
                _selectedBtn = binding.btnEur
            }
            "CNY" -> {
                binding.btnCny.isSelected = true
                _selectedBtn = binding.btnCny
            }
            "KRW" -> {
                binding.btnKrw.isSelected = true
                _selectedBtn = binding.btnKrw
            }
            "BRL" -> {
                binding.btnBrl.isSelected = true
                _selectedBtn = binding.btnBrl
            }
            "MYR" -> {
                binding.btnMyr.isSelected = true
                _selectedBtn = binding.btnMyr
            }
            "NZD" -> {
                binding.btnNzd.isSelected = true
                _selectedBtn = binding.btnNzd
            }
            "SGD" -> {
                binding.btnSgd.isSelected = true
                _selectedBtn = binding.btnSgd
            }
            "CAD" -> {
                binding.btnCad.isSelected = true
                _selectedBtn = binding.btnCad
            }
            "TWD" -> {
                binding.btnTwd.isSelected = true
                _selectedBtn = binding.btnTwd
            }
            "HKD" -> {
                binding.btnHkd.isSelected = true
                _selectedBtn = binding.btnHkd
            }
            "INR" -> {
                binding.btnInr.isSelected = true
                _selectedBtn = binding.btnInr
            }
            "MXN" -> {
                binding.btnMxn.isSelected = true
                _selectedBtn = binding.btnMxn
            }
            "PHP" -> {
                binding.btnPhp.isSelected = true
                _selectedBtn = binding.btnPhp
            }
            "AUD" -> {
                binding.btnAud.isSelected = true
                _selectedBtn = binding.btnAud
            }
            "DKK" -> {
                binding.btnDkk.isSelected = true
                _selectedBtn = binding.btnDkk
            }
            "NOK" -> {
                binding.btnNok.isSelected = true
                _selectedBtn = binding.btnNok
            }
            "SEK" -> {
                binding.btnSek.isSelected = true
                _selectedBtn = binding.btnSek
            }
            "TRY" -> {
                binding.btnTry.isSelected = true
                _selectedBtn = binding.btnTry
            }
            "GBP" -> {
                binding.btnGbp.isSelected = true
                _selectedBtn = binding.btnGbp
            }
            "CHF" -> {
                binding.btnChf.isSelected = true
                _selectedBtn = binding.btnChf
            }
            "THB" -> {
                binding.btnThb.isSelected = true
                _selectedBtn = binding.btnThb
            }
            "RUB" -> {
                binding.btnRub.isSelected = true
                _selectedBtn = binding.btnRub
            }
            "IDR" -> {
                binding.btnIdr.isSelected = true
                _selectedBtn = binding.btnIdr
            }
            else -> {
                // Reached for a null code or one with no button, such as "SAR" or "VND". This
                // guarantees exactly one button is selected when the screen opens.
                binding.btnUsd.isSelected = true
                _selectedBtn = binding.btnUsd
            }
        }
    }

    // back button click
    fun onBackBtn(view: View) {
        // Closes this screen and returns to whichever activity lies beneath it on the back stack;
        // no result or extra is passed back.
        finish()
    }

    // complete button click
    fun onCompleteBtn(view: View) {
        // selected currency code
        val strCurrencyCode = _arrCurrncyCode[_selectedBtn!!.tag as Int]
        
        // move next activity
        val intent = Intent(this, SelectCountryActivity::class.java)
        // The code comes from the selected button's tag, not its text. For example, with btnGbp
        // selected, tag 20 gives _arrCurrncyCode[20] = "GBP". The tag must be an Int, as
        // initActivity sets it, or the cast throws. The language index and setting flag are
        // forwarded as received.
        intent.putExtra("lang_index", _langIndex)
        intent.putExtra("currency_code", strCurrencyCode)
        intent.putExtra("flgSetting", _flgSetting)
        // This activity is not finished here, so it stays on the back stack beneath
        // SelectCountryActivity with its current selection.
        startActivity(intent)
    }

    // currency button click
    fun onCurrencyBtn(v: View) {
        // Tapping the already-selected button returns early, so a button is never toggled off and
        // one always stays selected. v must be a TextView: it is highlighted first and then cast
        // for storage in _selectedBtn, so any other view type would throw after being highlighted.
        if (v == _selectedBtn) return
        
        // off old button
        _selectedBtn?.isSelected = false
        
        // on new button
        v.isSelected = true
        
        // set selected button
        _selectedBtn = v as TextView
    }

    /**
     * Static tables shared by all instances. The currency-indexed arrays (_arrCurrncyCode and
     * every _arrCurrency_*) hold 25 entries in the same order. The language-indexed arrays
     * (_arrSelect, _arrComplete, _arrBack) hold 18 entries in the order ja, en, zh, zh-TW, ko, fr,
     * it, es, de, nl, pt, ru, tr, ar, vi, ms, th, tl.
     */
    companion object {
        // currency array
        private val _arrLang = arrayOf("ja", "en", "zh", "zh-rTW", "ko", "fr", "it", "es", "de", "nl", "pt", "ru", "tr", "ar", "vi", "ms", "th", "tl")
        /**
         * Maps a button tag to the code sent to SelectCountryActivity. Reordering it means
         * changing every tag in initActivity and every name array to match.
         */
        private val _arrCurrncyCode = arrayOf("JPY", "USD", "EUR", "CNY", "KRW", "BRL", "MYR", "NZD", "SGD", "CAD", "TWD", "HKD", "INR", "MXN", "PHP", "AUD", "DKK", "NOK", "SEK", "TRY", "GBP", "CHF", "THB", "RUB", "IDR")
        /**
         * Display names by currency position. Position 14 is the entry for PHP, which several of
         * these tables label only as peso.
         */
        private val _arrCurrency_ja = arrayOf("日本円", "USドル", "ユーロ", "人民元", "韓国ウォン", "ブラジル・レアル", "マレーシア・リンギット", "ニュージーランド・ドル", "シンガポール・ドル", "カナダ・ドル", "新台湾ドル", "香港ドル", "インド・ルピー", "メキシコ・ペソ", "ペソ", "オーストラリア・ドル", "デンマーク・クローネ", "ノルウェー・クローネ", "スウェーデン・クローネ", "トルコ・リラ", "イギリス・ポンド", "スイス・フラン", "タイ・バーツ", "ロシア・ルーブル", "インドネシア・ルピア")
        private val _arrCurrency_en = arrayOf("Japanese yen", "US dollar", "Euro", "Chinese Yuan", "Korean won", "Brazilian Real", "Malaysian · Ringgit", "New Zealand dollar", "Singapore dollar", "Canadian Dollar", "New Taiwan Dollar", "Hong Kong dollar", "Indian rupee", "Mexican peso", "Philippines Peso", "Australian dollar", "Danish krone", "Norwegian krone", "Swedish krona", "Turkish lira", "British Pound", "Swiss franc", "Thai · Baht", "Russian · ruble", "Indonesian · Rupiah")
        private val _arrCurrency_zh = arrayOf("日圆", "美元", "欧元", "人民币", "韩元", "巴西雷亚尔", "马来西亚林吉特", "纽元兑美元", "新加坡元", "加元", "台币", "港元", "印度卢比", "墨西哥比索", "比索", "澳元", "丹麦克朗", "挪威克朗", "瑞典克朗", "土耳其里拉", "英镑", "瑞士法郎", "泰铢", "俄罗斯卢布", "印尼盾")
        private val _arrCurrency_zh_tw = arrayOf("日圓", "美元", "歐元", "人民幣", "韓元", "巴西雷亞爾", "馬來西亞林吉特", "紐元兌美元", "新加坡元", "加元", "台幣", "港元", "印度盧比", "墨西哥比索", "比索", "澳元", "丹麥克朗", "挪威克朗", "瑞典克朗", "土耳其里拉", "英鎊", "瑞士法郎", "泰銖", "俄羅斯盧布", "印尼盾")
        private val _arrCurrency_ko = arrayOf("일본 엔", "US 달러", "유로", "중국 위안", "한국 원", "브라질 레알", "말레이시아 링깃", "뉴질랜드 달러", "싱가폴 달러", "캐나다 달러", "신 타이완 달러", "홍콩 달러", "인도 루피", "멕시코 페소", "페소", "호주 달러", "덴마크 크로네", "노르웨이 크로네", "스웨덴 크로나", "터키 리라", "영국 파운드", "스위스 프랑", "태국 바트", "러시아 루블", "인도네시아 루피아")
        private val _arrCurrency_fr = arrayOf("Yen japonais", "dollar américain", "euro", "Yuan chinois", "Won sud-coréen", "Real brésilien", "Ringgit de Malaisie", "Dollar néo-zélandais", "dollar de Singapour", "dollar canadien", "Nouveau dollar de Taïwan", "Dollar de Hong Kong", "roupie indienne", "peso mexicain", "peso", "dollar australien", "couronne danoise", "Couronne norvégienne", "couronne suédoise", "Livre turque", "Livre sterling", "franc suisse", "Thai Baht", "rouble russe", "roupie indonésienne")
        private val _arrCurrency_it = arrayOf("Yen Giapponese", "dollaro USA", "euro", "Yuan cinese", "Korean Won", "Real brasiliano", "Ringgit malese", "Dollaro neozelandese", "dollaro di Singapore", "dollaro canadese", "Nuovo dollaro di Taiwan", "Dollaro di Hong Kong", "Rupia indiana", "Peso messicano", "peso", "dollaro australiano", "corona danese", "Corona norvegese", "corona svedese", "lira turca", "lira sterlina", "franco svizzero", "Thai Baht", "rublo russo", "Rupia indonesiana")
        private val _arrCurrency_es = arrayOf("Yen Japonés", "dólar de EE.UU.", "euro", "Yuan chino", "Won coreano", "real brasileño", "Ringgit de malasia", "dólar de Nueva Zelanda", "dólar de Singapur", "dólar canadiense", "Nuevo dólar de Taiwán", "Dólar de Hong Kong", "Rupia india", "peso mejicano", "peso", "dólar australiano", "corona danesa", "Corona noruega", "corona sueca", "lira turca", "libra esterlina", "franco suizo", "baht tailandés", "rublo ruso", "Rupia Indonesia")
        private val _arrCurrency_de = arrayOf("japanische Yen", "US-Dollar", "Euro", "chinesischer Yuan", "Südkoreanischer Won", "brasilianischer Real", "malaysischer Ringgit", "Neuseeland-Dollar", "Singapur-Dollar", "kanadische Dollar", "Neuer Taiwan-Dollar", "Hong Kong Dollar", "indische Rupie", "mexikanische Peso", "Peso", "Australischer Dollar", "dänische Krone", "norwegische Krone", "schwedische Krone", "Türkische Lira", "Britisches Pfund", "Schweizerfranken", "Thai Baht", "russischer Rubel", "indonesische Rupiah")
        private val _arrCurrency_nl = arrayOf("Japanse Yen", "US dollar", "euro", "Chinese Yuan", "Zuid-Koreaanse Won", "Braziliaanse Real", "Maleisische ringgit", "Nieuw-Zeelandse dollar", "Singapore dollar", "Canadese dollar", "New Taiwan Dollar", "Hong Kong Dollar", "Indiase rupee", "Mexicaanse peso", "peso", "Australische dollar", "Deense kroon", "Noorse kroon", "Zweedse kroon", "Turkse lira", "pond sterling", "Zwitserse frank", "Thaise Baht", "Russische roebel", "Indonesische Rupiah")
        private val _arrCurrency_pt = arrayOf("Yen japonês", "dólar norte-americano", "euro", "Yuan chinês", "coreano Won", "moeda brasileira", "Ringgit Malaysian", "Dólar da Nova Zelândia", "dólar de Singapura", "dólar canadense", "Novo Dólar de Taiwan", "Dólar de Hong Kong", "Rúpia indiana", "peso mexicano", "peso", "dólar australiano", "coroa dinamarquesa", "Coroa norueguesa", "coroa sueca", "lira turca", "libra esterlina", "franco suíço", "Baht tailandês", "rublo russo", "Rúpia da Indonésia")
        private val _arrCurrency_ru = arrayOf("японская иена", "доллар США", "евро", "китайский юань", "Корейская Вона", "Бразильский реал", "малазийский ринггит", "Новозеландский доллар", "Сингапурский доллар", "Канадский доллар", "Новый тайваньский доллар", "Гонконгский доллар", "Индийская рупия", "мексиканский песо", "песо", "Австралийский доллар", "Датская крона", "Норвежская крона", "шведская крона", "Турецкая лира", "фунт стерлингов", "Швейцарский франк", "Тайский бат", "русский рубль", "Индонезийская рупия")
        private val _arrCurrency_tr = arrayOf("Japon Yeni", "ABD doları", "euro", "Çin Yuanı", "Kore Wonu", "Brezilya Reali", "Malezya Ringiti", "Yeni Zelanda doları", "Singapur doları", "Kanada doları", "Yeni Tayvan Doları", "Hong Kong Doları", "Hindistan Rupisi", "Meksika pezosu", "pezo", "Avustralya doları", "Danimarka kronu", "Norveç Kronu", "İsveç kronu", "Türk lirası", "İngiliz sterlini", "İsviçre frangı", "Tayland Bahtı", "Rus rublesi", "Endonezya Rupisi")
        private val _arrCurrency_vi = arrayOf("Yên Nhật", "đồng đô la Mỹ", "euro", "Trung Quốc Yuan", "Hàn Quốc Won", "Real của Brazil", "Ringgit Malaysia", "Đôla New Zealand", "đô la Singapore", "đồng đô la Canada", "Đài Loan mới Dollar", "Hồng Kông Dollar", "Rupee Ấn Độ", "peso Mexico", "đồng peso", "đôla Úc", "krone Đan Mạch", "Na Uy Krone", "krona Thụy Điển", "lira Thổ Nhĩ Kỳ", "Bảng Anh", "franc Thụy Sĩ", "Bạt Thái Lan", "đồng rúp Nga", "Rupiah Indonesia")
        private val _arrCurrency_ms = arrayOf("Yen Jepun", "dolar AS", "Euro", "Cina Yuan", "Won Korea", "Real Brazil", "Ringgit Malaysia", "Dolar New Zealand", "dolar Singapura", "dolar Kanada", "Dolar Taiwan Baru", "Dolar Hong Kong", "Rupee India", "Peso Mexico", "Peso", "dolar Australia", "krone Denmark", "Norway Krone", "Krona Sweden", "lira turkish", "Pound sterling", "franc Swiss", "Baht Thai", "ruble Rusia", "Rupiah Indonesia")
        private val _arrCurrency_th = arrayOf("เงินเยนของญี่ปุ่น", "ค่าเงินดอลลาร์สหรัฐ", "ยูโร", "หยวนจีน", "เกาหลีวอน", "เรียลบราซิล", "ริงกิตมาเลเซีย", "ดอลลาร์นิวซีแลนด์", "ดอลลาร์สิงคโปร์", "ดอลลาร์แคนาดา", "ดอลลาร์ไต้หวันใหม่", "ดอลลาร์ฮ่องกง", "เงินรูปีของอินเดีย", "เงินเปโซเม็กซิกัน", "เปโซ", "ดอลลาร์ออสเตรเลีย", "โครนเดนมาร์ก", "โครนนอร์เวย์", "โครนาสวีเดน", "ลีร่าตุรกี", "ปอนด์", "ฟรังก์สวิส", "เงินบาท", "รูเบิลรัสเซีย", "รูเปียห์อินโดนีเซีย")
        private val _arrCurrency_tl = arrayOf("japanese Yen", "US dollar", "euro", "Chinese Yuan", "Korean Won", "Brazilian Real", "Ringgit ng Malaysia", "New Zealand dollar", "Singapore dollar", "Canadian dollar", "New Taiwan Dollar", "Hong Kong Dollar", "Indian Rupee", "Mexican peso", "piso", "Australian dollar", "Danish krone", "Norwegian Krone", "Swedish krona", "Turkish lira", "Pound sterling", "Swiss franc", "Thai Baht", "Russian ruble", "Indonesian Rupiah")
        private val _arrCurrency_ar = arrayOf("الين الياباني", "الدولار الأمريكي", "اليورو", "اليوان الصيني", "ون كوري", "ريال برازيلي", "رينغيت ماليزي", "الدولار النيوزيلندي", "الدولار السنغافوري", "الدولار الكندي", "الجديد في تايوان الدولار", "دولار هونج كونج", "روبية هندية", "البيزو المكسيكي", "بيزو", "الدولار الاسترالي", "الكرونة الدنماركية", "كرونة نرويجية", "الكرونا السويدية", "الليرة التركية", "الجنيه الاسترليني", "الفرنك السويسري", "بات تايلندي", "الروبل الروسي", "الروبية الاندونيسية")
        /**
         * Prompt shown above the buttons, one entry per language index.
         */
        private val _arrSelect = arrayOf("ご利用の通貨を選択してください。", "Please select your currency.", "请选择您的货币。", "請選擇您的貨幣。", "통화를 선택하십시오.", "S'il vous plaît choisir votre devise.", "Si prega di selezionare la valuta.", "Por favor, seleccione su moneda.", "Bitte wählen Sie Ihre Währung.", "Selecteer uw valuta.", "Selecione sua moeda.", "Пожалуйста, выберите валюту.", "Para biriminizi seçiniz.", "الرجاء تحديد العملة.", "Vui lòng chọn tiền tệ của bạn.", "Sila pilih mata wang anda.", "กรุณาเลือกสกุลเงินของคุณ", "Pakipili ang iyong pera.")
        /**
         * Text for the continue button, one entry per language index.
         */
        private val _arrComplete = arrayOf("続ける", "Continue", "继续", "繼續", "선택", "continuer", "continuare", "continuar", "fortsetzen", "voortzetten", "continuar", "продолжать", "sürdürmek", "استمر", "tiếp tục", "Teruskan", "ต่อ", "magpatuloy")
        /**
         * Text for the back button, one entry per language index; initActivity prefixes each with
         * an arrow.
         */
        private val _arrBack = arrayOf("戻る", "Return", "回程", "回程", "돌아가기", "Retour", "Ritorno", "Vuelta", "Rückflug", "Terugvlucht", "Regresso", "Возвращение", "Dönüş", "العودة", "Trở về", "Pulang", "ย้อนกลับ", "pagbabalik")
    }
}
