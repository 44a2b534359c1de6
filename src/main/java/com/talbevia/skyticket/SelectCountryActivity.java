/*
 * Lets the user pick a country of residence from a list in the language chosen on the previous
 * screen, then applies that language and currency app-wide. onCreate reads the language index,
 * currency code and settings flag from the launching intent and calls setupScreen, which fills the
 * labels and one tappable row per country. onCountryBtn tracks a single selected row.
 * onCompleteBtn saves the choices, stores the country in a cookie for the web pages and returns to
 * MainActivity. Cookie syncing starts in onResume and stops in onDestroy.
 */
package com.talbevia.skyticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import util.ArabicCountries;
import util.ChineseCountries;
import util.CountryEntry;
import util.DutchCountries;
import util.EnglishCountries;
import util.FrenchCountries;
import util.GermanCountries;
import util.ItalianCountries;
import util.JapaneseCountries;
import util.KoreanCountries;
import util.MalayCountries;
import util.PortugueseCountries;
import util.RussianCountries;
import util.SpanishCountries;
import util.TagalogCountries;
import util.ThaiCountries;
import util.TraditionalChineseCountries;
import util.TurkishCountries;
import util.VietnameseCountries;

public class SelectCountryActivity extends Activity {
    AppGlobals app;
    boolean fromSettings;
    /**
     * Index into the four parallel arrays below and the case numbers of setupScreen's switch; it
     * defaults to 0 when the intent carries none.
     */
    int langIndex;
    String currencyCode;
    /**
     * The row currently marked selected; its tag holds the position of its country in countries.
     */
    TextView selectedView;
    private ArrayList<CountryEntry> countries;
    /**
     * messages, completeLabels, returnLabels and countryCodes are parallel: each has 18 entries in
     * the same language order, so one langIndex picks matching texts. An index outside 0 to 17
     * fails on the first lookup in setupScreen.
     */
    private static String[] messages = {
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
    };
    private static String[] completeLabels = {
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
    };
    private static String[] returnLabels = {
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
    };
    /**
     * Language codes passed to app.setLanguage; index 3 uses the Android resource-qualifier form,
     * matching TraditionalChineseCountries in the switch.
     */
    private static String[] countryCodes = {
            "ja",
            "en",
            "zh",
            "zh-rTW",
            "ko",
            "fr",
            "it",
            "es",
            "de",
            "nl",
            "pt",
            "ru",
            "tr",
            "ar",
            "vi",
            "ms",
            "th",
            "tl"
    };

    private void setupScreen() {
        ((TextView) findViewById(R.id.lblSelect)).setText(messages[langIndex]);
        ((TextView) findViewById(R.id.btnBack)).setText("←" + returnLabels[langIndex]);
        ((TextView) findViewById(R.id.btnComplete)).setText(completeLabels[langIndex]);

        countries = new ArrayList<>();
        // Each case fills the list in the same language as the labels, so the country names match
        // the rest of the screen.
        switch (langIndex) {
            case 0: JapaneseCountries.fill(countries); break;
            case 1: EnglishCountries.fill(countries); break;
            case 2: ChineseCountries.fill(countries); break;
            case 3: TraditionalChineseCountries.fill(countries); break;
            case 4: KoreanCountries.fill(countries); break;
            case 5: FrenchCountries.fill(countries); break;
            case 6: ItalianCountries.fill(countries); break;
            case 7: SpanishCountries.fill(countries); break;
            case 8: GermanCountries.fill(countries); break;
            case 9: DutchCountries.fill(countries); break;
            case 10: PortugueseCountries.fill(countries); break;
            case 11: RussianCountries.fill(countries); break;
            case 12: TurkishCountries.fill(countries); break;
            case 13: ArabicCountries.fill(countries); break;
            case 14: VietnameseCountries.fill(countries); break;
            case 15: MalayCountries.fill(countries); break;
            case 16: ThaiCountries.fill(countries); break;
            case 17: TagalogCountries.fill(countries); break;
        }

        LinearLayout llButtons = (LinearLayout) findViewById(R.id.llButtons);
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < countries.size(); i++) {
            CountryEntry entry = countries.get(i);
            View content = inflater.inflate(R.layout.country_select_textview, null);
            TextView txtvCountry = (TextView) content.findViewById(R.id.txtvCountry);
            txtvCountry.setText(entry.name);
            // Tagging each row with the loop index lets onCompleteBtn map the selected row back to
            // its CountryEntry.
            txtvCountry.setTag(i);
            // The first country starts selected, so Complete has a selection whenever the list is
            // not empty.
            if (i == 0) {
                txtvCountry.setSelected(true);
                selectedView = txtvCountry;
            }
            txtvCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCountryBtn(v);
                }
            });
            llButtons.addView(content);
        }
    }

    /**
     * Sets a user_country cookie on the URL stored under web_default_url in the language strings,
     * so the web pages see the chosen country; sync then flushes the cookie to storage.
     */
    private void setCountryCookie(String v) {
        CookieManager cm = CookieManager.getInstance();
        cm.setCookie(app.languageStrings.get("web_default_url"), "user_country=" + v);
        CookieSyncManager.getInstance().sync();
    }

    public void onBackBtn(View v) {
        finish();
    }

    /**
     * Language and currency are applied and the strings reloaded before the cookie is set, so
     * setCountryCookie reads the default URL of the newly chosen language. An entry whose code is
     * NONE still saves language and currency, but it neither sets the cookie nor leaves this
     * screen.
     */
    public void onCompleteBtn(View v) {
        String lang = countryCodes[langIndex];
        app.setLanguage(lang);
        app.setCurrency(currencyCode);
        app.loadLanguageStrings();
        int selIndex = (int)selectedView.getTag();
        CountryEntry entry = countries.get(selIndex);
        if (!entry.code.equals("NONE")) {
            setCountryCookie(entry.code);
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the back stack,
            // so the country screens are not left behind.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public void onCountryBtn(View v) {
        // Tapping the row that is already selected changes nothing; otherwise the previous row is
        // unselected so only one stays highlighted.
        if (v == selectedView) return;
        if (selectedView != null) selectedView.setSelected(false);
        v.setSelected(true);
        selectedView = (TextView)v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);

        // CookieSyncManager must be created before the getInstance calls in setCountryCookie,
        // onResume and onDestroy.
        CookieSyncManager.createInstance(getApplicationContext());
        app = (AppGlobals) getApplication();

        Intent intent = getIntent();
        langIndex = intent.getIntExtra("lang_index", 0);
        currencyCode = intent.getStringExtra("currency_code");
        fromSettings = intent.getBooleanExtra("flgSetting", false);
        setupScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the sync started in onResume once this screen is destroyed.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }
}
