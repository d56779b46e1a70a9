/*
 * Collects the permission names and answers at once when all of them are held. Otherwise it adds a
 * headless PermissionFragment, which first opens the all-files access settings page if that access
 * is requested and missing, then asks for the remaining runtime permissions. When the answers are
 * in, the fragment re-checks every permission, reports the held ones and removes itself.
 */
package com.bratevo.app.common.utils.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests permissions through the Activity and reports the result once:
 * XXPermissions.with(activity).permission(...).request((granted, all) -> ...).
 * MANAGE_EXTERNAL_STORAGE is granted on its settings page from Android 11 on and stands for the
 * storage permissions before it.
 */
public class XXPermissions {

    public interface OnPermissionCallback {
        /**
         * granted: the requested permissions held now; all: whether every one of them is held.
         */
        void onGranted(List<String> granted, boolean all);
    }

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(androidx.fragment.app.Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            // Duplicates stay in the list; granted() keeps them as well, so the count comparisons
            // still line up.
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // before Android 6 every permission is granted at install
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || granted(activity, permissions).size() == permissions.size()) {
            callback.onGranted(permissions, true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // These fields are set directly instead of through arguments, so they must be in place
        // before the transaction runs onCreate.
        fragment.permissions = permissions;
        fragment.callback = callback;
        // The fragment has no view and no tag; allowing state loss lets the request go ahead even
        // after the Activity's state has been saved.
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // Reached only from Android 11 on, because permission() swaps this name out below that
            // level.
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps the input order and any duplicates.
     */
    static List<String> granted(Context context, List<String> permissions) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            }
        }
        return granted;
    }

    /**
     * Headless fragment that receives the system's answers and removes itself after reporting.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * The two request codes tell the settings-page return apart from the runtime dialog's
         * answer.
         */
        private static final int REQUEST_SETTINGS = 1001;
        private static final int REQUEST_RUNTIME = 1002;

        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system after being destroyed has lost both fields,
            // because they were never saved.
            if (callback == null) {
                // recreated by the system without its request: nothing to answer
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    && !isGranted(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                // When the user comes back, onActivityResult leads on to the runtime request.
                startActivityForResult(intent, REQUEST_SETTINGS);
            } else {
                requestRuntime();
            }
        }

        private void requestRuntime() {
            List<String> runtime = new ArrayList<>(permissions);
            // Only the first occurrence is removed. That permission has no runtime dialog, and
            // report() checks it through isGranted.
            runtime.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            // Only the missing permissions go into the dialog. If none are left, the result is
            // reported straight away.
            runtime.removeAll(granted(getActivity(), runtime));
            if (runtime.isEmpty()) {
                report();
            } else {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The result code is ignored, since report() reads the setting's current state.
            if (requestCode == REQUEST_SETTINGS) {
                requestRuntime();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // grantResults is ignored as well: report() re-checks every requested permission,
            // including the settings-page one.
            if (requestCode == REQUEST_RUNTIME) {
                report();
            }
        }

        private void report() {
            // For example, with CAMERA and RECORD_AUDIO requested and only CAMERA allowed, the
            // callback gets ([CAMERA], false).
            List<String> granted = granted(getActivity(), permissions);
            callback.onGranted(granted, granted.size() == permissions.size());
            // Removing itself means a later request adds a fresh fragment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
