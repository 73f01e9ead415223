/*
 * Sets up a license check and exposes its outcome through static flags and a fixed-id dialog. The
 * constructor wires licenseChecker with the context, the package name, the device's Android ID and
 * a key string, and creates a LicenseResultHandler that writes the static flags and notifies
 * callback through handler. checkLicense passes that handler to licenseChecker; destroy releases
 * the checker and drops the context and callback.
 */
package com.vm.android.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import com.a.a.a.a.a_2;
import com.a.a.a.a.i;
import com.a.a.a.a.m;
import com.a.a.a.a.t;

public class LicenseManager {
    static final String TAG = LicenseManager.class.getSimpleName();

    // Replace with the application's own salt.
    private static final byte[] obfuscationKey = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Shared by all instances and starting true, so the app counts as licensed until a
     * not-licensed result clears it.
     */
    static boolean licensed = true;
    static boolean retryNeeded = false;
    LicenseCallback callback;
    Handler handler;
    private Context context;
    private i licenseChecker;
    private m resultHandler;

    public LicenseManager(Context context, LicenseCallback callback) {
        this.context = context;
        this.callback = callback;
        // A no-argument Handler binds to the calling thread's looper, so construct this on a
        // thread that has one, such as the main thread.
        this.handler = new Handler();
        resultHandler = new LicenseResultHandler(this, (byte) 0);
        licenseChecker = new i(context,
                new t(
                        context,
                        new a_2(
                                obfuscationKey,
                                context.getPackageName(),
                                Settings.Secure.getString(
                                    this.context.getContentResolver(),
                                    Settings.Secure.ANDROID_ID
                                )
                        )
                ),
                "YOUR_BASE64_PUBLIC_KEY"
        );
    }

    public static void showUnlicensedDialog(Activity activity) {
        // isUnlicensedDialogId matches this same id, so an activity's onCreateDialog can build the
        // dialog with createUnlicensedDialog.
        activity.showDialog(4325235);
    }

    public static boolean isUnlicensedDialogId(int dialogId) {
        return dialogId == 4325235;
    }

    public static Dialog createUnlicensedDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage("Your copy is not licensed").setPositiveButton("OK", new UnlicensedDialogListener(activity));
        return builder.create();
    }

    public static boolean isLicensed() {
        return licensed;
    }

    public final void checkLicense() {
        licenseChecker.a(resultHandler);
    }

    public final void destroy() {
        licenseChecker.a();
        context = null;
        callback = null;
    }
}
