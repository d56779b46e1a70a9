/*
 * Static image helpers. They load a URL into an ImageView through Glide with memory and disk
 * caching, probe whether the camera can be opened, and write a Bitmap as a JPEG under external
 * DCIM storage and register it with the media store. They also open the PictureSelector gallery to
 * pick one or several images. The only state involved is the view's image_url tag, which both load
 * overloads read and write, so a reused view is blanked before a different URL is shown.
 */
package com.lanvalio.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lanvalio.library.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * A null or empty URL returns at once and leaves the view's current image and tag untouched.
     */
    public static void load(Context context, String imageUrl, final ImageView launcherImageView, int placeHolder) {

        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }

        // A different URL than the one last loaded (kept under image_url) clears the old image.
        if (launcherImageView.getTag(R.id.image_url) != null && !imageUrl.equals(launcherImageView.getTag(R.id.image_url))) {
            launcherImageView.setImageDrawable(null);
        }

        // The tag is written before the request starts, so the next call compares against this URL
        // even if this load has not finished.
        launcherImageView.setTag(R.id.image_url, imageUrl);

        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk. The
        // image is center-cropped with no animation, and placeHolder is shown while the request
        // runs.
        RequestBuilder<Drawable> thumbnailRequestBuilder = Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .placeholder(placeHolder);

        thumbnailRequestBuilder.into(launcherImageView);
    }

    /**
     * Same flow as the placeholder overload, but without dontAnimate, centerCrop or a placeholder,
     * so those are left to Glide's defaults.
     */
    public static void load(Context context, String imageUrl, final ImageView launcherImageView) {

        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }

        if (launcherImageView.getTag(R.id.image_url) != null && !imageUrl.equals(launcherImageView.getTag(R.id.image_url))) {
            launcherImageView.setImageDrawable(null);
        }

        launcherImageView.setTag(R.id.image_url, imageUrl);

        RequestBuilder<Drawable> thumbnailRequestBuilder = Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        thumbnailRequestBuilder.into(launcherImageView);
    }

    /**
     * Loads into a SimpleTarget rather than the view, so the image_url tag is neither read nor set
     * and no old image is cleared. The drawable is set only once the resource is ready.
     */
    public static void loadIntoTarget(Context context, String imageUrl, final ImageView launcherImageView) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        RequestBuilder<Drawable> thumbnailRequestBuilder = Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        thumbnailRequestBuilder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                launcherImageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * 相机是否可用
     */
    @SuppressWarnings("deprecation")
    public static boolean isCameraUseable() {
        // The camera counts as usable only when open, getParameters and setParameters all
        // complete. Camera.open returns null when there is no back-facing camera, and the
        // following getParameters call then lands in the catch.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // The camera is released whether or not the probe failed, so it is not left held.
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    /**
     * Without WRITE_EXTERNAL_STORAGE the method only requests it, with request code 0, and returns
     * without saving. The caller must call again once the permission is granted.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap, String bitName) {
        String path;
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            String fileName;
            // Only a Build.BRAND of exactly "Xiaomi" writes into DCIM/Camera; every other brand
            // writes into DCIM. bitName is appended unchanged, so "a.jpg" becomes
            // <storage>/DCIM/a.jpg.
            if (Build.BRAND.equals("Xiaomi")) {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            }
            fileName = bitName;
            File file = new File(path + fileName);
            // Any existing file with the same name is removed before writing.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG quality 90; the image is inserted into the media store, logged and scanned
                // only when compression succeeds. The stream is closed either way.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    out.flush();
                    out.close();

                    // insertImage copies the saved file into the media store under the title
                    // fileName, with no description.
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    Log.d("ImageUtils", "保存成功");
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + fileName));
                    activity.sendBroadcast(intent);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.e("ImageUtils", "FileNotFoundException:" + e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ImageUtils", "IOException:" + e.toString());
            }
        }
    }

    /**
     * Opens an image-only gallery that allows between 1 and count picks. The choice is returned to
     * the activity under PictureConfig.CHOOSE_REQUEST, so the activity must handle that request
     * code.
     */
    public static void chooseImage(Activity activity, int count) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(count)
                .minSelectNum(1)
                .previewEggs(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picks exactly one image. When isEdit is true a crop step follows, fixed to a square 1:1
     * ratio.
     */
    public static void chooseImage(Activity activity, boolean isEdit) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .previewEggs(false)
                .isEnableCrop(isEdit)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

}
