package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the in-app update checker library (not served by any registry). It fetches the
 * version document ({"<package>": {"minVersionName": "1.2.3"}}), compares it with the installed
 * versionName part by part (major.minor.patch.revision) and, when the first part that differs is
 * newer and its mode is FORCE, shows a prompt that cannot be dismissed and leads to the store.
 */
public class UpdateChecker {
    private final Context context;
    private final UpdateMode[] modes = {UpdateMode.NONE, UpdateMode.NONE, UpdateMode.NONE, UpdateMode.NONE};
    private UpdateLanguage language = UpdateLanguage.JA;

    private UpdateChecker(Context context) {
        this.context = context;
    }

    public static UpdateChecker getInstance(Context context) {
        return new UpdateChecker(context.getApplicationContext());
    }

    public void setMajorUpdateMode(UpdateMode mode) {
        modes[0] = mode;
    }

    public void setMinorUpdateMode(UpdateMode mode) {
        modes[1] = mode;
    }

    public void setPatchUpdateMode(UpdateMode mode) {
        modes[2] = mode;
    }

    public void setRevisionUpdateMode(UpdateMode mode) {
        modes[3] = mode;
    }

    public void setLanguage(UpdateLanguage language) {
        this.language = language;
    }

    public void checkForUpdate(Activity activity, UpdateTiming timing, String documentUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                JSONObject document = new JSONObject(fetch(documentUrl));
                String served = document.getJSONObject(context.getPackageName()).getString("minVersionName");
                if (modeFor(installed, served) == UpdateMode.FORCE) {
                    main.post(() -> prompt(activity));
                }
            } catch (Exception e) {
                Log.w("UpdateChecker", "version check failed", e);
            }
        }, "UpdateChecker").start();
    }

    /** The mode of the first part in which served is newer than installed; NONE if it isn't newer. */
    UpdateMode modeFor(String installed, String served) {
        String[] have = installed.split("\\.");
        String[] want = served.split("\\.");
        for (int i = 0; i < modes.length; i++) {
            int a = i < have.length ? Integer.parseInt(have[i]) : 0;
            int b = i < want.length ? Integer.parseInt(want[i]) : 0;
            if (a != b) {
                return b > a ? modes[i] : UpdateMode.NONE;
            }
        }
        return UpdateMode.NONE;
    }

    private void prompt(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
            .setTitle(language.title)
            .setMessage(language.message)
            .setCancelable(false)
            .setPositiveButton(language.button, (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))))
            .show();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
