/*
 * Wraps PictureSelector builder chains into preset launchers for gallery picking, camera capture,
 * avatar cropping and video picking, each loading thumbnails through the Glide engine. Each method
 * builds one chain from PictureSelector.create and ends it with forResult, so the picker opens
 * immediately and nothing is kept between calls. The presets differ only in media type, cropping,
 * selection mode and count. Each picker has overloads for an Activity or a Fragment host, and the
 * host decides which onActivityResult gets the result. selectImage is the only instance method;
 * the rest are static.
 */
package com.cydenex.wanwujie.cport.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.garvetra.base.helper.glide.GlideCacheEngine;
import com.garvetra.base.helper.glide.GlideEngine;

/**
 * Launches PictureSelector from the given Activity or Fragment. The result comes back to that
 * caller's onActivityResult under request code PictureConfig.CHOOSE_REQUEST, unless
 * chooseImageActivity is given another code.
 */
public class PictureSelectorHelper
{
    /**
     * Set up selector selection
     */
    public void selectImage(Fragment activity, int maxSelectNum)
    {
        // Accepts both images and videos through ofAll but caps videos at one. It crops to a fixed
        // 3:4 ratio with free-style cropping off and compresses at quality 80, using a minimum
        // compress size of 100. It also turns on the camera entry, original-image control and
        // audio preview, and excludes GIFs.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(true)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(3, 4)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The avatar cropping
     * isOpenCamera true--> camera
     * isOpenCamera false--> album
     */
    public static void chooseAvatar(Fragment activity, boolean isOpenCamera)
    {
        // Both branches crop with a circular dimmed layer and hide the crop frame and grid. The
        // camera branch yields the single captured shot, while the gallery branch forces SINGLE
        // selection so that only one image reaches the cropper.
        if (isOpenCamera)
        {
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .isEnableCrop(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .isPreviewImage(true)
                    .circleDimmedLayer(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
        else
        {
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .isEnableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .isPreviewImage(true)
                    .circleDimmedLayer(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * isSingle true--> Single selection
     * isSingle false--> Multiple selection
     */
    public static void chooseImage(Activity activity, boolean isSingle)
    {
        // Ties direct return to single mode, so a single pick returns without a confirm step while
        // multiple mode keeps the confirm step. Cropping is off.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isSingleDirectReturn(isSingle)
                .showCropFrame(false)
                .showCropGrid(false)
                .isPreviewImage(true)
                .circleDimmedLayer(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Sets a count cap but no selectionMode, so the mode is whatever PictureSelector uses by
     * default.
     */
    public static void chooseImage(Activity activity, int maxSelectNum)
    {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .maxSelectNum(maxSelectNum)
                .showCropFrame(false)
                .showCropGrid(false)
                .isPreviewImage(true)
                .circleDimmedLayer(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The gallery shows videos only, and mixing images with videos is turned off. maxSelectNum
     * caps how many clips can be chosen.
     */
    public static void chooseVideo(Activity activity, int maxSelectNum)
    {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .maxSelectNum(maxSelectNum)
                .showCropFrame(false)
                .showCropGrid(false)
                .previewVideo(true)
                .circleDimmedLayer(false)
                .isWithVideoImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same options as the Activity overload of chooseImage, but the result goes to this Fragment's
     * onActivityResult.
     */
    public static void chooseImage(Fragment activity, boolean isSingle)
    {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isSingleDirectReturn(isSingle)
                .showCropFrame(false)
                .showCropGrid(false)
                .isPreviewImage(true)
                .circleDimmedLayer(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Captures one photo with the camera with no cropping; the host Activity receives the result.
     */
    public static void openCamera(Activity activity, boolean isSingle)
    {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .showCropFrame(false)
                .showCropGrid(false)
                .isPreviewImage(true)
                .circleDimmedLayer(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Fragment twin of the Activity openCamera, with identical options.
     */
    public static void openCamera(Fragment activity, boolean isSingle)
    {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .showCropFrame(false)
                .showCropGrid(false)
                .isPreviewImage(true)
                .circleDimmedLayer(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uses request code PictureConfig.CHOOSE_REQUEST.
     */
    public static void chooseImageActivity(Activity pActivity, boolean isSingle)
    {
        chooseImageActivity(pActivity, isSingle, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A caller-supplied requestCode lets an Activity that launches several pickers tell their
     * results apart in onActivityResult.
     */
    public static void chooseImageActivity(Activity pActivity, boolean isSingle, int requestCode)
    {
        PictureSelector.create(pActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isSingleDirectReturn(isSingle)
                .showCropFrame(false)
                .showCropGrid(false)
                .isPreviewImage(true)
                .circleDimmedLayer(false)
                .forResult(requestCode);
    }

    /**
     * Builds exactly the same chain as openCamera(Activity, boolean).
     */
    public static void openCameraActivity(Activity activity, boolean isSingle)
    {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .showCropFrame(false)
                .showCropGrid(false)
                .isPreviewImage(true)
                .circleDimmedLayer(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

}
