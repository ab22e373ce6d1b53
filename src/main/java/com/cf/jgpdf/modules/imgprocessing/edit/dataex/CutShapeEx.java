package com.cf.jgpdf.modules.imgprocessing.edit.dataex;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.cf.scan.core.Scanner;

import java.util.Arrays;

/**
 * The edit state of one page: the crop quadrangle, the rotation, the filter and the fine
 * adjustments, and the paths of the edited image and its thumbnail. It is kept as JSON in the
 * "new_cut_shape" store under the page's id, and travels in PictureBean as a Parcelable.
 *
 * Points are 8 floats, x and y of top-left, top-right, bottom-left and bottom-right, measured on
 * an image of fullPointWidth x fullPointHeight. The class is written in Java so that Kotlin
 * callers can use both the property forms (points, rotation, backUpPoints) and the setter and
 * getter forms (setPoints, setRotation, getBackUpPoints).
 */
public class CutShapeEx implements Parcelable {

    /**
     * Contrast and luminance at 0.5 and sharpening at 0 leave the image as it is.
     */
    public static final float DEFAULT_CONTRAST = 0.5f;
    public static final float DEFAULT_LUMINANCE = 0.5f;
    public static final float DEFAULT_REFINED = 0f;

    private float[] points;
    private float[] backUpPoints;
    private int fullPointWidth;
    private int fullPointHeight;
    private int rotation;
    private String editPath = "";
    private String editThumbnailPath = "";
    private Scanner.FilterType filterType = Scanner.FilterType.FILTER_NONE;
    private float contrast = DEFAULT_CONTRAST;
    private float luminance = DEFAULT_LUMINANCE;
    private float refined = DEFAULT_REFINED;
    /**
     * Not kept with the shape: set when the user changes the crop or the adjustments after the
     * page was shown.
     */
    private transient boolean adjustChanged;

    public CutShapeEx() {
    }

    /**
     * A shape over the whole of a w x h image.
     */
    public CutShapeEx(int w, int h) {
        setPoints(new float[]{0f, 0f, w, 0f, 0f, h, w, h}, w, h);
    }

    protected CutShapeEx(Parcel in) {
        points = in.createFloatArray();
        backUpPoints = in.createFloatArray();
        fullPointWidth = in.readInt();
        fullPointHeight = in.readInt();
        rotation = in.readInt();
        editPath = in.readString();
        editThumbnailPath = in.readString();
        filterType = Scanner.FilterType.valueOf(in.readString());
        contrast = in.readFloat();
        luminance = in.readFloat();
        refined = in.readFloat();
        adjustChanged = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(points);
        dest.writeFloatArray(backUpPoints);
        dest.writeInt(fullPointWidth);
        dest.writeInt(fullPointHeight);
        dest.writeInt(rotation);
        dest.writeString(getEditPath());
        dest.writeString(getEditThumbnailPath());
        dest.writeString(getFilterType().name());
        dest.writeFloat(contrast);
        dest.writeFloat(luminance);
        dest.writeFloat(refined);
        dest.writeInt(adjustChanged ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CutShapeEx> CREATOR = new Creator<CutShapeEx>() {
        @Override
        public CutShapeEx createFromParcel(Parcel in) {
            return new CutShapeEx(in);
        }

        @Override
        public CutShapeEx[] newArray(int size) {
            return new CutShapeEx[size];
        }
    };

    /**
     * Sets the crop points, measured on an image of w x h.
     */
    public void setPoints(float[] points, int w, int h) {
        setPoints(points);
        this.fullPointWidth = w;
        this.fullPointHeight = h;
    }

    /**
     * Sets the crop points on the image size already known; a change marks the shape adjusted.
     */
    public void setPoints(float[] points) {
        float[] copy = points == null ? null : Arrays.copyOf(points, points.length);
        if (this.points != null && !Arrays.equals(this.points, copy)) {
            adjustChanged = true;
        }
        this.points = copy;
    }

    /**
     * The crop points, or null before any were set.
     */
    public float[] getPoints() {
        return points == null ? null : Arrays.copyOf(points, points.length);
    }

    /**
     * The crop points; the whole image (or 8 zeros while its size is unknown) before any were set.
     */
    public float[] toPoints() {
        if (hasValue()) {
            return Arrays.copyOf(points, points.length);
        }
        float w = fullPointWidth;
        float h = fullPointHeight;
        return new float[]{0f, 0f, w, 0f, 0f, h, w, h};
    }

    public boolean hasValue() {
        return points != null && points.length == 8 && fullPointWidth > 0 && fullPointHeight > 0;
    }

    /**
     * The points found by edge detection, kept to undo the user's changes.
     */
    public void setBackUpPoints(float[] points) {
        this.backUpPoints = points == null ? null : Arrays.copyOf(points, points.length);
    }

    public float[] getBackUpPoints() {
        return backUpPoints == null ? null : Arrays.copyOf(backUpPoints, backUpPoints.length);
    }

    public boolean hasBackUpPoint() {
        return backUpPoints != null && backUpPoints.length == 8;
    }

    /**
     * True when the crop covers the whole image, so cropping leaves it as it is.
     */
    public boolean isSelectAll() {
        if (!hasValue()) {
            return true;
        }
        float w = fullPointWidth;
        float h = fullPointHeight;
        float[] all = {0f, 0f, w, 0f, 0f, h, w, h};
        for (int i = 0; i < 8; i++) {
            if (Math.abs(points[i] - all[i]) > 1f) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the points make a convex quadrangle with some area, which perspective cropping
     * needs; a shape without points counts as the whole image.
     */
    public boolean isQuadrangle() {
        if (!hasValue()) {
            return true;
        }
        // corners in drawing order: top-left, top-right, bottom-right, bottom-left
        float[] x = {points[0], points[2], points[6], points[4]};
        float[] y = {points[1], points[3], points[7], points[5]};
        int sign = 0;
        float area = 0f;
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            int k = (i + 2) % 4;
            float cross = (x[j] - x[i]) * (y[k] - y[j]) - (y[j] - y[i]) * (x[k] - x[j]);
            if (cross == 0f) {
                return false;
            }
            int s = cross > 0 ? 1 : -1;
            if (sign == 0) {
                sign = s;
            } else if (s != sign) {
                return false;
            }
            area += x[i] * y[j] - x[j] * y[i];
        }
        return Math.abs(area) / 2f >= 1f;
    }

    /**
     * The size of the page once cut and straightened, as a rectangle at 0,0: each side as long as
     * the longer of the two opposite edges of the quadrangle; the whole image before any points
     * were set, as isQuadrangle counts it.
     */
    public RectF getAnimClipRect() {
        float[] points = toPoints();
        float top = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
        float bottom = (float) Math.hypot(points[6] - points[4], points[7] - points[5]);
        float left = (float) Math.hypot(points[4] - points[0], points[5] - points[1]);
        float right = (float) Math.hypot(points[6] - points[2], points[7] - points[3]);
        return new RectF(0f, 0f, Math.max(top, bottom), Math.max(left, right));
    }

    public int getFullPointWidth() {
        return fullPointWidth;
    }

    public int getFullPointHeight() {
        return fullPointHeight;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getEditPath() {
        return editPath == null ? "" : editPath;
    }

    public void setEditPath(String editPath) {
        this.editPath = editPath == null ? "" : editPath;
    }

    public String getEditThumbnailPath() {
        return editThumbnailPath == null ? "" : editThumbnailPath;
    }

    public void setEditThumbnailPath(String editThumbnailPath) {
        this.editThumbnailPath = editThumbnailPath == null ? "" : editThumbnailPath;
    }

    public Scanner.FilterType getFilterType() {
        return filterType == null ? Scanner.FilterType.FILTER_NONE : filterType;
    }

    public void setFilterType(Scanner.FilterType filterType) {
        this.filterType = filterType == null ? Scanner.FilterType.FILTER_NONE : filterType;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        if (this.contrast != contrast) {
            adjustChanged = true;
        }
        this.contrast = contrast;
    }

    public float getLuminance() {
        return luminance;
    }

    public void setLuminance(float luminance) {
        if (this.luminance != luminance) {
            adjustChanged = true;
        }
        this.luminance = luminance;
    }

    public float getRefined() {
        return refined;
    }

    public void setRefined(float refined) {
        if (this.refined != refined) {
            adjustChanged = true;
        }
        this.refined = refined;
    }

    public boolean getAdjustChanged() {
        return adjustChanged;
    }

    public void setAdjustChanged(boolean adjustChanged) {
        this.adjustChanged = adjustChanged;
    }

    @Override
    public String toString() {
        return "CutShapeEx(points=" + Arrays.toString(points)
                + ", size=" + fullPointWidth + "x" + fullPointHeight
                + ", rotation=" + rotation
                + ", filter=" + getFilterType()
                + ", editPath=" + editPath + ")";
    }
}
