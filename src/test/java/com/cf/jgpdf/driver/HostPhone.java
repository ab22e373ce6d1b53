package com.cf.jgpdf.driver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone around the app holds, which Robolectric doesn't: the shared storage, the gallery (the
 * media provider's image rows, with `_data`, including what the media scanner was asked to scan), a camera
 * app (the start driver answers its ACTION_IMAGE_CAPTURE) and other apps' files, handed over as content://
 * URIs that another app's provider serves.
 */
public final class HostPhone {

    /** The authority of the other app whose files are shared or opened with. */
    public static final String FILES_AUTHORITY = "com.example.files.provider";

    private static final List<File> gallery = new ArrayList<>();
    private static final List<File> shared = new ArrayList<>();

    private HostPhone() {
    }

    /** Registers the media provider and the other app's file provider, as the phone has them. */
    public static void install() {
        gallery.clear();
        shared.clear();
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        Robolectric.buildContentProvider(FilesProvider.class).create(FILES_AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // WeChat (whose part the WeChat SDK stand-in plays) and QQ are installed: what the app sends
        // to them is printed as sent
        for (String chat : new String[] {"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = chat;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Copies a file into the phone's shared storage under folder, as another app would have saved it. */
    public static File putInStorage(String folder, File file) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File target = new File(dir, file.getName());
        Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }

    /** A picture taken with the phone's camera app: saved under DCIM/Camera and listed by the gallery. */
    public static File addToGallery(File picture) throws IOException {
        File saved = putInStorage(Environment.DIRECTORY_DCIM + "/Camera", picture);
        gallery.add(saved);
        return saved;
    }

    /** The content:// URI under which the other app hands a file on. */
    public static Uri shareUri(File file) {
        shared.add(file.getAbsoluteFile());
        return new Uri.Builder().scheme("content").authority(FILES_AUTHORITY)
                .appendPath(String.valueOf(shared.size() - 1)).appendPath(file.getName()).build();
    }

    /** The intent another app sends: one file as SEND or VIEW, several as SEND_MULTIPLE. */
    public static Intent shareIntent(String action, String mimeType, List<File> files) {
        Intent intent = new Intent(action).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Intent.ACTION_VIEW.equals(action)) {
            intent.setDataAndType(shareUri(files.get(0)), mimeType);
        } else if (files.size() == 1) {
            intent.setType(mimeType).putExtra(Intent.EXTRA_STREAM, shareUri(files.get(0)));
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (File f : files) {
                uris.add(shareUri(f));
            }
            intent.setAction(Intent.ACTION_SEND_MULTIPLE).setType(mimeType).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        return intent;
    }

    private static List<File> galleryFiles() {
        Set<File> all = new LinkedHashSet<>(gallery);
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            File f = new File(path);
            String type = mimeType(f);
            if (f.isFile() && type != null && type.startsWith("image/")) {
                all.add(f);
            }
        }
        return new ArrayList<>(all);
    }

    private static String mimeType(File f) {
        String name = f.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("png") ? "image/png" : null;
    }

    private static ParcelFileDescriptor open(File f) throws FileNotFoundException {
        if (f == null || !f.isFile()) {
            throw new FileNotFoundException(String.valueOf(f));
        }
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /** The media provider's image rows: one a gallery picture, ids from 1, in the order they were added. */
    public static class MediaProvider extends ReadOnlyProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<File> files = galleryFiles();
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            String id = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
            for (int i = 0; i < files.size(); i++) {
                if (id != null && !id.equals(String.valueOf(i + 1))) {
                    continue;
                }
                File f = files.get(i);
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = column(columns[c], i, f);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        private static Object column(String name, int index, File f) {
            switch (name) {
                case MediaStore.MediaColumns._ID: return index + 1;
                case MediaStore.MediaColumns.DATA: return f.getAbsolutePath();
                case MediaStore.MediaColumns.DISPLAY_NAME: return f.getName();
                case MediaStore.MediaColumns.SIZE: return f.length();
                case MediaStore.MediaColumns.MIME_TYPE: return mimeType(f);
                case MediaStore.MediaColumns.DATE_ADDED: return f.lastModified() / 1000 + index;
                case MediaStore.MediaColumns.DATE_MODIFIED: return f.lastModified() / 1000;
                case MediaStore.Images.ImageColumns.BUCKET_ID: return f.getParentFile().getAbsolutePath().hashCode();
                case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: return f.getParentFile().getName();
                default: return null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            List<File> files = galleryFiles();
            int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
            return open(index >= 0 && index < files.size() ? files.get(index) : null);
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }
    }

    /** Another app's provider for the files it shares: content://AUTHORITY/INDEX/NAME, readable only. */
    public static class FilesProvider extends ReadOnlyProvider {

        private static File file(Uri uri) {
            int index = Integer.parseInt(uri.getPathSegments().get(0));
            return index < shared.size() ? shared.get(index) : null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            File f = file(uri);
            String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            MatrixCursor cursor = new MatrixCursor(columns);
            if (f != null) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // like most apps' providers, it names no file path (_data)
                    row[c] = OpenableColumns.DISPLAY_NAME.equals(columns[c]) ? f.getName()
                            : OpenableColumns.SIZE.equals(columns[c]) ? (Object) f.length() : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return open(file(uri));
        }

        @Override
        public String getType(Uri uri) {
            File f = file(uri);
            return f == null ? null : mimeType(f);
        }
    }

    /** A provider others read only. */
    abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
