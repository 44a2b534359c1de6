/*
 * Decodes a base64 PDF handed over from WebView JavaScript and writes it to the app's external
 * Downloads directory as receipt.pdf. It then passes that path to Util.movePdfToPublicDownloads
 * and shows a toast for the result, while any exception is logged and shown in a toast.
 */
package com.talbevia.skyticket.fragment

import android.content.Context
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.talbevia.skyticket.util.Util
import java.io.File

class WebAppInterface(private val context: Context) {
    @JavascriptInterface
    fun onDownloadBase64Pdf(base64: String) {
        try {
            // For input such as "data:application/pdf;base64,XYZ" this keeps "XYZ"; a string
            // without "base64," is decoded whole.
            val pureB64 = base64.substringAfter("base64,", base64)
            // Malformed base64 throws IllegalArgumentException here, which the catch below
            // reports.
            val decodedBytes = Base64.decode(pureB64, Base64.DEFAULT)

            val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (downloadsDir != null && !downloadsDir.exists()) {
                downloadsDir.mkdirs()
            }

            // The name is fixed, so each download overwrites the previous file.
            val outFile = File(downloadsDir, "receipt.pdf")
            outFile.writeBytes(decodedBytes)
            Log.d("WebAppInterface", "Temp PDF saved: ${outFile.absolutePath}")
            val originalPath = outFile.absolutePath
            val publicUri = Util.movePdfToPublicDownloads(context, originalPath, true, true)

            // A null Uri from the move is treated as failure.
            if (publicUri != null) {
                Toast.makeText(context, "PDF saved successfully to your Downloads folder.", Toast.LENGTH_SHORT).show()
                Log.d("WebAppInterface", "Public PDF Uri: $publicUri")
            } else {
                Toast.makeText(context, "Failed moving PDF to public Downloads.", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            Log.e("WebAppInterface", "Failed to save/move PDF", e)
            Toast.makeText(context, "Save failed: " + e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
