/*
 * Gathers helpers for window insets, saving and opening PDFs, capturing PDF blobs from a WebView,
 * URL handling, connectivity checks and fixed sample airport and airline lists. Most helpers are
 * in the companion and take everything they need as arguments. The one piece of shared state is
 * the companion's webView: injectBlobHook sets it and fetchBlobViaJS reads it, so injectBlobHook
 * must run first. Both send PDF bytes as base64 to a JavaScript interface named Android, which the
 * host WebView must expose. movePdfToPublicDownloads then copies an existing file into the public
 * Downloads area and can open it. chkUrlAppParam, the second isConnected and isBrowserJump are
 * instance members, so callers need a Util instance.
 */
package com.talbevia.skyticket.util

import timber.log.Timber

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams

import com.talbevia.skyticket.R
import com.talbevia.skyticket.info.AirlineInfo
import com.talbevia.skyticket.info.AirportInfo

import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The instance members read no fields, so every Util() instance returns the same results for the
 * same arguments.
 */
class Util {
    companion object {
        /**
         * Set only by injectBlobHook and read only by fetchBlobViaJS. While it is null,
         * fetchBlobViaJS does nothing.
         */
        private var webView: WebView? = null

        /**
         * Draws the window behind the system bars, then pads rootView by the system bar and
         * display cutout insets so its content stays inside the visible area.
         */
        fun enableEdgeToEdge(activity: Activity, rootView: View) {
            val window = activity.window

            // 1. 启用 edge-to-edge
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // 2. WindowInsetsControllerCompat（兼容新旧）
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            // Light-appearance false makes the status bar icons light, for a dark bar background.
            // True makes the navigation bar icons dark.
            insetsController?.apply {
                isAppearanceLightStatusBars = false      // ステータスアイコンの色
                isAppearanceLightNavigationBars = true   // ナビゲーションバーアイコンの色
            }

            // 3. セーフエリア分のpaddingを与える
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                val systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                // Overwrites all four paddings, so any padding set on rootView in layout is
                // replaced. For example, top 24 and bottom 48 insets give top padding 24 and
                // bottom padding 48. The listener runs again whenever insets change, such as on
                // rotation.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // Returning CONSUMED stops the insets from reaching the children, so nested views
                // do not add the same padding a second time.
                WindowInsetsCompat.CONSUMED
            }
        }
        /**
         * Also draws edge-to-edge, but paints the navigation bar white and keeps content above it
         * with a bottom margin instead of bottom padding. The top, left and right still come from
         * padding.
         */
        fun enableEdgeToEdgeWithCustomNavigationBar(activity: Activity, root: View) {
            val window = activity.window
            // 1) デコレーションウィンドウは隙間を埋めない（＝edge-to-edge）
            WindowCompat.setDecorFitsSystemWindows(window, /* fit= */ false)
            // 2) ナビゲーションバーの背景色は自前で塗る
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Cleared so the bar backgrounds drawn by the window, enabled by the flag just added,
            // apply to the status bar as well.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.navigationBarColor = Color.WHITE
            // 3) ステータスバー/ナビゲーションバーのアイコン色を設定
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            // ステータス文字=白（Light false）、ナビバー=Light true
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = true
            // 4) insets を受け取ってナビ分だけ下マージンに反映
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                // ナビゲーションバー+カットアウト分の余白
                val contentInsets = insets.getInsets(
                    WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
                )
                // システムバー全体の余白（下端がナビの高さ）
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // 上1) ナビの高さぶんだけ「下マージン」を作る
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The root's parent must give it MarginLayoutParams, or this cast fails. For
                    // example, a 48px navigation bar gives bottomMargin 48 while the bottom
                    // padding below stays 0.
                    bottomMargin = navInsets.bottom // = ナビの高さ
                }

                // 上2) 中身(v)には左右と上の余白だけを反映（下はmarginで確保済み）
                v.setPadding(contentInsets.left, contentInsets.top, contentInsets.right, 0)
                // The insets go back unconsumed, so child views still receive them and may apply
                // their own handling.
                insets
            }
        }


        /** PDFを開く（File版） */
        private fun openPdfFileLegacy(context: Context, file: File) {
            try {
                // The authority must match a FileProvider declared as packageName + ".provider",
                // and the file must lie under a path that provider exposes. Otherwise
                // getUriForFile throws, which the catch below reports with a toast.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/pdf")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The chooser asks the user which viewer to use. FLAG_ACTIVITY_NEW_TASK lets a
                // non-Activity context start it, and the read grant lets the chosen app open the
                // content Uri.
                context.startActivity(Intent.createChooser(intent, "Open PDF").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Cannot open PDF.", Toast.LENGTH_SHORT).show()
            }
        }

        /** Uri版のPDFを開く */
        private fun openPdfUri(context: Context, uri: Uri) {
            try {
                // Same launch as the File variant, but the Uri is used as given, and a failure is
                // only logged with no toast shown.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/pdf")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(intent, "Open PDF").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.d("Util Log: No app to open PDF")
            }
        }

        /** 既存の legacy 分岐用に、未使用ファイル名を見つける小ヘルパ */
        private fun uniqueLegacyDestination(dir: File, fileName: String): File {
            // Returns fileName itself when it is free in dir. Otherwise it inserts _1, _2 and so
            // on before the extension until a name does not exist.
            var dest = File(dir, fileName)
            if (!dest.exists()) return dest
            // Splits at the first dot. So "ticket.v2.pdf" becomes base "ticket" and ext ".v2.pdf",
            // which gives "ticket_1.v2.pdf". A name starting with a dot (idx 0) keeps no
            // extension, so ".pdf" becomes ".pdf_1".
            val idx = fileName.indexOf('.')
            val base = if (idx > 0) fileName.substring(0, idx) else fileName
            val ext = if (idx > 0) fileName.substring(idx) else ""
            var i = 1
            while (dest.exists()) {
                dest = File(dir, "${base}_$i$ext")
                i++
            }
            return dest
        }

        /**
         * Asks the page held in webView to fetch blobUrl, read the blob as a data URL and hand the
         * base64 part to window.Android.onDownloadBase64Pdf. This is the path for blobs the hook
         * did not catch when they were created.
         */
        fun fetchBlobViaJS(blobUrl: String) {
            // blobUrl is placed as is inside double-quoted JavaScript strings, so it must not
            // contain a double quote or a backslash. A blob whose type is not PDF is only logged
            // and is still sent.
            val js = """
            (function() {
                console.log("[PDF_FALLBACK] Attempting fetch for $blobUrl");
                try {
                    fetch("$blobUrl").then(r => r.blob()).then(b => {
                        if (!b) { console.log("[PDF_FALLBACK] No blob"); return; }
                        if (b.type && b.type.toLowerCase().indexOf('pdf') === -1) {
                            console.log("[PDF_FALLBACK] Blob not PDF: " + b.type);
                        }
                        const reader = new FileReader();
                        reader.onloadend = function() {
                            try {
                                var base64Data = (reader.result || '').split(',')[1];
                                if (base64Data) {
                                    console.log("[PDF_FALLBACK] Sending base64 to Android");
                                    window.Android.onDownloadBase64Pdf(base64Data);
                                } else {
                                    console.log("[PDF_FALLBACK] No base64 extracted");
                                }
                            } catch (e) {
                                console.log("[PDF_FALLBACK] Error: " + e);
                            }
                        };
                        reader.readAsDataURL(b);
                    }).catch(e => console.log("[PDF_FALLBACK] fetch error: " + e));
                } catch (e) {
                    console.log("[PDF_FALLBACK] top-level error: " + e);
                }
            })();
        """.trimIndent()

            // Runs asynchronously and ignores the script result. The PDF arrives later through the
            // Android interface, or not at all if the fetch fails, and failures show only in the
            // page console.
            webView?.evaluateJavascript(js, null)
        }

        /**
         * Wraps the page's URL.createObjectURL so that each PDF-typed blob is also read and sent
         * to Android as base64 when the page creates a URL for it. It also records the WebView for
         * fetchBlobViaJS.
         */
        fun injectBlobHook(webView: WebView) {
            // 注意：webViewオブジェクトが有効なときに呼ぶ
            Util.webView = webView
            // The window flag makes the hook install once per page window. Non-PDF blobs are not
            // read. The original createObjectURL is always called and its result returned, so the
            // page gets a normal blob URL either way. split(',')[1] removes the "data:...;base64,"
            // prefix of the data URL.
            val js = """
(function() {
    if (window.__PDF_BLOB_HOOK_INSTALLED__) return;
    window.__PDF_BLOB_HOOK_INSTALLED__ = true;
    console.log("[PDF_HOOK] Installing blob interceptor");

    const origCreateObjectURL = URL.createObjectURL;
    URL.createObjectURL = function(blob) {
        try {
            if (blob && blob.type && blob.type.toLowerCase().indexOf('pdf') !== -1) {
                console.log("[PDF_HOOK] PDF blob detected, reading...");
                const reader = new FileReader();
                reader.onloadend = function() {
                    try {
                        var base64Data = (reader.result || '').split(',')[1];
                        if (base64Data) {
                            console.log("[PDF_HOOK] Sending base64 to Android");
                            window.Android.onDownloadBase64Pdf(base64Data);
                        } else {
                            console.log("[PDF_HOOK] No base64 extracted");
                        }
                    } catch (e) {
                        console.log("[PDF_HOOK] Error sending to Android: " + e);
                    }
                };
                reader.readAsDataURL(blob);
            }
        } catch (e) {
            console.log("[PDF_HOOK] Error handling blob: " + e);
        }
        return origCreateObjectURL.apply(this, arguments);
    };
})();
""".trimIndent()

            // Applies only to the page loaded at that moment. A new page has a fresh window
            // without the hook, so this must be called again after each load.
            webView.evaluateJavascript(js, null)
        }

        /**
         * PDFファイルを公開ダウンロードへ移動する。
         * Android 10+ は MediaStore、9以下はFileで保存。
         */
        fun movePdfToPublicDownloads(
            context: Context,
            sourceAbsolutePath: String,
            deleteSource: Boolean = true,
            openAfter: Boolean = false
        ): Uri? {
            // A missing source shows a toast and returns null before anything is created in
            // Downloads.
            val srcFile = File(sourceAbsolutePath)
            if (!srcFile.exists()) {
                Toast.makeText(context, "Source file not found.", Toast.LENGTH_LONG).show()
                return null
            }

            val fileName = srcFile.name
            val mime = "application/pdf"

            // Before Android 10 the file is written straight into the public directory. From
            // Android 10 it goes through a MediaStore Downloads row instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // ---- Android 9以下：従来どおりFileで落とす ----
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The mkdirs result is not checked. If the directory cannot be made, the copy
                // below throws and the catch reports it.
                if (!downloadsDir.exists()) downloadsDir.mkdirs()

                // 同名があれば連番付け
                val dest = uniqueLegacyDestination(downloadsDir, fileName)

                return try {
                    // The source is deleted only after the copy has finished without an exception,
                    // so a failed copy leaves the source in place.
                    srcFile.inputStream().use { i -> dest.outputStream().use { o -> i.copyTo(o) } }
                    if (deleteSource) srcFile.delete()
                    // Registers the new file so that gallery and file apps can list it without
                    // waiting for a media rescan.
                    MediaScannerConnection.scanFile(context, arrayOf(dest.absolutePath), arrayOf(mime), null)
                    Timber.d("Util Log: Moved to Downloads successful.")
                    if (openAfter) openPdfFileLegacy(context, dest)
                    // On this branch the result is a file-scheme Uri, while the Android 10+ branch
                    // returns a content Uri.
                    dest.toUri()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "Move failed: ${e.message}", Toast.LENGTH_LONG).show()
                    null
                }
            } else {
                // ---- Android 10+：MediaStore経由 ----
                val resolver = context.contentResolver
                // IS_PENDING 1 keeps the new row hidden from other apps until it is cleared after
                // the copy. RELATIVE_PATH places the item in the Downloads folder.
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                    put(MediaStore.Downloads.MIME_TYPE, mime)
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    put(MediaStore.Downloads.IS_PENDING, 1)
                }

                val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                // A failed insert shows a toast and returns null, and no stream is opened.
                val itemUri = resolver.insert(collection, values) ?: run {
                    Toast.makeText(context, "Failed to create public Download entry.", Toast.LENGTH_LONG).show()
                    return null
                }

                return try {
                    // If openOutputStream returns null, use is skipped and nothing is copied.
                    resolver.openOutputStream(itemUri)?.use { out ->
                        srcFile.inputStream().use { inp -> inp.copyTo(out) }
                    }
                    // 完了フラグを下ろす
                    values.clear()
                    // values is cleared so that only IS_PENDING is changed. Setting it to 0 makes
                    // the item visible to other apps.
                    values.put(MediaStore.Downloads.IS_PENDING, 0)
                    resolver.update(itemUri, values, null, null)

                    // As on the old-Android branch, the source is removed only after the item has
                    // been published.
                    if (deleteSource) srcFile.delete()
                    Timber.d("Util Log: Moved to Downloads successful.")
                    if (openAfter) openPdfUri(context, itemUri)
                    itemUri
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "Move failed: ${e.message}", Toast.LENGTH_LONG).show()
                    // Deletes the pending row so a failed copy leaves no half-written entry in
                    // Downloads. The source file is kept.
                    resolver.delete(itemUri, null, null) // 失敗したらロールバック
                    null
                }
            }
        }

        /**
         * Turns an eight-digit year, month and day string into the same date joined with hyphens.
         * Any parse failure ends in the catch and returns null.
         */
        fun formatDateString(dateString: String?): String? {
            // New formatter objects are made on each call, so no SimpleDateFormat instance is
            // shared between threads. Parsing uses the default lenient mode and reads only the
            // leading eight digits, so trailing characters are ignored.
            val inputFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPAN)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
            return try {
                val date = inputFormat.parse(dateString)
                date?.let { outputFormat.format(it) }
            } catch (e: Exception) {
                null
            }

        }

        fun getBaseDomain(url: String): String? {
            return try {
                val uri = URI(url)
                val host = uri.host ?: return null
                val parts = host.split(".")
                if (parts.size >= 2) {
                    parts.takeLast(2).joinToString(".")
                } else {
                    host
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Returns true when at least one activity can handle intent as a default-category match.
         * The intent must not be null, because it is dereferenced with !!.
         */
        fun isIntentSafe(activity: Activity, intent: Intent?): Boolean {
            // Verify that the intent will resolve to an activity.
            val packageManager = activity.packageManager
            val activities = packageManager.queryIntentActivities(intent!!, PackageManager.MATCH_DEFAULT_ONLY)
            return activities.isNotEmpty()
        }

        /**
         * A missing active network counts as not connected. The instance method isConnected below
         * gives the same result.
         */
        fun isConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnected ?: false
        }

        /**
         * Returns the app's versionName. If the app's own package cannot be found, it returns the
         * string "-1".
         */
        fun getVersionName(context: Context): String {
            var version: Any? = -1L
            version = try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1L
            }
            return version.toString()
        }

        /**
         * Builds a new list of 30 fixed airports on each call, so callers may change the list they
         * get without affecting later calls.
         */
        fun getAirportInfo(): ArrayList<AirportInfo> {
            val airportList: ArrayList<AirportInfo> = ArrayList()
            val airportInfo_001 = AirportInfo()
            val airportInfo_002 = AirportInfo()
            val airportInfo_003 = AirportInfo()
            val airportInfo_004 = AirportInfo()
            val airportInfo_005 = AirportInfo()
            val airportInfo_006 = AirportInfo()
            val airportInfo_007 = AirportInfo()
            val airportInfo_008 = AirportInfo()
            val airportInfo_009 = AirportInfo()
            val airportInfo_010 = AirportInfo()
            val airportInfo_011 = AirportInfo()
            val airportInfo_012 = AirportInfo()
            val airportInfo_013 = AirportInfo()
            val airportInfo_014 = AirportInfo()
            val airportInfo_015 = AirportInfo()
            val airportInfo_016 = AirportInfo()
            val airportInfo_017 = AirportInfo()
            val airportInfo_018 = AirportInfo()
            val airportInfo_019 = AirportInfo()
            val airportInfo_020 = AirportInfo()
            val airportInfo_021 = AirportInfo()
            val airportInfo_022 = AirportInfo()
            val airportInfo_023 = AirportInfo()
            val airportInfo_024 = AirportInfo()
            val airportInfo_025 = AirportInfo()
            val airportInfo_026 = AirportInfo()
            val airportInfo_027 = AirportInfo()
            val airportInfo_028 = AirportInfo()
            val airportInfo_029 = AirportInfo()
            val airportInfo_030 = AirportInfo()

            // The numbers are strings "1" to "30", matching each entry's position in the list plus
            // one.
            airportInfo_001.airport_no = "1";
            airportInfo_002.airport_no = "2";
            airportInfo_003.airport_no = "3";
            airportInfo_004.airport_no = "4";
            airportInfo_005.airport_no = "5";
            airportInfo_006.airport_no = "6";
            airportInfo_007.airport_no = "7";
            airportInfo_008.airport_no = "8";
            airportInfo_009.airport_no = "9";
            airportInfo_010.airport_no = "10";
            airportInfo_011.airport_no = "11";
            airportInfo_012.airport_no = "12";
            airportInfo_013.airport_no = "13";
            airportInfo_014.airport_no = "14";
            airportInfo_015.airport_no = "15";
            airportInfo_016.airport_no = "16";
            airportInfo_017.airport_no = "17";
            airportInfo_018.airport_no = "18";
            airportInfo_019.airport_no = "19";
            airportInfo_020.airport_no = "20";
            airportInfo_021.airport_no = "21";
            airportInfo_022.airport_no = "22";
            airportInfo_023.airport_no = "23";
            airportInfo_024.airport_no = "24";
            airportInfo_025.airport_no = "25";
            airportInfo_026.airport_no = "26";
            airportInfo_027.airport_no = "27";
            airportInfo_028.airport_no = "28";
            airportInfo_029.airport_no = "29";
            airportInfo_030.airport_no = "30";

            // The names follow the same order as the numbers above.
            airportInfo_001.airport_name = "稚内空港";
            airportInfo_002.airport_name = "オホーツク紋別空港";
            airportInfo_003.airport_name = "青森空港";
            airportInfo_004.airport_name = "秋田空港";
            airportInfo_005.airport_name = "仙台空港";
            airportInfo_006.airport_name = "新潟空港";
            airportInfo_007.airport_name = "福島空港";
            airportInfo_008.airport_name = "茨城空港";
            airportInfo_009.airport_name = "成田空港";
            airportInfo_010.airport_name = "羽田空港";
            airportInfo_011.airport_name = "富山空港";
            airportInfo_012.airport_name = "小松空港";
            airportInfo_013.airport_name = "能登空港";
            airportInfo_014.airport_name = "信州まつもと空港";
            airportInfo_015.airport_name = "名古屋空港";
            airportInfo_016.airport_name = "中部国際空港";
            airportInfo_017.airport_name = "伊丹空港";
            airportInfo_018.airport_name = "関西国際空港";
            airportInfo_019.airport_name = "コウノトリ 但馬空港";
            airportInfo_020.airport_name = "岡山空港";
            airportInfo_021.airport_name = "鳥取空港";
            airportInfo_022.airport_name = "萩・石見空港";
            airportInfo_023.airport_name = "高松空港";
            airportInfo_024.airport_name = "高知空港";
            airportInfo_025.airport_name = "福岡空港";
            airportInfo_026.airport_name = "宮崎空港";
            airportInfo_027.airport_name = "大分空港";
            airportInfo_028.airport_name = "鹿児島空港";
            airportInfo_029.airport_name = "那覇空港";
            airportInfo_030.airport_name = "与那国空港";


            // Added in numeric order, so the entry at index i has airport_no i+1.
            airportList.add(airportInfo_001);
            airportList.add(airportInfo_002);
            airportList.add(airportInfo_003);
            airportList.add(airportInfo_004);
            airportList.add(airportInfo_005);
            airportList.add(airportInfo_006);
            airportList.add(airportInfo_007);
            airportList.add(airportInfo_008);
            airportList.add(airportInfo_009);
            airportList.add(airportInfo_010);
            airportList.add(airportInfo_011);
            airportList.add(airportInfo_012);
            airportList.add(airportInfo_013);
            airportList.add(airportInfo_014);
            airportList.add(airportInfo_015);
            airportList.add(airportInfo_016);
            airportList.add(airportInfo_017);
            airportList.add(airportInfo_018);
            airportList.add(airportInfo_019);
            airportList.add(airportInfo_020);
            airportList.add(airportInfo_021);
            airportList.add(airportInfo_022);
            airportList.add(airportInfo_023);
            airportList.add(airportInfo_024);
            airportList.add(airportInfo_025);
            airportList.add(airportInfo_026);
            airportList.add(airportInfo_027);
            airportList.add(airportInfo_028);
            airportList.add(airportInfo_029);
            airportList.add(airportInfo_030);

            return airportList
        }

        /**
         * Builds a new list of 13 fixed sample flights. Each has a number, a logo drawable,
         * departure and arrival times, a flight number and a URL.
         */
        fun getAirLinetInfo(): ArrayList<AirlineInfo> {
            val arrayLine: ArrayList<AirlineInfo> = ArrayList()

            val airlineInfo_001: AirlineInfo = AirlineInfo()
            val airlineInfo_002: AirlineInfo = AirlineInfo()
            val airlineInfo_003: AirlineInfo = AirlineInfo()
            val airlineInfo_004: AirlineInfo = AirlineInfo()
            val airlineInfo_005: AirlineInfo = AirlineInfo()
            val airlineInfo_006: AirlineInfo = AirlineInfo()
            val airlineInfo_007: AirlineInfo = AirlineInfo()
            val airlineInfo_008: AirlineInfo = AirlineInfo()
            val airlineInfo_009: AirlineInfo = AirlineInfo()
            val airlineInfo_010: AirlineInfo = AirlineInfo()
            val airlineInfo_011: AirlineInfo = AirlineInfo()
            val airlineInfo_012: AirlineInfo = AirlineInfo()
            val airlineInfo_013: AirlineInfo = AirlineInfo()

            airlineInfo_001.airlines_no = "1";
            airlineInfo_002.airlines_no = "2";
            airlineInfo_003.airlines_no = "3";
            airlineInfo_004.airlines_no = "4";
            airlineInfo_005.airlines_no = "5";
            airlineInfo_006.airlines_no = "6";
            airlineInfo_007.airlines_no = "7";
            airlineInfo_008.airlines_no = "8";
            airlineInfo_009.airlines_no = "9";
            airlineInfo_010.airlines_no = "10";
            airlineInfo_011.airlines_no = "11";
            airlineInfo_012.airlines_no = "12";
            airlineInfo_013.airlines_no = "13";

            // Entries 2 and 3 share one drawable. Every other entry has its own.
            airlineInfo_001.resorceId = R.drawable.airlines_jal
            airlineInfo_002.resorceId = R.drawable.airlines_ana
            airlineInfo_003.resorceId = R.drawable.airlines_ana
            airlineInfo_004.resorceId = R.drawable.airlines_peach
            airlineInfo_005.resorceId = R.drawable.airlines_skymark
            airlineInfo_006.resorceId = R.drawable.airlines_jtaracjac
            airlineInfo_007.resorceId = R.drawable.airlines_sna
            airlineInfo_008.resorceId = R.drawable.airlines_jetstar
            airlineInfo_009.resorceId = R.drawable.airlines_sfj
            airlineInfo_010.resorceId = R.drawable.airlines_airdo
            airlineInfo_011.resorceId = R.drawable.airlines_fda
            airlineInfo_012.resorceId = R.drawable.airlines_vanillaair
            airlineInfo_013.resorceId = R.drawable.airlines_springjapan

            // Departure times rise through the list. Each arrival is 75 to 85 minutes after its
            // departure and falls on the same day, as strings in HH:mm form.
            airlineInfo_001.departure_time = "07:15"
            airlineInfo_002.departure_time = "07:40"
            airlineInfo_003.departure_time = "09:00"
            airlineInfo_004.departure_time = "09:15"
            airlineInfo_005.departure_time = "12:05"
            airlineInfo_006.departure_time = "12:15"
            airlineInfo_007.departure_time = "15:05"
            airlineInfo_008.departure_time = "16:05"
            airlineInfo_009.departure_time = "18:15"
            airlineInfo_010.departure_time = "19:05"
            airlineInfo_011.departure_time = "20:05"
            airlineInfo_012.departure_time = "21:05"
            airlineInfo_013.departure_time = "22:05"

            airlineInfo_001.arrival_time = "08:35"
            airlineInfo_002.arrival_time = "08:55"
            airlineInfo_003.arrival_time = "10:25"
            airlineInfo_004.arrival_time = "10:40"
            airlineInfo_005.arrival_time = "13:25"
            airlineInfo_006.arrival_time = "13:35"
            airlineInfo_007.arrival_time = "16:25"
            airlineInfo_008.arrival_time = "17:25"
            airlineInfo_009.arrival_time = "19:35"
            airlineInfo_010.arrival_time = "20:25"
            airlineInfo_011.arrival_time = "21:25"
            airlineInfo_012.arrival_time = "22:25"
            airlineInfo_013.arrival_time = "23:25"

            airlineInfo_001.flight_no = "JAL173"
            airlineInfo_002.flight_no = "ANA093"
            airlineInfo_003.flight_no = "ANA3821"
            airlineInfo_004.flight_no = "APJ001"
            airlineInfo_005.flight_no = "SKY111"
            airlineInfo_006.flight_no = "JTA5565"
            airlineInfo_007.flight_no = "SNJ777"
            airlineInfo_008.flight_no = "JJP789"
            airlineInfo_009.flight_no = "SFJ876"
            airlineInfo_010.flight_no = "ADO1001"
            airlineInfo_011.flight_no = "FDA1156"
            airlineInfo_012.flight_no = "VNL1211"
            airlineInfo_013.flight_no = "CQH1488"

            // Every entry gets the same URL.
            airlineInfo_001.url = "http://airfare-portal.example"
            airlineInfo_002.url = "http://airfare-portal.example"
            airlineInfo_003.url = "http://airfare-portal.example"
            airlineInfo_004.url = "http://airfare-portal.example"
            airlineInfo_005.url = "http://airfare-portal.example"
            airlineInfo_006.url = "http://airfare-portal.example"
            airlineInfo_007.url = "http://airfare-portal.example"
            airlineInfo_008.url = "http://airfare-portal.example"
            airlineInfo_009.url = "http://airfare-portal.example"
            airlineInfo_010.url = "http://airfare-portal.example"
            airlineInfo_011.url = "http://airfare-portal.example"
            airlineInfo_012.url = "http://airfare-portal.example"
            airlineInfo_013.url = "http://airfare-portal.example"


            // Added in numeric order, so the entry at index i has airlines_no i+1.
            arrayLine.add(airlineInfo_001)
            arrayLine.add(airlineInfo_002)
            arrayLine.add(airlineInfo_003)
            arrayLine.add(airlineInfo_004)
            arrayLine.add(airlineInfo_005)
            arrayLine.add(airlineInfo_006)
            arrayLine.add(airlineInfo_007)
            arrayLine.add(airlineInfo_008)
            arrayLine.add(airlineInfo_009)
            arrayLine.add(airlineInfo_010)
            arrayLine.add(airlineInfo_011)
            arrayLine.add(airlineInfo_012)
            arrayLine.add(airlineInfo_013)

            return arrayLine
        }
    }

    /**
     * Appends the app's tracking parameters to strUrl, each one only if it is not already there,
     * and uses "?" for the first and "&" after that. Example: "/search" with currency JPY gives
     * "/search?_app=1&_af=1&_ver=a&currency=JPY&_bdld=" followed by the visitor id.
     */
    fun chkUrlAppParam(strUrl: String, currency: String?): String {
        var ret_strUrl: String = strUrl
//*** 予約関係のURLはパラメータを付けない
        if (ret_strUrl.contains("/study-abroad/request/") || ret_strUrl.contains("/study-abroad/ko/request/") || ret_strUrl.contains("/study-abroad/en/request/") || ret_strUrl.contains("/study-abroad/reservation/") || ret_strUrl.contains("/study-abroad/ko/reservation/") || ret_strUrl.contains("/study-abroad/en/reservation/")) {
            // Request and reservation pages under study-abroad, in each of the three language
            // paths, are returned unchanged, without even the visitor id.
            return ret_strUrl
        }

//***  アプリ判定パラメータを付与
        run {
            // The check is a plain substring test, so a URL already containing "_app=10" also
            // counts as having the parameter.
            if (ret_strUrl.indexOf("_app=1") == -1) {
                ret_strUrl += if (ret_strUrl.indexOf("?") == -1) "?_app=1" else "&_app=1"
            }
            // "_af=1" パラメータを付与
            if (ret_strUrl.indexOf("_af=1") == -1) {
                ret_strUrl += if (ret_strUrl.indexOf("?") == -1) "?_af=1" else "&_af=1"
            }

//***  バージョンパラメータ(_ver)を付与
            if (ret_strUrl.indexOf("_ver=") == -1) {
                // Any existing _ver= value is kept. Otherwise the fixed value "a" is added.
                ret_strUrl += if (ret_strUrl.indexOf("?") == -1) "?_ver=a" else "&_ver=a"
            }
        }

//***  通貨パラメータを付与
        if (!currency.isNullOrEmpty()) {
            // Any occurrence of "currency", even in the path, skips this step. The value is
            // appended without URL encoding.
            if (ret_strUrl.indexOf("currency") == -1) {
                ret_strUrl += if (ret_strUrl.indexOf("?") == -1) "?currency=" + currency else "&currency=" + currency

            }
        }

//***  BdashのID(_bdld)を付与
        run {
            if (!ret_strUrl.contains("_bdld=")) {
                // AppGlobals.application must already be set when this runs, because it is
                // dereferenced with !!.
                val tracker = AppGlobals.application!!.getTracker()

                ret_strUrl += (if (!ret_strUrl.contains("?")) "?" else "&") + "_bdld=" + tracker.getVisitorId()
            }

        }

        return ret_strUrl
    }


    /**
     * ネットワーク接続状況を確認する.
     *
     * @return Boolean TRUE：接続中
     * FALSE：未接続
     */
    fun isConnected(context: Context): Boolean {
        // Same check as the companion's isConnected. Comparing with == true turns a missing
        // network into false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * ブラウザ遷移先判定.
     * @return Boolean TRUE：ブラウザ遷移
     * FALSE：アプリ内遷移
     */
    fun isBrowserJump(url: String?): Boolean {
        // A null URL opens in the browser. Otherwise the URL stays in the app if it contains any
        // of the four listed substrings, and opens in the browser only when it contains none of
        // them.
        return if (url != null) (url.contains("airfare-portal").not() && url.contains("worldpay").not() && url.contains("bnft").not() &&  url.contains("amazon").not()) else true
    }
}
