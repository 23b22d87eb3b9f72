/*
 * Holds the settings an ImageChooserProcessor reads: target decode bounds, a byte limit for JPEG
 * compression, and the output directory and file name. It also holds whether captures are added to
 * the gallery. Setters return this so calls chain, and the class is Parcelable so it can travel
 * inside ImageChooserHelper's parcel.
 */
package com.selvidex.cx001score.comm.utils.imagechooser;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selvidex.cx001score.comm.utils.CXFileCacheUtil;

/**
 * 图片选择拍照参数
 */
public class ImageChooserOption implements Parcelable {

    /**
     * Target bounds in pixels for down-sampling. A zero in either bound turns down-sampling off.
     */
    private int     targetWidth;
    private int     targetHeight;
    private boolean addToGallery;
    /**
     * Byte limit for quality compression; zero skips compression.
     */
    private int maxBytes;
    private String outputDir;
    private String outputName;

    public static ImageChooserOption getDefault(Context context) {
        // The default writes to a fixed file in the external cache dir, with 480x800 bounds and
        // gallery add on. Its byte limit is 1024*1024*2 = 2,097,152, which toString shows as
        // 2048KB. Because the name is fixed, each processed image replaces the previous one.
        return new ImageChooserOption().outputDir(CXFileCacheUtil.getExternalCacheDir(context).getAbsolutePath())
                .outputName("img_default_capture_cache.jpg")
                .targetWidth(480)
                .targetHeight(800)
                .addToGallery(true)
                .maxBytes(1024 * 1024 * 2);
    }

    @Override
    public String toString() {
        return "outputDir:" + outputDir +
                ", outputName:" + outputName +
                ", targetWidth:" + targetWidth +
                ", targetHeight:" + targetHeight +
                ", addToGallery:" + addToGallery +
                ", maxBytes:" + maxBytes / 1024 + "KB";
    }

    /**
     * Fields start at zero, null and false, which for the processor means no down-sampling and no
     * quality compression.
     */
    public ImageChooserOption() {
    }

    public ImageChooserOption outputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    public ImageChooserOption outputName(String outputName) {
        this.outputName = outputName;
        return this;
    }

    public ImageChooserOption targetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
        return this;
    }

    public ImageChooserOption targetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
        return this;
    }

    public ImageChooserOption addToGallery(boolean addToGallery) {
        this.addToGallery = addToGallery;
        return this;
    }

    public ImageChooserOption maxBytes(int maxBytes) {
        this.maxBytes = maxBytes;
        return this;
    }

    public String getOutputDir() {
        return outputDir;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public boolean isAddToGallery() {
        return addToGallery;
    }

    public int getMaxBytes() {
        return maxBytes;
    }

    public String getOutputName() {
        return outputName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.outputDir);
        dest.writeString(this.outputName);
        dest.writeInt(this.targetWidth);
        dest.writeInt(this.targetHeight);
        // The flag is stored as 1 or 0 and read back by comparing with 1. This write order must
        // match the reads in the Parcel constructor.
        dest.writeInt(this.addToGallery ? 1 : 0);
        dest.writeInt(this.maxBytes);
    }

    private ImageChooserOption(Parcel in) {
        this.outputDir = in.readString();
        this.outputName = in.readString();
        this.targetWidth = in.readInt();
        this.targetHeight = in.readInt();
        this.addToGallery = in.readInt() == 1;
        this.maxBytes = in.readInt();
    }

    public static final Creator<ImageChooserOption> CREATOR = new Creator<ImageChooserOption>() {
        @Override
        public ImageChooserOption createFromParcel(Parcel source) {
            return new ImageChooserOption(source);
        }

        @Override
        public ImageChooserOption[] newArray(int size) {
            return new ImageChooserOption[size];
        }
    };
}
