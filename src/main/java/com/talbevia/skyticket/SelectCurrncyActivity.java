/*
 * Shows 25 currency buttons and lets the user pick one before moving on to SelectCountryActivity.
 * The prompt, the button labels and the currency names all come from the static arrays, in the
 * language chosen by the "lang_index" intent extra. onCreate picks a starting currency, either
 * from AppGlobals when the "flgSetting" extra is true or from the device locale. refreshUi then
 * labels the buttons, tags each with its index into currencyCodes and marks the matching one
 * selected. onCurrencyBtn moves that mark, and onCompleteBtn turns the marked button's tag back
 * into a code and forwards it with the language index and flag. Every per-currency array and the
 * tags share one order, and every per-language array shares the order of languageCodes, so a new
 * currency or language has to go into each array at the same position.
 */
package com.talbevia.skyticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Currency;
import java.util.Locale;

public class SelectCurrncyActivity extends Activity {

    //언어코드
    private static String[] languageCodes = { "ja", "en", "zh", "zh-rTW", "ko", "fr", "it", "es", "de", "nl", "pt", "ru", "tr", "ar", "vi", "ms", "th", "tl" };
    //통화코드
    private static String[] currencyCodes = { "JPY", "USD", "EUR", "CNY", "KRW", "BRL", "MYR", "NZD", "SGD", "CAD", "TWD", "HKD", "INR", "MXN", "PHP", "AUD", "DKK", "NOK", "SEK", "TRY", "GBP", "CHF", "THB", "RUB", "IDR" };

    /**
     * Japanese names for the 25 currencies, in the same order as currencyCodes. Each currencyNames
     * array must keep this order and length, because refreshUi reads indexes 0 to 24 from it and
     * the button tags point back into currencyCodes with the same numbers.
     */
    private static String[] currencyNamesJa = { "日本円", "USドル", "ユーロ", "人民元", "韓国ウォン", "ブラジル・レアル", "マレーシア・リンギット"
            ,"ニュージーランド・ドル", "シンガポール・ドル", "カナダ・ドル", "新台湾ドル", "香港ドル", "インド・ルピー", "メキシコ・ペソ", "ペソ", "オーストラリア・ドル", "デンマーク・クローネ", "ノルウェー・クローネ"
            , "スウェーデン・クローネ", "トルコ・リラ", "イギリス・ポンド", "スイス・フラン", "タイ・バーツ", "ロシア・ルーブル", "インドネシア・ルピア"               };

    /**
     * English names, chosen for langIndex 1 and for any index the switch in refreshUi does not
     * list.
     */
    private static String[] currencyNamesEn = { "Japanese yen", "US dollar", "Euro", "Chinese Yuan" , "Korean won", "Brazilian Real"
                    , "Malaysian · Ringgit", "New Zealand dollar", "Singapore dollar", "Canadian Dollar", "New Taiwan Dollar", "Hong Kong dollar", "Indian rupee", "Mexican peso", "Philippines Peso"
                    , "Australian dollar", "Danish krone" , "Norwegian krone", "Swedish krona", "Turkish lira", "British Pound", "Swiss franc"
                    , "Thai · Baht", "Russian · ruble", "Indonesian · Rupiah" };

    /**
     * Simplified Chinese names, chosen for langIndex 2.
     */
    private static String[] currencyNamesZhCn = { "日圆", "美元", "欧元", "人民币", "韩元", "巴西雷亚尔", "马来西亚林吉特", "纽元兑美元"
                    , "新加坡元", "加元", "台币", "港元", "印度卢比", "墨西哥比索", "比索", "澳元", "丹麦克朗", "挪威克朗"
                    , "瑞典克朗", "土耳其里拉", "英镑", "瑞士法郎", "泰铢", "俄罗斯卢布", "印尼盾" };

    /**
     * Traditional Chinese names, chosen for langIndex 3, the "zh-rTW" slot in languageCodes.
     */
    private static String[] currencyNamesZhTw = { "日圓", "美元", "歐元", "人民幣", "韓元", "巴西雷亞爾", "馬來西亞林吉特", "紐元兌美元"
                    , "新加坡元", "加元", "台幣", "港元", "印度盧比", "墨西哥比索", "比索", "澳元", "丹麥克朗", "挪威克朗", "瑞典克朗", "土耳其里拉", "英鎊"
                    , "瑞士法郎", "泰銖", "俄羅斯盧布", "印尼盾" };

    /**
     * Korean names, chosen for langIndex 4.
     */
    private static String[] currencyNamesKo = { "일본 엔", "US 달러", "유로", "중국 위안", "한국 원", "브라질 레알", "말레이시아 링깃"
                    , "뉴질랜드 달러", "싱가폴 달러", "캐나다 달러", "신 타이완 달러", "홍콩 달러", "인도 루피", "멕시코 페소", "페소"
                    , "호주 달러", "덴마크 크로네", "노르웨이 크로네", "스웨덴 크로나", "터키 리라", "영국 파운드", "스위스 프랑", "태국 바트"
                    , "러시아 루블", "인도네시아 루피아" };

    /**
     * French names, chosen for langIndex 5.
     */
    private static String[] currencyNamesFr = { "Yen japonais", "dollar américain", "euro", "Yuan chinois", "Won sud-coréen", "Real brésilien", "Ringgit de Malaisie"
                    , "Dollar néo-zélandais", "dollar de Singapour", "dollar canadien", "Nouveau dollar de Taïwan", "Dollar de Hong Kong", "roupie indienne"
                    , "peso mexicain", "peso", "dollar australien", "couronne danoise", "Couronne norvégienne", "couronne suédoise", "Livre turque"
                    , "Livre sterling", "franc suisse", "Thai Baht", "rouble russe", "roupie indonésienne" };

    /**
     * Italian names, chosen for langIndex 6.
     */
    private static String[] currencyNamesIt = { "Yen Giapponese", "dollaro USA", "euro", "Yuan cinese", "Korean Won", "Real brasiliano", "Ringgit malese"
                    , "Dollaro neozelandese", "dollaro di Singapore", "dollaro canadese", "Nuovo dollaro di Taiwan"
                    , "Dollaro di Hong Kong", "Rupia indiana", "Peso messicano", "peso", "dollaro australiano"
                    , "corona danese", "Corona norvegese", "corona svedese", "lira turca", "lira sterlina", "franco svizzero"
                    , "Thai Baht", "rublo russo", "Rupia indonesiana" };

    /**
     * Spanish names, chosen for langIndex 7.
     */
    private static String[] currencyNamesEs = { "Yen Japonés", "dólar de EE.UU.", "euro", "Yuan chino", "Won coreano", "real brasileño", "Ringgit de malasia"
                    , "dólar de Nueva Zelanda", "dólar de Singapur", "dólar canadiense", "Nuevo dólar de Taiwán", "Dólar de Hong Kong"
                    , "Rupia india", "peso mejicano", "peso", "dólar australiano", "corona danesa", "Corona noruega", "corona sueca", "lira turca"
                    , "libra esterlina", "franco suizo", "baht tailandés", "rublo ruso", "Rupia Indonesia" };

    /**
     * German names, chosen for langIndex 8.
     */
    private static String[] currencyNamesDe = {"japanische Yen", "US-Dollar", "Euro", "chinesischer Yuan", "Südkoreanischer Won"
                , "brasilianischer Real", "malaysischer Ringgit", "Neuseeland-Dollar", "Singapur-Dollar", "kanadische Dollar"
                , "Neuer Taiwan-Dollar", "Hong Kong Dollar", "indische Rupie", "mexikanische Peso", "Peso", "Australischer Dollar"
                , "dänische Krone", "norwegische Krone", "schwedische Krone", "Türkische Lira", "Britisches Pfund", "Schweizerfranken"
                , "Thai Baht", "russischer Rubel", "indonesische Rupiah" };

    /**
     * Dutch names, chosen for langIndex 9.
     */
    private static String[] currencyNamesNl = {"Japanse Yen", "US dollar", "euro", "Chinese Yuan", "Zuid-Koreaanse Won"
                , "Braziliaanse Real", "Maleisische ringgit", "Nieuw-Zeelandse dollar", "Singapore dollar", "Canadese dollar"
                , "New Taiwan Dollar", "Hong Kong Dollar", "Indiase rupee", "Mexicaanse peso", "peso", "Australische dollar"
                , "Deense kroon", "Noorse kroon", "Zweedse kroon", "Turkse lira", "pond sterling", "Zwitserse frank"
                , "Thaise Baht", "Russische roebel", "Indonesische Rupiah" };

    /**
     * Portuguese names, chosen for langIndex 10.
     */
    private static String[] currencyNamesPt = { "Yen japonês", "dólar norte-americano", "euro", "Yuan chinês", "coreano Won"
                    , "moeda brasileira", "Ringgit Malaysian", "Dólar da Nova Zelândia", "dólar de Singapura", "dólar canadense"
                    , "Novo Dólar de Taiwan", "Dólar de Hong Kong", "Rúpia indiana", "peso mexicano", "peso", "dólar australiano"
                    , "coroa dinamarquesa", "Coroa norueguesa", "coroa sueca", "lira turca", "libra esterlina", "franco suíço"
                    , "Baht tailandês", "rublo russo", "Rúpia da Indonésia" };

    /**
     * Russian names, chosen for langIndex 11.
     */
    private static String[] currencyNamesRu = { "японская иена", "доллар США", "евро", "китайский юань", "Корейская Вона"
                    , "Бразильский реал", "малазийский ринггит", "Новозеландский доллар", "Сингапурский доллар", "Канадский доллар"
                    , "Новый тайваньский доллар", "Гонконгский доллар", "Индийская рупия", "мексиканский песо", "песо"
                    , "Австралийский доллар", "Датская крона", "Норвежская крона", "шведская крона", "Турецкая лира", "фунт стерлингов"
                    , "Швейцарский франк", "Тайский бат", "русский рубль", "Индонезийская рупия" };

    /**
     * Turkish names, chosen for langIndex 12.
     */
    private static String[] currencyNamesTr = { "Japon Yeni", "ABD doları", "euro", "Çin Yuanı", "Kore Wonu", "Brezilya Reali", "Malezya Ringiti", "Yeni Zelanda doları", "Singapur doları"
                    , "Kanada doları", "Yeni Tayvan Doları", "Hong Kong Doları", "Hindistan Rupisi", "Meksika pezosu", "pezo", "Avustralya doları"
                    , "Danimarka kronu", "Norveç Kronu", "İsveç kronu", "Türk lirası", "İngiliz sterlini", "İsviçre frangı", "Tayland Bahtı",
            "Rus rublesi", "Endonezya Rupisi" };

    /**
     * Vietnamese names, chosen for langIndex 14; the arrays are declared in a different order from
     * the switch, and only the switch decides which index uses which array.
     */
    private static String[] currencyNamesVi = { "Yên Nhật", "đồng đô la Mỹ", "euro", "Trung Quốc Yuan", "Hàn Quốc Won", "Real của Brazil", "Ringgit Malaysia"
                    , "Đôla New Zealand", "đô la Singapore", "đồng đô la Canada", "Đài Loan mới Dollar", "Hồng Kông Dollar", "Rupee Ấn Độ"
                    , "peso Mexico", "đồng peso", "đôla Úc", "krone Đan Mạch", "Na Uy Krone", "krona Thụy Điển", "lira Thổ Nhĩ Kỳ", "Bảng Anh"
                    , "franc Thụy Sĩ", "Bạt Thái Lan", "đồng rúp Nga", "Rupiah Indonesia" };

    /**
     * Malay names, chosen for langIndex 15.
     */
    private static String[] currencyNamesMs = { "Yen Jepun", "dolar AS", "Euro", "Cina Yuan", "Won Korea", "Real Brazil", "Ringgit Malaysia"
                    , "Dolar New Zealand", "dolar Singapura", "dolar Kanada", "Dolar Taiwan Baru", "Dolar Hong Kong", "Rupee India"
                    , "Peso Mexico", "Peso", "dolar Australia", "krone Denmark", "Norway Krone", "Krona Sweden", "lira turkish", "Pound sterling"
                    , "franc Swiss", "Baht Thai", "ruble Rusia", "Rupiah Indonesia" };

    /**
     * Thai names, chosen for langIndex 16.
     */
    private static String[] currencyNamesTh = { "เงินเยนของญี่ปุ่น", "ค่าเงินดอลลาร์สหรัฐ", "ยูโร", "หยวนจีน", "เกาหลีวอน"
        , "เรียลบราซิล", "ริงกิตมาเลเซีย", "ดอลลาร์นิวซีแลนด์", "ดอลลาร์สิงคโปร์", "ดอลลาร์แคนาดา"
        ,"ดอลลาร์ไต้หวันใหม่", "ดอลลาร์ฮ่องกง" ,"เงินรูปีของอินเดีย", "เงินเปโซเม็กซิกัน", "เปโซ"
        ,"ดอลลาร์ออสเตรเลีย", "โครนเดนมาร์ก", "โครนนอร์เวย์", "โครนาสวีเดน", "ลีร่าตุรกี", "ปอนด์", "ฟรังก์สวิส"
        ,"เงินบาท", "รูเบิลรัสเซีย", "รูเปียห์อินโดนีเซีย" };

    /**
     * Names for the "tl" slot, chosen for langIndex 17.
     */
    private static String[] currencyNamesTl = { "japanese Yen", "US dollar", "euro", "Chinese Yuan", "Korean Won", "Brazilian Real", "Ringgit ng Malaysia",
                                    "New Zealand dollar", "Singapore dollar", "Canadian dollar", "New Taiwan Dollar", "Hong Kong Dollar", "Indian Rupee", "Mexican peso",
                                    "piso", "Australian dollar", "Danish krone", "Norwegian Krone", "Swedish krona", "Turkish lira", "Pound sterling", "Swiss franc", "Thai Baht",
                                    "Russian ruble", "Indonesian Rupiah" };

    /**
     * Arabic names, chosen for langIndex 13, matching "ar" at position 13 of languageCodes.
     */
    private static String[] currencyNamesAr = { "الين الياباني", "الدولار الأمريكي", "اليورو", "اليوان الصيني", "ون كوري", "ريال برازيلي", "رينغيت ماليزي", "الدولار النيوزيلندي"
                    , "الدولار السنغافوري", "الدولار الكندي", "الجديد في تايوان الدولار", "دولار هونج كونج", "روبية هندية", "البيزو المكسيكي", "بيزو"
                    , "الدولار الاسترالي", "الكرونة الدنماركية", "كرونة نرويجية", "الكرونا السويدية", "الليرة التركية", "الجنيه الاسترليني", "الفرنك السويسري"
                    , "بات تايلندي", "الروبل الروسي", "الروبية الاندونيسية" };

    /**
     * Prompt per language, indexed directly by langIndex in languageCodes order (0 is "ja", 1 is
     * "en", 17 is "tl"). This array and the two below each hold 18 entries, so langIndex has to
     * stay within 0..17.
     */
    private static String[] selectPrompts = {"ご利用の通貨を選択してください。", "Please select your currency."
                    ,"请选择您的货币。","請選擇您的貨幣。","통화를 선택하십시오."
                    ,"S'il vous plaît choisir votre devise.", "Si prega di selezionare la valuta."
                    ,"Por favor, seleccione su moneda.", "Bitte wählen Sie Ihre Währung.", "Selecteer uw valuta."
                    ,"Selecione sua moeda.", "Пожалуйста, выберите валюту.", "Para biriminizi seçiniz.", "الرجاء تحديد العملة."
                    ,"Vui lòng chọn tiền tệ của bạn.", "Sila pilih mata wang anda.", "กรุณาเลือกสกุลเงินของคุณ", "Pakipili ang iyong pera."};

    /**
     * Label for the continue button, indexed by langIndex in the same 18-entry order.
     */
    private static String[] continueLabels = {"続ける", "Continue", "继续", "繼續","선택"
                    ,"continuer","continuare", "continuar", "fortsetzen", "voortzetten"
                    , "continuar", "продолжать", "sürdürmek", "استمر", "tiếp tục"
                    , "Teruskan", "ต่อ", "magpatuloy"};

    /**
     * Label for the back button, indexed by langIndex in the same order; refreshUi prefixes each
     * one with an arrow.
     */
    private static String[] backLabels = {"戻る", "Return", "回程", "回程", "돌아가기"
                    ,"Retour", "Ritorno", "Vuelta", "Rückflug", "Terugvlucht"
                    , "Regresso", "Возвращение", "Dönüş", "العودة", "Trở về"
                    , "Pulang", "ย้อนกลับ", "pagbabalik"};

    /**
     * The running Application, cast in onCreate; it supplies the stored currency when settingMode
     * is on.
     */
    AppGlobals appGlobals;
    /**
     * Index into the languageCodes order, read once from the intent (0 when absent) and passed on
     * unchanged to the next screen.
     */
    int langIndex;
    /**
     * The one button currently marked selected. Its Integer tag is what onCompleteBtn turns into
     * the chosen code, and every branch at the end of refreshUi assigns it, so it is set before
     * Continue can be tapped.
     */
    TextView selectedView;
    /**
     * Starting currency only: refreshUi uses it to choose the first highlight, and taps on other
     * buttons do not update it.
     */
    String currencyCode;
    /**
     * Value of the "flgSetting" extra, forwarded as-is to SelectCountryActivity.
     */
    boolean settingMode;

    /*****************************************************************************
     *      INITIALIZE
     ****************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up in refreshUi has to exist in this layout, otherwise findViewById
        // returns null and the later setText or setTag calls throw.
        setContentView(R.layout.activity_select_currency);
        // Throws ClassCastException unless the application object is an AppGlobals.
        appGlobals = (AppGlobals) getApplication();

        Intent intent = getIntent();
        // When the extra is missing, the default 0 selects the Japanese texts.
        langIndex = intent.getIntExtra("lang_index", 0);

        //선택모드로 열렸는지 검사한다.
        settingMode = intent.getBooleanExtra("flgSetting", false);
        // In setting mode the stored currency is the starting point. If that value is not one of
        // the 25 codes, refreshUi ends up highlighting USD.
        if (settingMode){
            currencyCode = appGlobals.currency;
        }else {
            //기기의 로케일에 맞추어 통화를 설정함
            try {
                // Currency.getInstance(Locale) throws IllegalArgumentException when the locale has
                // no supported country, and it can return null for a country without a currency,
                // which makes getCurrencyCode throw NullPointerException. Both cases land in the
                // catch. For example, ja_JP gives "JPY", de_DE gives "EUR", and a locale with no
                // country such as plain "en" falls back to "JPY".
                Currency currency = Currency.getInstance(Locale.getDefault());
                currencyCode = currency.getCurrencyCode();
            }catch (Exception ex){
                currencyCode = "JPY";
            }
        }

        // Runs only after currencyCode is set, because refreshUi compares it against each code to
        // pick the initial highlight.
        refreshUi();
    }

    /*****************************************************************************
     *      화면갱신
     ****************************************************************************/
    private void refreshUi(){
        //언어에 맞게 라벨 설정
        TextView lblSelect = (TextView)findViewById(R.id.lblSelect);
        // A langIndex outside 0..17 throws ArrayIndexOutOfBoundsException here, before the switch
        // below is reached.
        lblSelect.setText( selectPrompts[langIndex] );
        TextView btnBack = (TextView)findViewById(R.id.btnBack);
        // Prefixes the translated back label with the left arrow character U+2190.
        btnBack.setText( "\u2190" + backLabels[langIndex] );
        TextView btnComplete = (TextView)findViewById(R.id.btnComplete);
        btnComplete.setText( continueLabels[langIndex] );

        // Each tag is the button's index into currencyCodes and into the name arrays, stored as an
        // Integer. The statements are not in index order: IDR gets 24 before MXN gets 13, and INR
        // gets 12 last. It is the tag number, not the statement's position, that has to match the
        // arrays.
        TextView jpy = (TextView)findViewById(R.id.btn_jpy);
        jpy.setTag(0);
        TextView usd = (TextView)findViewById(R.id.btn_usd);
        usd.setTag(1);
        TextView eur = (TextView)findViewById(R.id.btn_eur);
        eur.setTag(2);
        TextView cny = (TextView)findViewById(R.id.btn_cny);
        cny.setTag(3);
        TextView krw = (TextView)findViewById(R.id.btn_krw);
        krw.setTag(4);
        TextView brl = (TextView)findViewById(R.id.btn_brl);
        brl.setTag(5);
        TextView myr = (TextView)findViewById(R.id.btn_myr);
        myr.setTag(6);
        TextView nzd = (TextView)findViewById(R.id.btn_nzd);
        nzd.setTag(7);
        TextView sgd = (TextView)findViewById(R.id.btn_sgd);
        sgd.setTag(8);
        TextView cad = (TextView)findViewById(R.id.btn_cad);
        cad.setTag(9);
        TextView twd = (TextView)findViewById(R.id.btn_twd);
        twd.setTag(10);
        TextView hkd = (TextView)findViewById(R.id.btn_hkd);
        hkd.setTag(11);
        TextView idr = (TextView)findViewById(R.id.btn_idr);
        idr.setTag(24);
        TextView mxn = (TextView)findViewById(R.id.btn_mxn);
        mxn.setTag(13);
        TextView php = (TextView)findViewById(R.id.btn_php);
        php.setTag(14);
        TextView aud = (TextView)findViewById(R.id.btn_aud);
        aud.setTag(15);
        TextView dkk = (TextView)findViewById(R.id.btn_dkk);
        dkk.setTag(16);
        TextView nok = (TextView)findViewById(R.id.btn_nok);
        nok.setTag(17);
        TextView sek = (TextView)findViewById(R.id.btn_sek);
        sek.setTag(18);
        TextView try_ = (TextView)findViewById(R.id.btn_try);
        try_.setTag(19);
        TextView gbp = (TextView)findViewById(R.id.btn_gbp);
        gbp.setTag(20);
        TextView chf = (TextView)findViewById(R.id.btn_chf);
        chf.setTag(21);
        TextView thb = (TextView)findViewById(R.id.btn_thb);
        thb.setTag(22);
        TextView rub = (TextView)findViewById(R.id.btn_rub);
        rub.setTag(23);
        TextView inr = (TextView)findViewById(R.id.btn_inr);
        inr.setTag(12);

        //언어에 맞게 통화명 설정
        String[] currencyNames;
        // In practice only langIndex 1 reaches the default branch, since any index outside 0..17
        // has already failed at the label arrays above.
        switch (langIndex){
            case 0:
                currencyNames = currencyNamesJa;
                break;
            case 2:
                currencyNames = currencyNamesZhCn;
                break;
            case 3:
                currencyNames = currencyNamesZhTw;
                break;
            case 4:
                currencyNames = currencyNamesKo;
                break;
            case 5:
                currencyNames = currencyNamesFr;
                break;
            case 6:
                currencyNames = currencyNamesIt;
                break;
            case 7:
                currencyNames = currencyNamesEs;
                break;
            case 8:
                currencyNames = currencyNamesDe;
                break;
            case 9:
                currencyNames = currencyNamesNl;
                break;
            case 10:
                currencyNames = currencyNamesPt;
                break;
            case 11:
                currencyNames = currencyNamesRu;
                break;
            case 12:
                currencyNames = currencyNamesTr;
                break;
            case 13:
                currencyNames = currencyNamesAr;
                break;
            case 14:
                currencyNames = currencyNamesVi;
                break;
            case 15:
                currencyNames = currencyNamesMs;
                break;
            case 16:
                currencyNames = currencyNamesTh;
                break;
            case 17:
                currencyNames = currencyNamesTl;
                break;
            default:
                currencyNames = currencyNamesEn;
                break;
        }
        // Captions are filled by fixed index, so each button shows the name at the same index as
        // its tag. For example, hkd shows entry 11 and its tag 11 maps back to "HKD" in
        // currencyCodes.
        jpy.setText(currencyNames[0]);
        usd.setText(currencyNames[1]);
        eur.setText(currencyNames[2]);
        cny.setText(currencyNames[3]);
        krw.setText(currencyNames[4]);
        brl.setText(currencyNames[5]);
        myr.setText(currencyNames[6]);
        nzd.setText(currencyNames[7]);
        sgd.setText(currencyNames[8]);
        cad.setText(currencyNames[9]);
        twd.setText(currencyNames[10]);
        hkd.setText(currencyNames[11]);
        inr.setText(currencyNames[12]);
        mxn.setText(currencyNames[13]);
        php.setText(currencyNames[14]);
        aud.setText(currencyNames[15]);
        dkk.setText(currencyNames[16]);
        nok.setText(currencyNames[17]);
        sek.setText(currencyNames[18]);
        try_.setText(currencyNames[19]);
        gbp.setText(currencyNames[20]);
        chf.setText(currencyNames[21]);
        thb.setText(currencyNames[22]);
        rub.setText(currencyNames[23]);
        idr.setText(currencyNames[24]);

        //선택중인 통화를 표시한다 (해당 없으면 USD)
        if (currencyCode.equals("JPY")){
            jpy.setSelected(true);
            selectedView = jpy;
        }else if(currencyCode.equals("USD")){
            usd.setSelected(true);
            selectedView = usd;
        }else if(currencyCode.equals("EUR")){
            eur.setSelected(true);
            selectedView = eur;
        }else if(currencyCode.equals("CNY")){
            cny.setSelected(true);
            selectedView = cny;
        }else if(currencyCode.equals("KRW")){
            krw.setSelected(true);
            selectedView = krw;
        }else if(currencyCode.equals("BRL")){
            brl.setSelected(true);
            selectedView = brl;
        }else if(currencyCode.equals("MYR")){
            myr.setSelected(true);
            selectedView = myr;
        }else if(currencyCode.equals("NZD")){
            nzd.setSelected(true);
            selectedView = nzd;
        }else if(currencyCode.equals("SGD")){
            sgd.setSelected(true);
            selectedView = sgd;
        }else if(currencyCode.equals("CAD")){
            cad.setSelected(true);
            selectedView = cad;
        }else if(currencyCode.equals("TWD")){
            twd.setSelected(true);
            selectedView = twd;
        }else if(currencyCode.equals("HKD")){
            hkd.setSelected(true);
            selectedView = hkd;
        }else if(currencyCode.equals("INR")){
            inr.setSelected(true);
            selectedView = inr;
        }else if(currencyCode.equals("MXN")){
            mxn.setSelected(true);
            selectedView = mxn;
        }else if(currencyCode.equals("PHP")){
            php.setSelected(true);
            selectedView = php;
        }else if(currencyCode.equals("AUD")){
            aud.setSelected(true);
            selectedView = aud;
        }else if(currencyCode.equals("DKK")){
            dkk.setSelected(true);
            selectedView = dkk;
        }else if(currencyCode.equals("NOK")){
            nok.setSelected(true);
            selectedView = nok;
        }else if(currencyCode.equals("SEK")){
            sek.setSelected(true);
            selectedView = sek;
        }else if(currencyCode.equals("TRY")){
            try_.setSelected(true);
            selectedView = try_;
        }else if(currencyCode.equals("GBP")){
            gbp.setSelected(true);
            selectedView = gbp;
        }else if(currencyCode.equals("CHF")){
            chf.setSelected(true);
            selectedView = chf;
        }else if(currencyCode.equals("THB")){
            thb.setSelected(true);
            selectedView = thb;
        }else if(currencyCode.equals("RUB")){
            rub.setSelected(true);
            selectedView = rub;
        }else if(currencyCode.equals("IDR")){
            idr.setSelected(true);
            selectedView = idr;
        }else {
            // Fallback for any unmatched code, so selectedView always ends up non-null after
            // refreshUi.
            usd.setSelected(true);
            selectedView = usd;
        }
    }

    /*****************************************************************************
     *      뒤로버튼이 탭된 경우
     ****************************************************************************/
    public void onBackBtn(View view){
        // Closes this screen without setting a result, returning to whatever started it; nothing
        // is written to AppGlobals here.
        finish();
    }

    /*****************************************************************************
     *      완료버튼이 탭된 경우
     ****************************************************************************/
    public void onCompleteBtn(View view){
        //선택한 통화를 얻어낸다
        int index = (int)selectedView.getTag();
        // getTag returns the Integer set in refreshUi and the cast unboxes it. For example, a
        // selected idr button gives 24, which is "IDR", and usd gives 1, which is "USD".
        String selectedCode = currencyCodes[index];

        //선택된 통화에 대응하는 국가선택화면으로 이동한다.
        Intent toNextIntent = new Intent(this, com.talbevia.skyticket.SelectCountryActivity.class);
        // The same "lang_index" and "flgSetting" keys this activity reads are passed on, so the
        // next screen keeps the language and mode alongside the chosen "currency_code".
        toNextIntent.putExtra("lang_index", langIndex);
        toNextIntent.putExtra("currency_code", selectedCode);
        toNextIntent.putExtra("flgSetting", settingMode);

        // This activity is not finished here, so going back from the country screen returns to
        // this screen with the last selection still marked.
        startActivity(toNextIntent);
    }

    /*****************************************************************************
     *      통화버튼이 탭된 경우
     ****************************************************************************/
    public void onCurrencyBtn(View view){
        // Tapping the button that is already selected does nothing. Otherwise the old button is
        // cleared before the new one is marked, so only one button is ever selected.
        if (view == selectedView) return;
        if (selectedView != null) selectedView.setSelected(false);
        view.setSelected(true);
        // The cast assumes only TextViews call this handler; any other view type would throw
        // ClassCastException.
        selectedView = (TextView)view;
    }

    /**
     * The lifecycle overrides below only call the superclass. savedInstanceState is not read, so
     * if the activity is recreated, onCreate runs again and the highlight returns to the starting
     * currency from the intent or locale.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onStart(){
        super.onStart();
    }

   /**
    * Adds nothing beyond the superclass behaviour; the only state to drop is the fields above.
    */
   @Override
    protected void onDestroy(){
        super.onDestroy();
    }
}
