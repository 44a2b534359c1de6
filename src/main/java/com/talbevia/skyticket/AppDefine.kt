/*
 * Gathers the app's fixed values in one object of compile-time constants: the API host with its
 * relative endpoint paths, the HTTP method name, Japanese messages for errors, progress and a
 * three-step review prompt, login page addresses, a WebView user-agent fragment and a custom URL
 * scheme. Each const val is inlined where it is read, so a change takes effect only after
 * recompiling its users; nothing here holds state.
 */
package com.talbevia.skyticket

object AppDefine {
    const val party_scheme:String = "partytrackcall"
    const val apps_flyer_scheme:String = "af-event://"
    /* テストフラグ */
    const val  NATIVE_HIDDEN    = true                       //リリース用    非表示


    /* API通信用定義 */
    const val  api_server:String                = "https://booking-portal.example"
    /**
     * Each path starts with a slash and api_server has no trailing slash, so joining the two
     * strings directly gives a full URL.
     */
    const val  api_get_airport_list:String      = "/api/get_airport_list.php"
    const val  api_get_timetable_data:String    = "/api/get_timetable_data.php"

    /* API関連　端末パラメータ */
    const val fcm_topic_target_name:String  = "all_topic"
    /**
     * Despite the name, this holds a Japanese yes/no confirmation question, split over two lines
     * by the embedded newline, not a URL.
     */
    const val info_web_link:String          = "空席照会画面へ進みます。\nよろしいですか？"
    /* API通信関連 */
    const val API_HTTP_METHOD:String            = "GET"  // GET　又は　POST

    /* アプリ内 */
    const val  APPDEF_ERRMSG_TITLE:String   = "skyticket"
    const val  APPDEF_ERRMSG_CONNECT_1:String  = "電波のよいところでお試しください。"
    const val  APPDEF_ERRMSG_CONNECT_2:String  = "通信エラーが発生しました。"
    const val  APPDEF_PROGRESS_MSG:String  = "通信中..."
    /**
     * The English and Japanese login pages differ only in host; the path is the same.
     */
    const val  APPDEF_DEFAULT_MYPAGE_EN:String  = "https://booking-portal-global.example/user/login.php"
    const val  APPDEF_DEFAULT_MYPAGE_JA:String  = "https://booking-portal.example/user/login.php"
    const val errmsg_get_airport_1:String       = "空港情報の取得ができませんでした。"
    const val errmsg_get_timetable_1:String     = "時刻表の取得ができませんでした。"

    /* WebView */
    const val  WEB_VIEW_USER_AGENT_FOR_APP = "app_skyticket/android/"

    /* インタンス内で管理 */
    const val  GOOGLE_PAY_ENVIRONMENT      = 1  // "WalletConstants.ENVIRONMENT_TEST" or "ENVIRONMENT_PRODUCTION"

    // JSON
    const public val APPDEF_SIREN_JSON_DOCUMENT_URL  = "https://booking-portal.example/api/api_request.php?account=YOUR_API_ACCOUNT&method=getandroidappversion"

    // レビュー関連
    const public val APPDEF_REVIEW_URL               = "https://play.google.com/store/apps/details?id=com.talbevia.skyticket&hl=ja"
    /**
     * The bare scheme is a prefix of APPDEF_REVIEW_SCHEME_URL, so a prefix test against it also
     * matches the review URL.
     */
    const public val APPDEF_REVIEW_SCHEME            = "skyticket:"
    const public val APPDEF_REVIEW_SCHEME_URL        = "skyticket://review"
    /**
     * Titles, bodies and yes/no labels come in matching STEP1 to STEP3 sets and are meant to be
     * read together by step number.
     */
    const public val APPDEF_REVIEW_TITLE_STEP1       = "skyticketをご利用いただきありがとうございます"
    const public val APPDEF_REVIEW_TITLE_STEP2       = "ありがとうございます(\u0e51\u2022\u0300\u3142\u2022\u0301)\u0648\u2727"
    const public val APPDEF_REVIEW_TITLE_STEP3       = ""
    const public val APPDEF_REVIEW_BODY_STEP1        = "skyticketアプリに満足していますか？"
    const public val APPDEF_REVIEW_BODY_STEP2        = "よろしければ、ぜひレビューにご協力ください"
    const public val APPDEF_REVIEW_BODY_STEP3        = "よろしければ、お客様のご意見をお聞かせください"
    const public val APPDEF_REVIEW_YES_STEP1         = "している"
    const public val APPDEF_REVIEW_YES_STEP2         = "協力する"
    const public val APPDEF_REVIEW_YES_STEP3         = "問い合わせる"
    const public val APPDEF_REVIEW_NO_STEP1          = "してない"
    const public val APPDEF_REVIEW_NO_STEP2          = "嫌です"
    const public val APPDEF_REVIEW_NO_STEP3          = "しない"
    const public val APPDEF_REPORT_URL               = "https://goo.gl/forms/6Btxrzwrms"
    const public val APP_REVIEW_CHK_CNT              = 6

    // 支払い案内
    const public val APP_PAYMENT_NOTICE_URL          = "user/login.php?_fcm=1&fcm_da=1"

}
