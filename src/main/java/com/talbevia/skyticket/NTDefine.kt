/*
 * Holds shared constants for the booking service: the API endpoint with an account and a set of
 * method names, site URLs for airlines, regions, navigation targets, pre-application documents and
 * notices, Japanese error messages for API and search-form failures, and a passenger limit. Every
 * URL is on the same host, so a host change has to be made in each constant. All members are const
 * val, so their values are copied into callers at compile time; the object has no state and no
 * required call order.
 */
package com.talbevia.skyticket

/** **********************************************************************************************
 * @file
 * @brief 共通定義クラス
 * **********************************************************************************************/
object NTDefine {

    /**
     * This is a plain Int flag; because it is const, any comparison against it is folded at
     * compile time where it is used.
     */
    const public val APPDEF_N_DEVELOP_MODE         = 0

    // API
    const public val APPDEF_N_API_SERVER             = "https://booking-portal.example/api/api_request.php"
    const public val APPDEF_N_API_ACCOUNT            = "YOUR_API_ACCOUNT"
    /**
     * These lowercase values take the same form as the method query value in
     * AppDefine.APPDEF_SIREN_JSON_DOCUMENT_URL, which pairs api_request.php with account and
     * method parameters.
     */
    const public val APPDEF_N_API_GETMENU            = "getmenu"
    const public val APPDEF_N_API_GETINFO            = "getinfo"
    const public val APPDEF_N_API_GETSPECIAL         = "getspecial"
    const public val APPDEF_N_API_GETELEMENT         = "getelement"
    const public val APPDEF_N_API_GETCALENDAR        = "getcalendar"
    const public val APPDEF_N_API_GETAIRPORT         = "getairport"
    const public val APPDEF_N_API_GETIAAIRPORT       = "getiaairport"
    const public val APPDEF_N_API_GETAIRLINE         = "getairline"
    const public val APPDEF_N_API_FLIGHT_SEARCH      = "flightsearch"
    const public val APPDEF_N_API_FLIGHT_CHEACK      = "flightcheck"
    const public val APPDEF_N_API_FLIGHT_RSV         = "flightreserve"
    const public val APPDEF_N_API_FLIGHT_RSV_CHECK   = "flightreservecheck"
    const public val APPDEF_N_API_GETUSER            = "getuser"

    // 航空会社URL
    const public val APPDEF_N_URL_AIRLINE_AMAKUSA    = "https://booking-portal.example/amakusa_air"
    /**
     * Each airline page is the site root plus one lowercase path segment, with no trailing slash.
     */
    const public val APPDEF_N_URL_AIRLINE_ANA        = "https://booking-portal.example/ana"
    const public val APPDEF_N_URL_AIRLINE_FDA        = "https://booking-portal.example/fda"
    const public val APPDEF_N_URL_AIRLINE_IBX        = "https://booking-portal.example/ibx"
    const public val APPDEF_N_URL_AIRLINE_JAL        = "https://booking-portal.example/jal"
    const public val APPDEF_N_URL_AIRLINE_JETSTAR    = "https://booking-portal.example/jetstar"
    const public val APPDEF_N_URL_AIRLINE_ORC        = "https://booking-portal.example/orc"
    const public val APPDEF_N_URL_AIRLINE_PEACH      = "https://booking-portal.example/peach"
    const public val APPDEF_N_URL_AIRLINE_SFJ        = "https://booking-portal.example/sfj"
    const public val APPDEF_N_URL_AIRLINE_SNA        = "https://booking-portal.example/sna"
    const public val APPDEF_N_URL_AIRLINE_VANILLA    = "https://booking-portal.example/vanilla"
    const public val APPDEF_N_URL_AIRLINE_AIRDO      = "https://booking-portal.example/airdo"
    const public val APPDEF_N_URL_AIRLINE_SKYMARK    = "https://booking-portal.example/skymark"
    const public val APPDEF_N_URL_AIRLINE_SPRINGJP   = "https://booking-portal.example/springjp"

    // 旅先URL
    const public val APPDEF_N_URL_HOME               = "https://booking-portal.example/"
    /**
     * This is the same address as APPDEF_N_URL_NAVI_02; likewise HOTEL equals NAVI_03 and TOURS
     * equals NAVI_08, so changing one of them does not change its twin.
     */
    const public val APPDEF_N_URL_INTERNATIONAL      = "https://booking-portal.example/international-flights/"
    const public val APPDEF_N_URL_HOTEL              = "https://booking-portal.example/hotel/"
    const public val APPDEF_N_URL_TOURS              = "https://booking-portal.example/furusato-tax/"
    /**
     * The eleven region pages follow one pattern, area_ plus the region name, with no trailing
     * slash.
     */
    const public val APPDEF_N_URL_AREA_HOKKAIDO      = "https://booking-portal.example/area_hokkaido"
    const public val APPDEF_N_URL_AREA_TOHOKU        = "https://booking-portal.example/area_tohoku"
    const public val APPDEF_N_URL_AREA_KANTO         = "https://booking-portal.example/area_kanto"
    const public val APPDEF_N_URL_AREA_KOSHINETSU    = "https://booking-portal.example/area_koshinetsu"
    const public val APPDEF_N_URL_AREA_HOKURIKU      = "https://booking-portal.example/area_hokuriku"
    const public val APPDEF_N_URL_AREA_TOKAI         = "https://booking-portal.example/area_tokai"
    const public val APPDEF_N_URL_AREA_KANSAI        = "https://booking-portal.example/area_kansai"
    const public val APPDEF_N_URL_AREA_CHUGOKU       = "https://booking-portal.example/area_chugoku"
    const public val APPDEF_N_URL_AREA_SHIKOKU       = "https://booking-portal.example/area_shikoku"
    const public val APPDEF_N_URL_AREA_KYUSHU        = "https://booking-portal.example/area_kyushu"
    const public val APPDEF_N_URL_AREA_OKINAWA       = "https://booking-portal.example/area_okinawa"

    // 申し込み前確認画面
    const public val APPDEF_N_URL_CONF_1             = "https://booking-portal.example/info/cancel?sc=da"

    /**
     * CONF_2 and CONF_3 point at PDF files, while CONF_1 and CONF_4 are web pages.
     */
    const public val APPDEF_N_URL_CONF_2             = "https://booking-portal.example/doc/yakkan/yakkan_tehai.pdf"
    const public val APPDEF_N_URL_CONF_3             = "https://booking-portal.example/doc/yakkan/joukennsho_kokunai_tehai.pdf"
    const public val APPDEF_N_URL_CONF_4             = "https://booking-portal.example/info/rule.php"

    // 航空券検索URL
    const public val APPDEF_N_URL_SEARCH             = "https://booking-portal.example/flights-in-japan/search_result.php?"
    /**
     * APPDEF_N_URL_SEARCH ends in a question mark ready for query parameters, but the NAVI entries
     * are directory paths that end in a slash.
     */
    const public val APPDEF_N_URL_NAVI_02            = "https://booking-portal.example/international-flights/"
    const public val APPDEF_N_URL_NAVI_03            = "https://booking-portal.example/hotel/"
    const public val APPDEF_N_URL_NAVI_04            = "https://booking-portal.example/rentacar/"
    const public val APPDEF_N_URL_NAVI_05            = "https://booking-portal.example/ferry/"
    /**
     * hotels/ is a different path from the hotel/ used by NAVI_03.
     */
    const public val APPDEF_N_URL_NAVI_06            = "https://booking-portal.example/hotels/"
    const public val APPDEF_N_URL_NAVI_07            = "https://booking-portal.example/wifi/"
    const public val APPDEF_N_URL_NAVI_08            = "https://booking-portal.example/furusato-tax/"
    const public val APPDEF_N_URL_NAVI_09            = "https://booking-portal.example/insurance/"
    const public val APPDEF_N_URL_NAVI_10            = "https://booking-portal.example/premium/"
    const public val APPDEF_N_URL_NAVI_11            = "https://booking-portal.example/guide/"

    // お知らせダイアログ
    const public val APPDEF_N_URL_INFO_1            = "https://booking-portal.example/news/maintenance/"
    /**
     * The maintenance, general information and cancellation notice pages share the news/ prefix.
     */
    const public val APPDEF_N_URL_INFO_2            = "https://booking-portal.example/news/information/"
    const public val APPDEF_N_URL_INFO_3            = "https://booking-portal.example/news/cancel/"

    // 広告画像
    const public val APPDEF_N_URL_BANNER_1          = "https://booking-portal.example/info/non_profit"

// エラーメッセージ定義
    const  val      APPDEF_ERRMSG_N_API_NODATA             = "データの取得に失敗しました"
    /**
     * This generic system-error message is distinct from the no-data message above.
     */
    const  val      APPDEF_ERRMSG_N_API_SYSERROR           = "システムエラーです。"
    /**
     * Shown when the departure and arrival airports are equal.
     */
    const  val      APPDEF_ERRMSG_N_SEARCH_VAL_AP          = "出発地と到着地が同じです"
    const  val      APPDEF_ERRMSG_N_SEARCH_VAL_DEP         = "出発地を選択してください"
    const  val      APPDEF_ERRMSG_N_SEARCH_VAL_ARV         = "到着地を選択してください"
    /**
     * States that the departure date must be today or later.
     */
    const  val      APPDEF_ERRMSG_N_SEARCH_VAL_DATE        = "出発日は本日以降を指定してください"
    /**
     * Prompts the user to enter the displayed characters.
     */
    const  val      APPDEF_ERRMSG_N_RESERVE_CAPTHA         = "文字を入力してください"

    /**
     * Because it is an Int const val, it can be used in compile-time contexts such as annotation
     * arguments.
     */
    const public val APPDEF_N_PASSENGER_MAX          = 6 //搭乗者数の上限
}
