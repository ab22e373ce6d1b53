/*
 * Creates an empty file under filesDir/cf_scan and asks FileProvider for a content URI under the
 * authority made of the package name plus ".fileprovider". getUriForFile throws if no configured
 * path covers the file, so passing shows the manifest's provider shares this folder.
 */
package com.cf.jgpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The share jobs hand files to other apps through the manifest's FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void fileProviderSharesAppFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "cf_scan/doc.pdf");
        // mkdirs returns false when the folder already exists, hence the isDirectory fallback;
        // createNewFile and isFile below work the same way.
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        assertTrue(file.createNewFile() || file.isFile());

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

        assertEquals("content", uri.getScheme());
        assertEquals("com.cf.jgpdf.fileprovider", uri.getAuthority());
        // Only the end of the path is checked, since its first part is the name the provider's
        // configuration gives the root.
        assertTrue(uri.getPath().endsWith("cf_scan/doc.pdf"));
    }
}
