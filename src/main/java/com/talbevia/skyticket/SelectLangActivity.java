/*
 * Shows a language picker, or skips it and forwards straight to MainActivity. onCreate builds the
 * picker when opened from settings, or when the device resource language is not ja and a saved
 * language or currency is missing. In every other case it fills in defaults, collects a link from
 * the launch URI or from push extras, starts MainActivity and finishes. Each language button
 * carries an index as its tag. onLangBtn keeps exactly one button selected, and onContinueBtn
 * passes that index plus the settings flag on to SelectCurrncyActivity.
 */
package com.talbevia.skyticket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.f_scratch.bdash.mobile.analytics.EventBuilder;
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder;
import com.f_scratch.bdash.mobile.analytics.Tracker;

import java.net.URLDecoder;
import java.util.Currency;
import java.util.Locale;

import util.UrlBuilder;

public class SelectLangActivity extends Activity {
	
	/**
	 * The one button currently shown as selected. It stays null until initLanguageButtons matches
	 * langCode or the user taps a button, and onContinueBtn reads its tag.
	 */
	TextView selectedButton;
	/**
	 * Taken from the flgSetting extra. It decides the label texts, whether the back button is
	 * shown, and whether onCreate may forward without showing the picker.
	 */
	boolean fromSettings;
	/**
	 * Code to preselect. From settings it is the saved language; otherwise it is the app's
	 * R.string.language resource.
	 */
	String langCode;
	AppGlobals appGlobals; 

	/**
	 * A code's position here is the number stored as its button's tag and sent as lang_index, so
	 * "zh-rTW" at position 3 matches btnZhTw.
	 */
	private static String[] languageCodes = {
		"ja", "en", "zh", "zh-rTW", "ko", "fr", "it", "es", "de", "nl", "pt", "ru", "tr", "ar", "vi", "ms", "th", "tl"
	};
	/**
	 * From settings, the three labels are replaced by localized strings from
	 * appGlobals.languageStrings. Otherwise the back button is removed. Then every button is
	 * tagged and the one whose code equals langCode is marked selected.
	 */
	private void initLanguageButtons() {
		
		if (fromSettings) {
			TextView lblTop = (TextView) findViewById(R.id.lblTop);
			TextView lblSelect = (TextView) findViewById(R.id.lblSelect);
			TextView btnContinue = (TextView) findViewById(R.id.btnContinue);
			
			lblTop.setText(appGlobals.languageStrings.get("select_lang_top"));
			lblSelect.setText(appGlobals.languageStrings.get("select_lang"));
			btnContinue.setText(appGlobals.languageStrings.get("select_lang_continue"));
		}
		else {
			TextView btnBack = (TextView) findViewById(R.id.btnBack);
			btnBack.setVisibility(View.GONE);
		}
		
		// the tag of each button is its index in languageCodes
		TextView btnJa = (TextView) findViewById(R.id.btn_ja);
		btnJa.setTag(Integer.valueOf(0));
		TextView btnEn = (TextView) findViewById(R.id.btn_en);
		btnEn.setTag(Integer.valueOf(1));
		TextView btnZh = (TextView) findViewById(R.id.btn_zh);
		btnZh.setTag(Integer.valueOf(2));
		TextView btnZhTw = (TextView) findViewById(R.id.btn_zh_rTW);
		btnZhTw.setTag(Integer.valueOf(3));
		TextView btnKo = (TextView) findViewById(R.id.btn_ko);
		btnKo.setTag(Integer.valueOf(4));
		TextView btnFr = (TextView) findViewById(R.id.btn_fr);
		btnFr.setTag(Integer.valueOf(5));
		TextView btnIt = (TextView) findViewById(R.id.btn_it);
		btnIt.setTag(Integer.valueOf(6));
		TextView btnEs = (TextView) findViewById(R.id.btn_es);
		btnEs.setTag(Integer.valueOf(7));
		TextView btnDe = (TextView) findViewById(R.id.btn_de);
		btnDe.setTag(Integer.valueOf(8));
		TextView btnNl = (TextView) findViewById(R.id.btn_nl);
		btnNl.setTag(Integer.valueOf(9));
		TextView btnPt = (TextView) findViewById(R.id.btn_pt);
		btnPt.setTag(Integer.valueOf(10));
		TextView btnRu = (TextView) findViewById(R.id.btn_ru);
		btnRu.setTag(Integer.valueOf(11));
		TextView btnTr = (TextView) findViewById(R.id.btn_tr);
		btnTr.setTag(Integer.valueOf(12));
		TextView btnAr = (TextView) findViewById(R.id.btn_ar);
		btnAr.setTag(Integer.valueOf(13));
		TextView btnVi = (TextView) findViewById(R.id.btn_vi);
		btnVi.setTag(Integer.valueOf(14));
		TextView btnMs = (TextView) findViewById(R.id.btn_ms);
		btnMs.setTag(Integer.valueOf(15));
		TextView btnTh = (TextView) findViewById(R.id.btn_th);
		btnTh.setTag(Integer.valueOf(16));
		TextView btnTl = (TextView) findViewById(R.id.btn_tl);
		btnTl.setTag(Integer.valueOf(17));
		
		// The codes are distinct, so at most one of these checks matches. A code outside the list,
		// such as "pl", selects nothing and leaves selectedButton null.
		if (langCode.equals("ja")) {
			btnJa.setSelected(true);
			selectedButton = btnJa;
		}
		if (langCode.equals("en")) {
			btnEn.setSelected(true);
			selectedButton = btnEn;
		}
		if (langCode.equals("zh")) {
			btnZh.setSelected(true);
			selectedButton = btnZh;
		}
		if (langCode.equals("zh-rTW")) {
			btnZhTw.setSelected(true);
			selectedButton = btnZhTw;
		}
		if (langCode.equals("ko")) {
			btnKo.setSelected(true);
			selectedButton = btnKo;
		}
		if (langCode.equals("fr")) {
			btnFr.setSelected(true);
			selectedButton = btnFr;
		}
		if (langCode.equals("it")) {
			btnIt.setSelected(true);
			selectedButton = btnIt;
		}
		if (langCode.equals("es")) {
			btnEs.setSelected(true);
			selectedButton = btnEs;
		}
		if (langCode.equals("de")) {
			btnDe.setSelected(true);
			selectedButton = btnDe;
		}
		if (langCode.equals("nl")) {
			btnNl.setSelected(true);
			selectedButton = btnNl;
		}
		if (langCode.equals("pt")) {
			btnPt.setSelected(true);
			selectedButton = btnPt;
		}
		if (langCode.equals("ru")) {
			btnRu.setSelected(true);
			selectedButton = btnRu;
		}
		if (langCode.equals("tr")) {
			btnTr.setSelected(true);
			selectedButton = btnTr;
		}
		if (langCode.equals("ar")) {
			btnAr.setSelected(true);
			selectedButton = btnAr;
		}
		if (langCode.equals("vi")) {
			btnVi.setSelected(true);
			selectedButton = btnVi;
		}
		if (langCode.equals("ms")) {
			btnMs.setSelected(true);
			selectedButton = btnMs;
		}
		if (langCode.equals("th")) {
			btnTh.setSelected(true);
			selectedButton = btnTh;
		}
		if (langCode.equals("tl")) {
			btnTl.setSelected(true);
			selectedButton = btnTl;
		}
	}

	/**
	 * Tapping the already selected button is a no-op. Otherwise the old selection is cleared
	 * before the new one is set.
	 */
	public void onLangBtn(View sender) {

		if (sender == selectedButton) return;

		if (selectedButton != null) {
			selectedButton.setSelected(false);
		}
		
		sender.setSelected(true);
		
		selectedButton = (TextView)sender;
	}
	public void onBackBtn(View sender) {
		finish();
	}

	/**
	 * The selected button's Integer tag becomes lang_index, so choosing Korean sends 4.
	 */
	public void onContinueBtn(View sender) {
		Intent intent = new Intent(SelectLangActivity.this, SelectCurrncyActivity.class);
		intent.putExtra("lang_index", ((Integer)selectedButton.getTag()).intValue());
		intent.putExtra("flgSetting", fromSettings);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_select_language);
		
		appGlobals = (AppGlobals)getApplication();
		Intent selfIntent = getIntent();
		// A VIEW launch with data reports boot type "schema" with the URI's query string as
		// BOOT_SCHEMA. This happens before the settings branch, so it is recorded even when the
		// activity forwards at once.
		if (Intent.ACTION_VIEW.equals(selfIntent.getAction())) {
			final Uri data = selfIntent.getData();
			if (data != null) {
				// 遷移元からのスキームでの遷移計測
				Tracker tracker = AppGlobals.getInstance().getBdashTracker();
				tracker.setBootType("schema", data.getQuery());
				tracker.setScreenName("BOOT_SCHEMA");
				tracker.send(new EventBuilder().build());
			}
		}
		fromSettings = selfIntent.getBooleanExtra("flgSetting", false);

		String referrerLocation = selfIntent.getStringExtra("referrer");
		if(referrerLocation != null) {
			Log.d("test", "testMesssssssssssssssssssssagey: " + selfIntent.getStringExtra("referrer"));
		}

		if(fromSettings) {
			// Settings are loaded only if they have not been loaded yet, and then the saved
			// language is preselected.
			if(!appGlobals.initialized)
				appGlobals.loadSettings();
				
			langCode = appGlobals.language;
		}
		else {
			// On a first-run launch the settings are always reloaded, so the checks below see
			// fresh language and currency values.
			appGlobals.loadSettings();
			langCode = getString(R.string.language);
			// Forward when the resource language is ja, or when both saved values are non-empty.
			// For example, resource "en" with saved "fr" and "EUR" forwards, while resource "en"
			// with an empty currency shows the picker.
			if(langCode.equals("ja") || ( appGlobals.language.length() != 0 && appGlobals.currency.length() != 0)) {
				// An empty value can reach here only when langCode is ja. The language is then set
				// to ja, the currency comes from the device locale, and the localized strings are
				// reloaded.
				if(appGlobals.language.length() == 0 || appGlobals.currency.length() == 0) {
					// A locale without a country, or a region without a currency, falls back to JPY.
					String currency;
					try {
						currency = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
					} catch (Exception e) {
						currency = "JPY";
					}
					appGlobals.setLanguage("ja");
					appGlobals.setCurrency(currency);
					appGlobals.loadLanguageStrings();
				}

				Intent intent = new Intent(SelectLangActivity.this, MainActivity.class);

				// An https URI is passed whole as the link. For hotel detail property URLs, the
				// last path segment is also kept in pendingUrl, so a path ending in /property_123
				// gives "property_123".
				Uri downloadUri = getIntent().getData();
				if(downloadUri != null) {
					if ("https".equals(downloadUri.getScheme())) {
						intent.putExtra("link", downloadUri.toString());
						if (downloadUri.toString().contains("https://skyticket.jp/hotel/detail/property_")) {
							String[] pathSegments = downloadUri.getPath().split("/");
							if (pathSegments.length > 0) {
								appGlobals.pendingUrl = pathSegments[pathSegments.length - 1];
							}
							String query = downloadUri.getQuery();
							if (query != null) {
								// Only pairs that split into exactly two parts are read, so
								// "a=b=c" is skipped. Matching values are decoded by
								// UrlBuilder.decodeValue and stored in pendingCurrency or
								// pendingScreen.
								String[] parameters = query.split("&");
								if (parameters.length > 0) {
									for (String parameter :  parameters) {
										String[] keyvals = parameter.split("=");
										if (keyvals.length == 2) {
											if ("check_in_date".equals(keyvals[0])) {
												appGlobals.pendingCurrency = UrlBuilder.decodeValue(keyvals[1]);
											} else if ("check_out_date".equals(keyvals[0])) {
												appGlobals.pendingScreen = UrlBuilder.decodeValue(keyvals[1]);
											}
										}
									}
								}
							}
						}
					} else {
						// For other schemes, the callback host's redirect parameter is stored in
						// cookieDomain. Any non-empty url parameter becomes the link.
						if ("skyticket".equals(downloadUri.getScheme()) && "paypay_callback".equals(downloadUri.getHost())) {
							appGlobals.cookieDomain = downloadUri.getQueryParameter("redirect");
						}
						String lnk = downloadUri.getQueryParameter("url");
						if(lnk != null && lnk.length() > 0) {
							intent.putExtra("link", lnk);
						}
					}
				}

				// Any extras at all are treated as a push launch. The param value is URL-decoded
				// as UTF-8, falls back to the raw text if decoding throws, and is sent with a
				// BOOT_PUSH screen view.
				if (getIntent().getExtras() != null) {
					if(getIntent().getStringExtra("param") != null) {
						String param = getIntent().getStringExtra("param");
						try {
							param = URLDecoder.decode(param, "UTF-8");
						} catch (Exception e) {}
						Tracker.getInstance(this).setBootType("push", param);
					} else {
						Tracker.getInstance(this).setBootType("push", null);
					}
					Tracker.getInstance(this).setScreenName("BOOT_PUSH");
					Tracker.getInstance(this).send(new ScreenViewBuilder().build());

					String tmp;
					// contents takes priority over link, and either one replaces a link already
					// taken from the URI.
					if(getIntent().getStringExtra("contents") != null) {
						tmp = getIntent().getStringExtra("contents");
						intent.putExtra("link", tmp);
					}
					else if(getIntent().getStringExtra("link") != null) {
						tmp = getIntent().getStringExtra("link");
						intent.putExtra("link", tmp);
					}
				}

				// Finishing removes this screen from the back stack, and the return skips
				// initLanguageButtons.
				startActivity(intent);
				finish();
				return;
			}
		}

		initLanguageButtons();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The hardware back key is swallowed, so the picker cannot be dismissed that way. Only the
		// on-screen back button, shown when coming from settings, closes it.
		switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK:
	        	// the back key is consumed on this screen
	        	return true;
	        default:
	        	break;
	        }

	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}
}
