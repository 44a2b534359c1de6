/*
 * Maps resource names to the integer IDs that Android resource APIs take, with one nested holder
 * class per resource type such as animations, colors, layouts, strings and view IDs. Callers read
 * a field like AppResources.layout.activity_main and pass the int to setContentView, findViewById,
 * getString, getColor or a similar method, which then looks the entry up in the packaged
 * resources. No state is shared beyond the static fields themselves, and no call order is needed
 * because each field gets its value from its initializer when its holder class is first loaded.
 * Apart from the styleable group, each value packs a package byte, a type byte and an entry index,
 * so all IDs in one holder share the same top two bytes.
 */
package com.talbevia.skyticket;

/**
 * Android resource IDs used by the app, grouped by resource type.
 */
public final class AppResources {
    /**
     * The private constructor keeps the outer class from being instantiated, since it only serves
     * as a namespace for the nested holders; each holder has its own private constructor for the
     * same reason.
     */
    private AppResources() {}

    /**
     * Animation resource IDs, all in the 0x7f01 range, meant for calls that expect an anim
     * resource, such as AnimationUtils.loadAnimation, overridePendingTransition or a fragment
     * transaction's setCustomAnimations.
     */
    public static final class anim {
        private anim() {}
        /**
         * The fields are public static but not final, so they are not compile-time constants: they
         * cannot appear as case labels in a switch, and a reassignment anywhere changes the number
         * every later lookup uses. Example: 0x7f01001e splits into package 0x7f, type 0x01 and
         * entry 0x001e.
         */
        public static int fragment_slide_left_enter  =0x7f01001e;
        public static int fragment_slide_left_exit  =0x7f01001f;
        public static int fragment_slide_right_enter  =0x7f010020;
        public static int fragment_slide_right_exit  =0x7f010021;
        public static int list_item_motion  =0x7f010026;
        public static int slide_bottom_enter  =0x7f010032;
        public static int slide_bottom_exit  =0x7f010033;
        public static int slide_non  =0x7f010034;
    }

    /**
     * Array resource IDs under type byte 0x03.
     */
    public static final class array {
        private array() {}
        /**
         * blocked_urls is only the ID; the items sit in the packaged XML and are read with
         * Resources.getStringArray or getIntArray, whichever matches how the array is declared.
         */
        public static int blocked_urls  =0x7f030000;
    }

    /**
     * Attribute IDs under type byte 0x04.
     */
    public static final class attr {
        private attr() {}
        /**
         * Same number as the single element of styleable.FontFitTextView, which is what ties that
         * styleable index to this attribute.
         */
        public static int minimumFontSize  =0x7f040399;
    }

    /**
     * Color resource IDs under type byte 0x06. Each int names a color entry, not a color:
     * ContextCompat.getColor or Resources.getColor turns it into an ARGB value, whereas handing
     * the raw ID to setBackgroundColor or setTextColor paints whatever color the ID's own bits
     * form.
     */
    public static final class color {
        private color() {}
        public static int bg_header  =0x7f060021;
        public static int bg_header2  =0x7f060022;
        public static int bg_header_setting_new  =0x7f060023;
        public static int bg_title  =0x7f060024;
        public static int black  =0x7f060025;
        public static int colorWebControll  =0x7f060038;
        public static int nt_btn_delete_bg  =0x7f0603b3;
        public static int nt_btn_next_bg  =0x7f0603b4;
        public static int nt_edit_hint  =0x7f0603b5;
        public static int nt_link  =0x7f0603b6;
        public static int nt_menu_group  =0x7f0603b7;
        public static int nt_nav_bg_off  =0x7f0603b8;
        public static int nt_nav_bg_on  =0x7f0603b9;
        public static int nt_nav_bg_special  =0x7f0603ba;
        public static int nt_nav_text_off  =0x7f0603bb;
        public static int nt_nav_text_on  =0x7f0603bc;
        public static int red  =0x7f0603cb;
        public static int tab_textcolor  =0x7f0603d8;
        public static int text_airport  =0x7f0603d9;
        public static int text_title  =0x7f0603da;
        public static int text_tt_time  =0x7f0603db;
        public static int transparent  =0x7f0603de;
        public static int white  =0x7f0603ee;
    }

    /**
     * Dimension resource IDs under type byte 0x07. Resources.getDimension returns the value as
     * float pixels scaled for the device density and getDimensionPixelSize rounds it to an int, so
     * one ID can yield different numbers on different screens.
     */
    public static final class dimen {
        private dimen() {}
        public static int activity_horizontal_margin  =0x7f070051;
        public static int activity_vertical_margin  =0x7f070052;
    }

    /**
     * Drawable resource IDs under type byte 0x08, loaded with ContextCompat.getDrawable or
     * ImageView.setImageResource. The paired on and _off footer icons and the _selector entries
     * are separate resources with their own IDs, so changing which image a view shows means
     * passing a different ID.
     */
    public static final class drawable {
        private drawable() {}
        public static int airlines_airdo  =0x7f080077;
        public static int airlines_ana  =0x7f080078;
        public static int airlines_fda  =0x7f080079;
        public static int airlines_jal  =0x7f08007a;
        public static int airlines_jetstar  =0x7f08007b;
        public static int airlines_jtaracjac  =0x7f08007c;
        public static int airlines_peach  =0x7f08007d;
        public static int airlines_sfj  =0x7f08007e;
        public static int airlines_skymark  =0x7f08007f;
        public static int airlines_sna  =0x7f080080;
        public static int airlines_springjapan  =0x7f080081;
        public static int airlines_vanillaair  =0x7f080082;
        public static int arrow_blue_20_20  =0x7f080083;
        public static int arrow_blue_30_30  =0x7f080084;
        public static int arrow_gray  =0x7f080085;
        public static int arrow_white_20_20  =0x7f080086;
        public static int btn_bg_default  =0x7f080089;
        public static int btn_bg_selected  =0x7f08008a;
        public static int btn_search  =0x7f080094;
        public static int button_airport_change  =0x7f080095;
        public static int button_date_change  =0x7f080096;
        public static int button_menu  =0x7f080097;
        public static int button_rotate  =0x7f080098;
        public static int button_update  =0x7f080099;
        public static int footer_icon_mypage  =0x7f0800bb;
        public static int footer_icon_mypage_off  =0x7f0800bc;
        public static int footer_icon_reservation  =0x7f0800bd;
        public static int footer_icon_reservation_off  =0x7f0800be;
        public static int footer_icon_setting  =0x7f0800bf;
        public static int footer_icon_setting_off  =0x7f0800c0;
        public static int footer_icon_timetable  =0x7f0800c1;
        public static int footer_icon_timetable_off  =0x7f0800c2;
        public static int form_select_01  =0x7f0800c3;
        public static int header_logo  =0x7f0800c8;
        /**
         * drawable.ic_launcher and mipmap.ic_launcher share a name but are separate entries with
         * different values (0x7f0800d5 versus 0x7f0e0002), so the holder class written in the
         * reference decides which image is loaded.
         */
        public static int ic_launcher  =0x7f0800d5;
        public static int ic_mypage_selector  =0x7f0800de;
        public static int ic_reservation_selector  =0x7f0800df;
        public static int ic_setting_selector  =0x7f0800e1;
        public static int ic_stat_name  =0x7f0800e2;
        public static int ic_timetable_selector  =0x7f0800e3;
        public static int icon_arrivals  =0x7f0800e4;
        public static int icon_departures  =0x7f0800e5;
        public static int icon_flag_jp  =0x7f0800e6;
        public static int icon_from  =0x7f0800e7;
        public static int icon_info  =0x7f0800e8;
        public static int icon_setting  =0x7f0800e9;
        public static int icon_to  =0x7f0800ea;
        public static int logo  =0x7f0800ec;
        public static int logo_center  =0x7f0800ed;
        public static int ntt_bnr_np_sp  =0x7f080137;
        public static int ntt_icon_feature_check  =0x7f080138;
        public static int ntt_img_pr_08_2  =0x7f080139;
        public static int ntt_navi_01  =0x7f08013a;
        public static int ntt_navi_02  =0x7f08013b;
        public static int ntt_navi_03  =0x7f08013c;
        public static int ntt_navi_04  =0x7f08013d;
        public static int ntt_navi_05  =0x7f08013e;
        public static int ntt_navi_06  =0x7f08013f;
        public static int ntt_navi_07  =0x7f080140;
        public static int ntt_navi_08  =0x7f080141;
        public static int ntt_navi_09  =0x7f080142;
        public static int ntt_navi_10  =0x7f080143;
        public static int ntt_navi_11  =0x7f080144;
        public static int record_voice  =0x7f080149;
        public static int select_lang_btn_selector  =0x7f08014b;
        public static int tab_bg_selected  =0x7f08014c;
        public static int tab_bg_unselected  =0x7f08014d;
        public static int tab_selector  =0x7f08014e;
    }

    /**
     * View IDs under type byte 0x09, matched against android:id values in layouts. findViewById
     * searches only the view tree it is called on and returns null when no view there carries the
     * ID, so a field existing here does not mean the current layout contains that view.
     */
    public static final class id {
        private id() {}
        /**
         * id.action_settings and string.action_settings share a name but differ in value
         * (0x7f090044 versus 0x7f11001b); comparing against MenuItem.getItemId needs the id one,
         * since the string one names a text entry.
         */
        public static int action_settings  =0x7f090044;
        public static int btnBack  =0x7f09007b;
        public static int btnCancel  =0x7f09007c;
        public static int btnComplete  =0x7f09007d;
        public static int btnContinue  =0x7f09007e;
        public static int btnOk  =0x7f09007f;
        public static int btn_ar  =0x7f090080;
        public static int btn_aud  =0x7f090081;
        public static int btn_brl  =0x7f090082;
        public static int btn_cad  =0x7f090083;
        public static int btn_chf  =0x7f090084;
        public static int btn_cny  =0x7f090085;
        public static int btn_de  =0x7f090086;
        public static int btn_dkk  =0x7f090087;
        public static int btn_en  =0x7f090088;
        public static int btn_es  =0x7f090089;
        public static int btn_eur  =0x7f09008a;
        public static int btn_fr  =0x7f09008b;
        public static int btn_gbp  =0x7f09008c;
        public static int btn_hkd  =0x7f09008d;
        public static int btn_idr  =0x7f09008e;
        public static int btn_inr  =0x7f09008f;
        public static int btn_it  =0x7f090090;
        public static int btn_ja  =0x7f090091;
        public static int btn_jpy  =0x7f090092;
        public static int btn_ko  =0x7f090093;
        public static int btn_krw  =0x7f090094;
        public static int btn_ms  =0x7f090095;
        public static int btn_mxn  =0x7f090096;
        public static int btn_myr  =0x7f090097;
        public static int btn_nl  =0x7f090098;
        public static int btn_nok  =0x7f090099;
        public static int btn_nzd  =0x7f09009a;
        public static int btn_php  =0x7f09009b;
        public static int btn_pt  =0x7f09009c;
        public static int btn_ru  =0x7f09009d;
        public static int btn_rub  =0x7f09009e;
        public static int btn_sek  =0x7f09009f;
        public static int btn_sgd  =0x7f0900a0;
        public static int btn_th  =0x7f0900a1;
        public static int btn_thb  =0x7f0900a2;
        public static int btn_tl  =0x7f0900a3;
        public static int btn_tr  =0x7f0900a4;
        public static int btn_try  =0x7f0900a5;
        public static int btn_twd  =0x7f0900a6;
        public static int btn_usd  =0x7f0900a7;
        public static int btn_vi  =0x7f0900a8;
        public static int btn_zh  =0x7f0900a9;
        public static int btn_zh_rTW  =0x7f0900aa;
        public static int calendar  =0x7f0900b2;
        public static int cancelWebView  =0x7f0900b3;
        public static int content  =0x7f0900da;
        public static int footer  =0x7f09012b;
        public static int fragment  =0x7f09012d;
        /**
         * hWeek1 to hWeek7 are seven separate IDs whose values happen to run consecutively from
         * 0x7f09013f to 0x7f090145; referring to each field by name keeps lookups correct even if
         * that numbering changes, unlike adding an offset to hWeek1.
         */
        public static int hWeek1  =0x7f09013f;
        public static int hWeek2  =0x7f090140;
        public static int hWeek3  =0x7f090141;
        public static int hWeek4  =0x7f090142;
        public static int hWeek5  =0x7f090143;
        public static int hWeek6  =0x7f090144;
        public static int hWeek7  =0x7f090145;
        public static int headerWeek  =0x7f090146;
        public static int imgCheck01  =0x7f09015f;
        public static int imgCheck02  =0x7f090160;
        public static int imgCheck03  =0x7f090161;
        public static int imgvAirline  =0x7f090162;
        public static int imgvArrow  =0x7f090163;
        public static int imgvArv  =0x7f090164;
        public static int imgvDate  =0x7f090165;
        public static int imgvDep  =0x7f090166;
        public static int imgvIcon  =0x7f090167;
        public static int imgvIconInf  =0x7f090168;
        public static int imgvNav01  =0x7f090169;
        public static int imgvNav02  =0x7f09016a;
        public static int imgvNav03  =0x7f09016b;
        public static int imgvNav04  =0x7f09016c;
        public static int imgvNav05  =0x7f09016d;
        public static int imgvNav07  =0x7f09016e;
        public static int imgvNav08  =0x7f09016f;
        public static int imgvNav10  =0x7f090170;
        public static int imgvNav11  =0x7f090171;
        public static int imgvPR  =0x7f090172;
        public static int imgvRotate  =0x7f090173;
        public static int imgvSearch  =0x7f090174;
        public static int imvChgAirport  =0x7f090176;
        public static int imvChgDate  =0x7f090177;
        public static int imvFrom  =0x7f090178;
        public static int imvMenu  =0x7f090179;
        public static int imvTab  =0x7f09017a;
        public static int imvTo  =0x7f09017b;
        public static int imvUpdate  =0x7f09017c;
        public static int imvicon  =0x7f09017d;
        public static int layoHeader  =0x7f090192;
        public static int layoutMain  =0x7f090194;
        public static int layoutMask  =0x7f090195;
        public static int lblSelect  =0x7f090196;
        public static int lblTop  =0x7f090197;
        public static int listview  =0x7f0901a1;
        public static int llButtons  =0x7f0901a2;
        public static int llInfo  =0x7f0901a3;
        public static int llLink  =0x7f0901a4;
        public static int lyoHelp  =0x7f0901a6;
        public static int lyoSettingLang  =0x7f0901a7;
        public static int navLayout  =0x7f0901eb;
        public static int ntSearchForm  =0x7f090208;
        public static int pager  =0x7f090224;
        public static int partAirLine  =0x7f09022a;
        public static int partArea  =0x7f09022b;
        public static int partCalendar  =0x7f09022c;
        public static int partImportant  =0x7f09022d;
        public static int partInfo  =0x7f09022e;
        public static int partLinkL  =0x7f09022f;
        public static int partLinkR  =0x7f090230;
        public static int partMenu  =0x7f090231;
        public static int partNote  =0x7f090232;
        public static int partSkyticket  =0x7f090233;
        public static int partSpecial  =0x7f090234;
        public static int partSpecialL  =0x7f090235;
        public static int partSpecialR  =0x7f090236;
        public static int progressBar  =0x7f090246;
        public static int rlContents  =0x7f090254;
        public static int rlInfo  =0x7f090255;
        public static int rlMenu  =0x7f090256;
        public static int rllHeader  =0x7f090257;
        public static int scrollMenu  =0x7f090265;
        public static int scrollNavi  =0x7f090266;
        public static int scrollView  =0x7f090267;
        public static int spnArv  =0x7f09028b;
        public static int spnDep  =0x7f09028c;
        public static int swipe_refresh_layout  =0x7f0902a3;
        public static int tabLayout  =0x7f0902a4;
        public static int textAirline  =0x7f0902b8;
        public static int textArvTime  =0x7f0902b9;
        public static int textDepTime  =0x7f0902ba;
        public static int textFrom  =0x7f0902bc;
        public static int textName  =0x7f0902bd;
        public static int textTo  =0x7f0902c1;
        public static int textView1  =0x7f0902c4;
        public static int toggleSwitch  =0x7f0902d5;
        public static int txtvBack  =0x7f0902e6;
        public static int txtvComment  =0x7f0902e7;
        public static int txtvCountry  =0x7f0902e8;
        public static int txtvDate  =0x7f0902e9;
        public static int txtvLang  =0x7f0902ea;
        public static int txtvLinkAll  =0x7f0902eb;
        public static int txtvMenuGroup  =0x7f0902ec;
        public static int txtvMenuItem  =0x7f0902ed;
        public static int txtvName  =0x7f0902ee;
        public static int txtvPrice  =0x7f0902ef;
        public static int txtvPush  =0x7f0902f0;
        public static int txtvTitle  =0x7f0902f1;
        public static int txtvUsage  =0x7f0902f2;
        public static int txvTab  =0x7f0902f3;
        public static int vwSpecial  =0x7f090303;
        public static int webView  =0x7f090304;
    }

    /**
     * Layout resource IDs under type byte 0x0c, passed to setContentView or
     * LayoutInflater.inflate.
     */
    public static final class layout {
        private layout() {}
        public static int activity_arrival  =0x7f0c001c;
        public static int activity_calendar  =0x7f0c001d;
        public static int activity_departure  =0x7f0c001e;
        public static int activity_flight  =0x7f0c001f;
        public static int activity_help  =0x7f0c0020;
        public static int activity_main  =0x7f0c0021;
        public static int activity_main_tab  =0x7f0c0022;
        public static int activity_mypage  =0x7f0c0023;
        public static int activity_reservation  =0x7f0c0024;
        public static int activity_select_country  =0x7f0c0025;
        public static int activity_select_currency  =0x7f0c0026;
        public static int activity_select_language  =0x7f0c0027;
        public static int activity_setting  =0x7f0c0028;
        public static int activity_timetable  =0x7f0c0029;
        public static int airport_list_cell  =0x7f0c002a;
        public static int country_select_textview  =0x7f0c0036;
        public static int custom_tab  =0x7f0c0038;
        public static int dialog_ticket  =0x7f0c0048;
        public static int fragment_calendar_month  =0x7f0c0049;
        public static int fragment_cancle_page  =0x7f0c004a;
        public static int fragment_root  =0x7f0c004b;
        public static int nt_feature  =0x7f0c0095;
        public static int nt_important  =0x7f0c0096;
        public static int nt_info  =0x7f0c0097;
        public static int nt_info_title  =0x7f0c0098;
        public static int nt_link  =0x7f0c0099;
        public static int nt_link_lr  =0x7f0c009a;
        public static int nt_menu_group  =0x7f0c009b;
        public static int nt_menu_item  =0x7f0c009c;
        public static int nt_menu_lang  =0x7f0c009d;
        public static int nt_price_notes  =0x7f0c009e;
        public static int nt_search_form  =0x7f0c009f;
        public static int nt_special  =0x7f0c00a0;
        public static int nt_special_lr  =0x7f0c00a1;
        public static int nt_spinner_airport  =0x7f0c00a2;
        public static int nt_title  =0x7f0c00a3;
        /**
         * This is the app's own layout in the 0x7f package, a different resource from the
         * platform's android.R.layout entry of the same name; an adapter gets whichever one the
         * referenced class names.
         */
        public static int simple_spinner_dropdown_item  =0x7f0c00a8;
        public static int timetable_list_cell  =0x7f0c00aa;
    }

    /**
     * Menu resource IDs under type byte 0x0d.
     */
    public static final class menu {
        private menu() {}
        /**
         * The ID handed to MenuInflater.inflate when the options menu is built.
         */
        public static int main  =0x7f0d0000;
    }

    /**
     * Mipmap resource IDs under type byte 0x0e, read with the same getDrawable calls as drawables
     * but kept as a separate type with separate values.
     */
    public static final class mipmap {
        private mipmap() {}
        public static int ic_background  =0x7f0e0000;
        public static int ic_foreground  =0x7f0e0001;
        public static int ic_launcher  =0x7f0e0002;
        public static int ic_launcher_background  =0x7f0e0003;
        public static int ic_launcher_foreground  =0x7f0e0004;
        public static int ic_launcher_round  =0x7f0e0005;
    }

    /**
     * String resource IDs under type byte 0x11. Context.getString resolves each ID for the current
     * locale at call time, so the text returned can change with the app's language while the ID
     * stays the same.
     */
    public static final class string {
        private string() {}
        public static int action_settings  =0x7f11001b;
        public static int app_name  =0x7f11001d;
        /**
         * This and the google_, gcm_, firebase_ and project_id entries below are IDs of
         * configuration strings, not their texts; the text is read from packaged resources at run
         * time through getString.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id  =0x7f110032;
        public static int default_web_client_id  =0x7f110054;
        public static int error  =0x7f110056;
        public static int exit_no  =0x7f110059;
        public static int exit_title  =0x7f11005a;
        public static int exit_yes  =0x7f11005b;
        public static int firebase_database_url  =0x7f110060;
        public static int gcm_defaultSenderId  =0x7f110061;
        public static int google_api_key  =0x7f110062;
        public static int google_app_id  =0x7f110063;
        public static int google_crash_reporting_api_key  =0x7f110064;
        public static int google_storage_bucket  =0x7f110065;
        public static int hello_blank_fragment  =0x7f110067;
        public static int language  =0x7f11006d;
        public static int message_title  =0x7f1100cd;
        public static int project_id  =0x7f11011d;
        public static int select_lang  =0x7f110124;
        public static int select_lang_top  =0x7f110125;
        public static int str_continue  =0x7f11012a;
    }

    /**
     * Style resource IDs under type byte 0x12.
     */
    public static final class style {
        private style() {}
        /**
         * Passed to setTheme, which must run before setContentView for the theme to reach the
         * views that call inflates.
         */
        public static int AppBaseTheme  =0x7f12000b;
        public static int AppTheme  =0x7f12000c;
    }

    /**
     * Data for reading custom XML attributes. FontFitTextView is the attribute-ID array passed to
     * obtainStyledAttributes, and each index constant gives a position within that array and
     * within the TypedArray the call returns; the TypedArray needs recycle once the values are
     * read.
     */
    public static final class styleable {
        private styleable() {}
        /**
         * One element, equal to attr.minimumFontSize (0x7f040399); the index below is valid only
         * while the array keeps this exact content and order.
         */
        public static int[] FontFitTextView = {0x7f040399};
        /**
         * A position, not a resource ID: index 0 of FontFitTextView. Example:
         * typedArray.getDimension(FontFitTextView_minimumFontSize, fallback) reads element 0 and
         * returns fallback when the layout XML does not set minimumFontSize.
         */
        public static int FontFitTextView_minimumFontSize  =0;
    }

    /**
     * XML resource IDs under type byte 0x14.
     */
    public static final class xml {
        private xml() {}
        /**
         * Names a compiled XML file that Resources.getXml opens as a parser positioned before its
         * first element.
         */
        public static int global_tracker  =0x7f140003;
    }
}
