/*
 * One click listener for several app-wide dialogs and navigation buttons, with the action number
 * choosing the effect. Actions 0 and 3 do nothing, 1 ends the process, 2 and the default call
 * finishOthers with a main activity class, and 4 dismisses DialogHelper's shared input dialog.
 */
package com.smart.nearby.ui;

import android.os.Process;
import android.view.View;

import app.util2.ActivityStack;
import app.util2.AppPrefs;
import app.util2.DialogHelper;

public final class MainNavClickListener implements View.OnClickListener {
    public final int action;

    public MainNavClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                break;
            }
            case 1: {
                Process.killProcess(Process.myPid());
                // System.exit follows killProcess in case the process is still running after the
                // kill call returns.
                System.exit(0);
                break;
            }
            case 2: {
                ActivityStack.finishOthers(MainActivity.class);
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                DialogHelper.inputDialog.dismiss();
                break;
            }
            default: {
                // getInstance runs first so that the static preferences field is read only after
                // it has been called.
                AppPrefs.getInstance();
                // With no stored value the flag defaults to true, so a fresh install goes to
                // NewMainActivity.
                boolean isNew = AppPrefs.preferences.getBoolean("IS_SEVEN_VERSION", true);
                if (isNew) {
                    ActivityStack.finishOthers(NewMainActivity.class);
                } else {
                    ActivityStack.finishOthers(MainActivity.class);
                }
            }
        }
    }
}
