/*
 * libscanner: the native side of com.cf.scan.core.Scanner and
 * com.cf.scan.img.utils.ImageProcessUtils. Document edge detection, perspective
 * correction, filters and image adjustments. Bitmaps are read and written through
 * their Java methods (getPixels / setPixels / createBitmap / compress), so the same
 * code runs on a device and under Robolectric.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

enum { FILTER_NONE = -1, FILTER_ENHANCE_COLOR = 0, FILTER_ENHANCE_GRAY = 1, FILTER_DOC_BW = 2,
       FILTER_DOC_ECONOMY_BW = 3, FILTER_LIGHT_COLOR = 4 };

/* Longest side of the image that edge detection works on. */
#define DETECT_SIZE 256

typedef struct {
    int w, h;
    jint *px; /* ARGB, as Bitmap.getPixels gives them */
} Image;

static int clamp255(float v) {
    return v < 0 ? 0 : (v > 255 ? 255 : (int) (v + 0.5f));
}

static jint argb(int a, int r, int g, int b) {
    return (jint) (((unsigned) a << 24) | ((unsigned) r << 16) | ((unsigned) g << 8) | (unsigned) b);
}

#define A(p) (((unsigned) (p) >> 24) & 0xff)
#define R(p) (((p) >> 16) & 0xff)
#define G(p) (((p) >> 8) & 0xff)
#define B(p) ((p) & 0xff)

static int luma(jint p) {
    return (R(p) * 299 + G(p) * 587 + B(p) * 114) / 1000;
}

/* ---- Bitmap <-> Image through the Java API ---- */

static int read_bitmap(JNIEnv *env, jobject bitmap, Image *img) {
    if (bitmap == NULL) return 0;
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID getWidth = (*env)->GetMethodID(env, cls, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, cls, "getHeight", "()I");
    jmethodID getPixels = (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V");
    img->w = (*env)->CallIntMethod(env, bitmap, getWidth);
    img->h = (*env)->CallIntMethod(env, bitmap, getHeight);
    if (img->w <= 0 || img->h <= 0) return 0;
    jintArray arr = (*env)->NewIntArray(env, img->w * img->h);
    if (arr == NULL) return 0;
    (*env)->CallVoidMethod(env, bitmap, getPixels, arr, 0, img->w, 0, 0, img->w, img->h);
    img->px = malloc(sizeof(jint) * (size_t) img->w * (size_t) img->h);
    (*env)->GetIntArrayRegion(env, arr, 0, img->w * img->h, img->px);
    (*env)->DeleteLocalRef(env, arr);
    (*env)->DeleteLocalRef(env, cls);
    return 1;
}

static jobject new_bitmap(JNIEnv *env, const Image *img) {
    jclass bitmapCls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jclass configCls = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jfieldID argbField = (*env)->GetStaticFieldID(env, configCls, "ARGB_8888", "Landroid/graphics/Bitmap$Config;");
    jobject config = (*env)->GetStaticObjectField(env, configCls, argbField);
    jmethodID create = (*env)->GetStaticMethodID(env, bitmapCls, "createBitmap",
                                                 "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    jobject out = (*env)->CallStaticObjectMethod(env, bitmapCls, create, img->w, img->h, config);
    if (out == NULL) return NULL;
    jmethodID setPixels = (*env)->GetMethodID(env, bitmapCls, "setPixels", "([IIIIIII)V");
    jintArray arr = (*env)->NewIntArray(env, img->w * img->h);
    (*env)->SetIntArrayRegion(env, arr, 0, img->w * img->h, img->px);
    (*env)->CallVoidMethod(env, out, setPixels, arr, 0, img->w, 0, 0, img->w, img->h);
    (*env)->DeleteLocalRef(env, arr);
    return out;
}

static jobject result_or_input(JNIEnv *env, Image *img, jobject input) {
    jobject out = new_bitmap(env, img);
    free(img->px);
    return out != NULL ? out : input;
}

/* ---- edge detection ---- */

/* Otsu's threshold of a 256-bin histogram. */
static int otsu(const int *hist, int total) {
    double sum = 0;
    for (int i = 0; i < 256; i++) sum += (double) i * hist[i];
    double sumB = 0, best = -1;
    int wB = 0, threshold = 128;
    for (int t = 0; t < 256; t++) {
        wB += hist[t];
        if (wB == 0) continue;
        int wF = total - wB;
        if (wF == 0) break;
        sumB += (double) t * hist[t];
        double mB = sumB / wB, mF = (sum - sumB) / wF;
        double between = (double) wB * wF * (mB - mF) * (mB - mF);
        if (between > best) {
            best = between;
            threshold = t;
        }
    }
    return threshold;
}

/*
 * Finds the document in a grey image of w x h: the largest connected region on the
 * document's side of Otsu's threshold (the side that holds the image centre), and its
 * four extreme corners. Writes lt, rt, lb, rb as x,y pairs scaled by `scale`; the whole
 * frame when nothing larger than a tenth of the image is found.
 */
static void detect_quad(const unsigned char *grey, int w, int h, float scale, float *out) {
    int n = w * h;
    int hist[256] = {0};
    for (int i = 0; i < n; i++) hist[grey[i]]++;
    int t = otsu(hist, n);
    unsigned char *mask = malloc((size_t) n);
    int centre = grey[(h / 2) * w + w / 2];
    int brightDoc = centre > t;
    for (int i = 0; i < n; i++) mask[i] = brightDoc ? grey[i] > t : grey[i] <= t;

    int *label = calloc((size_t) n, sizeof(int));
    int *stack = malloc(sizeof(int) * (size_t) n);
    int bestLabel = 0, bestSize = 0, next = 0;
    for (int s = 0; s < n; s++) {
        if (!mask[s] || label[s]) continue;
        next++;
        int top = 0, size = 0;
        stack[top++] = s;
        label[s] = next;
        while (top > 0) {
            int p = stack[--top];
            size++;
            int x = p % w, y = p / w;
            int nb[4] = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
            for (int k = 0; k < 4; k++) {
                int q = nb[k];
                if (q >= 0 && mask[q] && !label[q]) {
                    label[q] = next;
                    stack[top++] = q;
                }
            }
        }
        if (size > bestSize) {
            bestSize = size;
            bestLabel = next;
        }
    }

    float lt[2] = {0, 0}, rt[2] = {(float) (w - 1), 0}, lb[2] = {0, (float) (h - 1)}, rb[2] = {(float) (w - 1), (float) (h - 1)};
    if (bestSize > n / 10 && bestSize < n - n / 50) {
        int minSum = 1 << 30, maxSum = -1, minDiff = 1 << 30, maxDiff = -(1 << 30);
        for (int p = 0; p < n; p++) {
            if (label[p] != bestLabel) continue;
            int x = p % w, y = p / w;
            int sum = x + y, diff = x - y;
            if (sum < minSum) { minSum = sum; lt[0] = (float) x; lt[1] = (float) y; }
            if (sum > maxSum) { maxSum = sum; rb[0] = (float) x; rb[1] = (float) y; }
            if (diff > maxDiff) { maxDiff = diff; rt[0] = (float) x; rt[1] = (float) y; }
            if (diff < minDiff) { minDiff = diff; lb[0] = (float) x; lb[1] = (float) y; }
        }
    }
    free(mask);
    free(label);
    free(stack);
    const float *pts[4] = {lt, rt, lb, rb};
    for (int k = 0; k < 4; k++) {
        out[2 * k] = pts[k][0] * scale;
        out[2 * k + 1] = pts[k][1] * scale;
    }
}

/* Scales a grey plane down so its longest side is at most DETECT_SIZE; returns the factor back. */
static unsigned char *shrink_grey(const unsigned char *src, int w, int h, int *ow, int *oh, float *scale) {
    int longest = w > h ? w : h;
    int step = longest > DETECT_SIZE ? (longest + DETECT_SIZE - 1) / DETECT_SIZE : 1;
    *ow = w / step;
    *oh = h / step;
    if (*ow < 1) *ow = 1;
    if (*oh < 1) *oh = 1;
    unsigned char *dst = malloc((size_t) (*ow) * (size_t) (*oh));
    for (int y = 0; y < *oh; y++) {
        for (int x = 0; x < *ow; x++) {
            int sum = 0, cnt = 0;
            for (int dy = 0; dy < step && y * step + dy < h; dy++)
                for (int dx = 0; dx < step && x * step + dx < w; dx++) {
                    sum += src[(y * step + dy) * w + x * step + dx];
                    cnt++;
                }
            dst[y * (*ow) + x] = (unsigned char) (sum / (cnt ? cnt : 1));
        }
    }
    *scale = (float) step;
    return dst;
}

static jfloatArray quad_of_grey(JNIEnv *env, const unsigned char *grey, int w, int h) {
    int sw, sh;
    float scale, pts[8];
    unsigned char *small = shrink_grey(grey, w, h, &sw, &sh, &scale);
    detect_quad(small, sw, sh, scale, pts);
    free(small);
    for (int k = 0; k < 8; k += 2) {
        if (pts[k] > w - 1) pts[k] = (float) (w - 1);
        if (pts[k + 1] > h - 1) pts[k + 1] = (float) (h - 1);
    }
    jfloatArray arr = (*env)->NewFloatArray(env, 8);
    (*env)->SetFloatArrayRegion(env, arr, 0, 8, pts);
    return arr;
}

/* ---- perspective warp ---- */

/* Solves the 8x8 system a*x = b by Gaussian elimination with partial pivoting. */
static int solve8(double a[8][9], double *x) {
    for (int c = 0; c < 8; c++) {
        int piv = c;
        for (int r = c + 1; r < 8; r++)
            if (fabs(a[r][c]) > fabs(a[piv][c])) piv = r;
        if (fabs(a[piv][c]) < 1e-12) return 0;
        if (piv != c)
            for (int k = 0; k < 9; k++) {
                double tmp = a[c][k];
                a[c][k] = a[piv][k];
                a[piv][k] = tmp;
            }
        for (int r = 0; r < 8; r++) {
            if (r == c) continue;
            double f = a[r][c] / a[c][c];
            for (int k = c; k < 9; k++) a[r][k] -= f * a[c][k];
        }
    }
    for (int i = 0; i < 8; i++) x[i] = a[i][8] / a[i][i];
    return 1;
}

/* Homography h mapping (u,v) of the output rectangle to (x,y) of the source quadrangle. */
static int homography(const float *dst, const float *src, double *h) {
    double a[8][9];
    for (int i = 0; i < 4; i++) {
        double u = dst[2 * i], v = dst[2 * i + 1], x = src[2 * i], y = src[2 * i + 1];
        double r1[9] = {u, v, 1, 0, 0, 0, -u * x, -v * x, x};
        double r2[9] = {0, 0, 0, u, v, 1, -u * y, -v * y, y};
        memcpy(a[2 * i], r1, sizeof r1);
        memcpy(a[2 * i + 1], r2, sizeof r2);
    }
    return solve8(a, h);
}

static jint sample(const Image *img, double x, double y) {
    if (x < 0) x = 0;
    if (y < 0) y = 0;
    if (x > img->w - 1) x = img->w - 1;
    if (y > img->h - 1) y = img->h - 1;
    int x0 = (int) x, y0 = (int) y;
    int x1 = x0 + 1 < img->w ? x0 + 1 : x0, y1 = y0 + 1 < img->h ? y0 + 1 : y0;
    double fx = x - x0, fy = y - y0;
    jint p00 = img->px[y0 * img->w + x0], p10 = img->px[y0 * img->w + x1];
    jint p01 = img->px[y1 * img->w + x0], p11 = img->px[y1 * img->w + x1];
#define MIX(C) clamp255((float) ((C(p00) * (1 - fx) + C(p10) * fx) * (1 - fy) + (C(p01) * (1 - fx) + C(p11) * fx) * fy))
    return argb(MIX(A), MIX(R), MIX(G), MIX(B));
#undef MIX
}

static float dist(float x1, float y1, float x2, float y2) {
    return sqrtf((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
}

/* Warps the quadrangle lt, rt, lb, rb of src to an upright rectangle; 0 when it can't. */
static int warp(const Image *src, const float *q, Image *out) {
    float top = dist(q[0], q[1], q[2], q[3]), bottom = dist(q[4], q[5], q[6], q[7]);
    float left = dist(q[0], q[1], q[4], q[5]), right = dist(q[2], q[3], q[6], q[7]);
    int w = (int) (top > bottom ? top : bottom), h = (int) (left > right ? left : right);
    if (w < 2 || h < 2) return 0;
    float rect[8] = {0, 0, (float) (w - 1), 0, 0, (float) (h - 1), (float) (w - 1), (float) (h - 1)};
    double hm[8];
    if (!homography(rect, q, hm)) return 0;
    out->w = w;
    out->h = h;
    out->px = malloc(sizeof(jint) * (size_t) w * (size_t) h);
    for (int v = 0; v < h; v++) {
        for (int u = 0; u < w; u++) {
            double d = hm[6] * u + hm[7] * v + 1;
            double x = (hm[0] * u + hm[1] * v + hm[2]) / d;
            double y = (hm[3] * u + hm[4] * v + hm[5]) / d;
            out->px[v * w + u] = sample(src, x, y);
        }
    }
    return 1;
}

/* ---- filters ---- */

/* Stretches each channel between its 1st and 99th percentile. */
static void stretch(Image *img, int grey) {
    int n = img->w * img->h, hist[256] = {0};
    for (int i = 0; i < n; i++) hist[luma(img->px[i])]++;
    int lo = 0, hi = 255, acc = 0;
    for (int i = 0; i < 256; i++) {
        acc += hist[i];
        if (acc >= n / 100) { lo = i; break; }
    }
    acc = 0;
    for (int i = 255; i >= 0; i--) {
        acc += hist[i];
        if (acc >= n / 100) { hi = i; break; }
    }
    if (hi <= lo) { lo = 0; hi = 255; }
    float k = 255.0f / (float) (hi - lo);
    for (int i = 0; i < n; i++) {
        jint p = img->px[i];
        if (grey) {
            int l = clamp255((luma(p) - lo) * k);
            img->px[i] = argb(A(p), l, l, l);
        } else {
            img->px[i] = argb(A(p), clamp255((R(p) - lo) * k), clamp255((G(p) - lo) * k), clamp255((B(p) - lo) * k));
        }
    }
}

/* Black text on white: each pixel against the mean of its neighbourhood (integral image). */
static void adaptive_bw(Image *img) {
    int w = img->w, h = img->h, r = (w > h ? w : h) / 32 + 4;
    long long *integral = calloc((size_t) (w + 1) * (size_t) (h + 1), sizeof(long long));
    for (int y = 0; y < h; y++) {
        long long row = 0;
        for (int x = 0; x < w; x++) {
            row += luma(img->px[y * w + x]);
            integral[(y + 1) * (w + 1) + x + 1] = integral[y * (w + 1) + x + 1] + row;
        }
    }
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            int x0 = x - r < 0 ? 0 : x - r, y0 = y - r < 0 ? 0 : y - r;
            int x1 = x + r >= w ? w - 1 : x + r, y1 = y + r >= h ? h - 1 : y + r;
            long long sum = integral[(y1 + 1) * (w + 1) + x1 + 1] - integral[y0 * (w + 1) + x1 + 1]
                            - integral[(y1 + 1) * (w + 1) + x0] + integral[y0 * (w + 1) + x0];
            int count = (x1 - x0 + 1) * (y1 - y0 + 1);
            jint p = img->px[y * w + x];
            int v = luma(p) * count * 100 < sum * 88 ? 0 : 255;
            img->px[y * w + x] = argb(A(p), v, v, v);
        }
    }
    free(integral);
}

static void global_bw(Image *img) {
    int n = img->w * img->h, hist[256] = {0};
    for (int i = 0; i < n; i++) hist[luma(img->px[i])]++;
    int t = otsu(hist, n);
    for (int i = 0; i < n; i++) {
        int v = luma(img->px[i]) > t ? 255 : 0;
        img->px[i] = argb(A(img->px[i]), v, v, v);
    }
}

static void adjust(Image *img, float alpha, float beta) {
    int n = img->w * img->h;
    for (int i = 0; i < n; i++) {
        jint p = img->px[i];
        img->px[i] = argb(A(p), clamp255(R(p) * alpha + beta), clamp255(G(p) * alpha + beta), clamp255(B(p) * alpha + beta));
    }
}

static void apply_filter(Image *img, int type) {
    switch (type) {
        case FILTER_ENHANCE_COLOR:
            stretch(img, 0);
            break;
        case FILTER_ENHANCE_GRAY:
            stretch(img, 1);
            break;
        case FILTER_DOC_BW:
            adaptive_bw(img);
            break;
        case FILTER_DOC_ECONOMY_BW:
            global_bw(img);
            break;
        case FILTER_LIGHT_COLOR:
            stretch(img, 0);
            adjust(img, 1.1f, 20);
            break;
        default:
            break;
    }
}

/* Unsharp mask: out = in + amount * (in - blur3x3(in)). */
static void sharpen(Image *img, float amount) {
    int w = img->w, h = img->h;
    jint *src = malloc(sizeof(jint) * (size_t) w * (size_t) h);
    memcpy(src, img->px, sizeof(jint) * (size_t) w * (size_t) h);
    float k = amount * 2.0f;
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            int sr = 0, sg = 0, sb = 0, cnt = 0;
            for (int dy = -1; dy <= 1; dy++)
                for (int dx = -1; dx <= 1; dx++) {
                    int xx = x + dx, yy = y + dy;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                    jint q = src[yy * w + xx];
                    sr += R(q);
                    sg += G(q);
                    sb += B(q);
                    cnt++;
                }
            jint p = src[y * w + x];
            img->px[y * w + x] = argb(A(p), clamp255(R(p) + k * (R(p) - (float) sr / cnt)),
                                      clamp255(G(p) + k * (G(p) - (float) sg / cnt)),
                                      clamp255(B(p) + k * (B(p) - (float) sb / cnt)));
        }
    }
    free(src);
}

/* ---- JNI entry points ---- */

JNIEXPORT void JNICALL Java_com_cf_scan_core_Scanner_nInit(JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
}

JNIEXPORT void JNICALL Java_com_cf_scan_core_Scanner_nNV21ToRGBA(JNIEnv *env, jobject thiz, jbyteArray nv21,
                                                                 jintArray out, jint w, jint h) {
    (void) thiz;
    if (nv21 == NULL || out == NULL || w <= 0 || h <= 0) return;
    jbyte *yuv = (*env)->GetByteArrayElements(env, nv21, NULL);
    jint *rgba = (*env)->GetIntArrayElements(env, out, NULL);
    int frame = w * h;
    for (int j = 0; j < h; j++) {
        for (int i = 0; i < w; i++) {
            int y = (yuv[j * w + i] & 0xff) - 16;
            int uv = frame + (j >> 1) * w + (i & ~1);
            int v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
            if (y < 0) y = 0;
            float yy = 1.164f * (float) y;
            rgba[j * w + i] = argb(255, clamp255(yy + 1.596f * (float) v), clamp255(yy - 0.813f * (float) v - 0.391f * (float) u),
                                   clamp255(yy + 2.018f * (float) u));
        }
    }
    (*env)->ReleaseIntArrayElements(env, out, rgba, 0);
    (*env)->ReleaseByteArrayElements(env, nv21, yuv, JNI_ABORT);
}

JNIEXPORT jfloatArray JNICALL Java_com_cf_scan_core_Scanner_nGetPoints2(JNIEnv *env, jobject thiz, jobject bitmap) {
    (void) thiz;
    Image img;
    if (!read_bitmap(env, bitmap, &img)) {
        float zero[8] = {0};
        jfloatArray arr = (*env)->NewFloatArray(env, 8);
        (*env)->SetFloatArrayRegion(env, arr, 0, 8, zero);
        return arr;
    }
    int n = img.w * img.h;
    unsigned char *grey = malloc((size_t) n);
    for (int i = 0; i < n; i++) grey[i] = (unsigned char) luma(img.px[i]);
    jfloatArray result = quad_of_grey(env, grey, img.w, img.h);
    free(grey);
    free(img.px);
    return result;
}

JNIEXPORT jfloatArray JNICALL Java_com_cf_scan_core_Scanner_nGetPointsByRawFrame(JNIEnv *env, jobject thiz,
                                                                                 jbyteArray data, jint w, jint h) {
    (void) thiz;
    jbyte *yuv = (*env)->GetByteArrayElements(env, data, NULL);
    /* The Y plane of an NV21 frame is its grey image. */
    jfloatArray result = quad_of_grey(env, (const unsigned char *) yuv, w, h);
    (*env)->ReleaseByteArrayElements(env, data, yuv, JNI_ABORT);
    return result;
}

JNIEXPORT jobject JNICALL Java_com_cf_scan_core_Scanner_nGetPointsBitmap2(JNIEnv *env, jobject thiz, jobject bitmap) {
    (void) thiz;
    Image img;
    if (!read_bitmap(env, bitmap, &img)) return bitmap;
    int n = img.w * img.h, hist[256] = {0};
    for (int i = 0; i < n; i++) hist[luma(img.px[i])]++;
    int t = otsu(hist, n);
    /* The document mask at the bitmap's size: white where the image is on the bright side. */
    for (int i = 0; i < n; i++) {
        int v = luma(img.px[i]) > t ? 255 : 0;
        img.px[i] = argb(255, v, v, v);
    }
    return result_or_input(env, &img, bitmap);
}

JNIEXPORT jobject JNICALL Java_com_cf_scan_core_Scanner_nGetTransformed(JNIEnv *env, jobject thiz, jobject bitmap,
                                                                        jfloat ltx, jfloat lty, jfloat rtx, jfloat rty,
                                                                        jfloat lbx, jfloat lby, jfloat rbx, jfloat rby) {
    (void) thiz;
    Image src, out;
    if (!read_bitmap(env, bitmap, &src)) return bitmap;
    float q[8] = {ltx, lty, rtx, rty, lbx, lby, rbx, rby};
    int ok = warp(&src, q, &out);
    free(src.px);
    return ok ? result_or_input(env, &out, bitmap) : bitmap;
}

JNIEXPORT jobject JNICALL Java_com_cf_scan_core_Scanner_nGetTransformedAndFilter(
        JNIEnv *env, jobject thiz, jobject bitmap, jfloat ltx, jfloat lty, jfloat rtx, jfloat rty, jfloat lbx, jfloat lby,
        jfloat rbx, jfloat rby, jint type) {
    (void) thiz;
    Image src, out;
    if (!read_bitmap(env, bitmap, &src)) return bitmap;
    float q[8] = {ltx, lty, rtx, rty, lbx, lby, rbx, rby};
    int ok = warp(&src, q, &out);
    if (!ok) {
        out = src;
    } else {
        free(src.px);
    }
    apply_filter(&out, type);
    return result_or_input(env, &out, bitmap);
}

JNIEXPORT jobject JNICALL Java_com_cf_scan_core_Scanner_nFilter(JNIEnv *env, jobject thiz, jobject bitmap, jint type) {
    (void) thiz;
    Image img;
    if (!read_bitmap(env, bitmap, &img)) return bitmap;
    apply_filter(&img, type);
    return result_or_input(env, &img, bitmap);
}

JNIEXPORT jobject JNICALL Java_com_cf_scan_core_Scanner_nAdjustImage(JNIEnv *env, jobject thiz, jobject bitmap,
                                                                     jfloat alpha, jfloat beta) {
    (void) thiz;
    Image img;
    if (!read_bitmap(env, bitmap, &img)) return bitmap;
    adjust(&img, alpha, beta);
    return result_or_input(env, &img, bitmap);
}

JNIEXPORT jobject JNICALL Java_com_cf_scan_core_Scanner_nSharpenImage(JNIEnv *env, jobject thiz, jobject bitmap,
                                                                      jfloat alpha) {
    (void) thiz;
    Image img;
    if (!read_bitmap(env, bitmap, &img)) return bitmap;
    sharpen(&img, alpha);
    return result_or_input(env, &img, bitmap);
}

/* Saves through Bitmap.compress: PNG for a .png path, JPEG otherwise. 0 on success, -1 on failure. */
JNIEXPORT jint JNICALL Java_com_cf_scan_img_utils_ImageProcessUtils_nSaveBitmap(JNIEnv *env, jobject thiz,
                                                                                jobject bitmap, jstring path,
                                                                                jint quality) {
    (void) thiz;
    if (bitmap == NULL || path == NULL) return -1;
    const char *cpath = (*env)->GetStringUTFChars(env, path, NULL);
    size_t len = strlen(cpath);
    int png = len > 4 && strcmp(cpath + len - 4, ".png") == 0;
    (*env)->ReleaseStringUTFChars(env, path, cpath);

    jclass formatCls = (*env)->FindClass(env, "android/graphics/Bitmap$CompressFormat");
    jfieldID formatField = (*env)->GetStaticFieldID(env, formatCls, png ? "PNG" : "JPEG",
                                                    "Landroid/graphics/Bitmap$CompressFormat;");
    jobject format = (*env)->GetStaticObjectField(env, formatCls, formatField);
    jclass streamCls = (*env)->FindClass(env, "java/io/FileOutputStream");
    jmethodID init = (*env)->GetMethodID(env, streamCls, "<init>", "(Ljava/lang/String;)V");
    jobject stream = (*env)->NewObject(env, streamCls, init, path);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return -1;
    }
    jclass bitmapCls = (*env)->GetObjectClass(env, bitmap);
    jmethodID compress = (*env)->GetMethodID(env, bitmapCls, "compress",
                                             "(Landroid/graphics/Bitmap$CompressFormat;ILjava/io/OutputStream;)Z");
    jboolean ok = (*env)->CallBooleanMethod(env, bitmap, compress, format, quality, stream);
    jmethodID close = (*env)->GetMethodID(env, streamCls, "close", "()V");
    (*env)->CallVoidMethod(env, stream, close);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return -1;
    }
    return ok ? 0 : -1;
}
