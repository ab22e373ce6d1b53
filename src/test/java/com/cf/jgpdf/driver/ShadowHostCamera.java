package com.cf.jgpdf.driver;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The phone's camera as Camera1 drives it, over Robolectric's shadow camera (which keeps the parameters
 * and the callbacks). The camera sees a scene: the image file that {@link #setScene} names (the start
 * command's step camera FILE), else a mid-grey frame. As a device does, on the looper: autofocus answers
 * success a little after autoFocus; while the preview runs, the preview callback gets the scene as NV21
 * at the preview size every 100 ms; takePicture stops the preview, then calls shutter, raw (without data)
 * and jpeg with the scene as a JPEG at the picture size, turned by the parameters' rotation. The sensor is
 * mounted as its CameraInfo.orientation says, so the frames show the scene turned back by it.
 */
@Implements(Camera.class)
public class ShadowHostCamera extends ShadowCamera {

    private static final long FRAME_MS = 100;
    private static final long FOCUS_MS = 200;
    private static final long SHUTTER_MS = 100;
    private static final long PICTURE_MS = 300;

    private static BufferedImage scene;

    @RealObject
    private Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::nextFrame;
    private final Runnable focused = this::focused;
    private byte[] frameData;
    private BufferedImage frameScene;

    /** The camera sees the image in this file from now on. */
    public static void setScene(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image == null) {
            throw new IOException("not an image: " + file);
        }
        scene = image;
    }

    /** A photo of the scene, upright at its own size (the phone's camera app answering ACTION_IMAGE_CAPTURE). */
    public static byte[] photo() {
        BufferedImage seen = scene;
        return jpeg(seen == null ? view(960, 1280, 0) : view(seen.getWidth(), seen.getHeight(), 0));
    }

    @Resetter
    public static void reset() {
        scene = null;
    }

    @Implementation
    protected void startPreview() {
        super.startPreview();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        handler.removeCallbacks(frame);
    }

    @Implementation
    protected void release() {
        super.release();
        super.stopPreview();
        handler.removeCallbacksAndMessages(null);
    }

    @Implementation
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        super.autoFocus(callback);
        handler.removeCallbacks(focused);
        handler.postDelayed(focused, FOCUS_MS);
    }

    @Implementation
    protected void cancelAutoFocus() {
        super.cancelAutoFocus();
        handler.removeCallbacks(focused);
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (!isPreviewing()) {
            throw new RuntimeException("takePicture failed");
        }
        stopPreview();
        Camera.Parameters params = getParameters();
        Camera.Size size = params.getPictureSize();
        String rotation = params.get("rotation");
        int turn = rotation == null ? 0 : Integer.parseInt(rotation);
        boolean across = turn % 180 != 0;
        byte[] picture = jpeg(view(across ? size.height : size.width, across ? size.width : size.height,
                turn - sensorOrientation()));
        handler.postDelayed(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
        }, SHUTTER_MS);
        handler.postDelayed(() -> {
            if (raw != null) {
                raw.onPictureTaken(null, camera);
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(picture, camera);
            }
        }, PICTURE_MS);
    }

    private void nextFrame() {
        if (!isPreviewing() || isReleased()) {
            return;
        }
        Camera.Size size = getParameters().getPreviewSize();
        int length = size.width * size.height * 3 / 2;
        if (frameData == null || frameData.length != length || frameScene != scene) {
            frameScene = scene;
            frameData = nv21(view(size.width, size.height, -sensorOrientation()));
        }
        invokePreviewCallback(frameData.clone());
        handler.postDelayed(frame, FRAME_MS);
    }

    private void focused() {
        if (hasRequestedAutoFocus()) {
            invokeAutoFocusCallback(true, camera);
        }
    }

    private int sensorOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(getLastOpenedCameraId(), info);
        return info.orientation;
    }

    /** The scene filling a width x height image turned by degrees (clockwise) from upright, cropped to fit. */
    private static BufferedImage view(int width, int height, int degrees) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(new Color(128, 128, 128));
        g.fillRect(0, 0, width, height);
        BufferedImage seen = scene;
        if (seen != null) {
            boolean across = degrees % 180 != 0;
            int uprightWidth = across ? height : width;
            int uprightHeight = across ? width : height;
            double scale = Math.max((double) uprightWidth / seen.getWidth(), (double) uprightHeight / seen.getHeight());
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.translate(width / 2.0, height / 2.0);
            g.rotate(Math.toRadians(degrees));
            g.scale(scale, scale);
            g.drawImage(seen, -seen.getWidth() / 2, -seen.getHeight() / 2, null);
        }
        g.dispose();
        return out;
    }

    /** YCrCb 4:2:0 with interleaved V and U (NV21), as a camera's preview frames come. */
    private static byte[] nv21(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] out = new byte[width * height * 3 / 2];
        int[] rgb = image.getRGB(0, 0, width, height, null, 0, width);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = rgb[y * width + x];
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                out[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int i = width * height + (y / 2) * width + x;
                    out[i] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[i + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    private static byte[] jpeg(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }
}
