/*
 * Plays the platform print spooler for a PrintManager under Robolectric. print() checks the
 * service and its caller, builds a PrintJobInfo whose attributes come from printerAttributes, and
 * lets spool drive the adapter. It then turns spool's result into a completed or failed job. spool
 * uses one Answer for both the layout and the write callbacks, resetting its done flag between
 * them. Answer.await polls that flag, idling the main looper when called on the main thread,
 * because the adapter may answer from another thread or from a posted message.
 */
package com.cf.jgpdf.driver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The print spooler and its printer, which Robolectric lacks: print() runs the app's PrintDocumentAdapter as
 * the spooler does once the user presses print (onStart, onLayout on an A4 printer at 300 dpi without
 * margins, or on what the app's attributes ask, onWrite of all pages, onFinish), waiting for the adapter's
 * answers while the main looper runs, and keeps the printed PDF under target/print/. It prints
 * "print: JOB -> FILE (N pages)" or "print failed: JOB: REASON", and returns the job, completed or failed.
 */
@Implements(PrintManager.class)
public class ShadowPrintManager {

    /**
     * The limit applies to each wait separately, layout and write, and shows in the failure text
     * in whole seconds, such as 60 s.
     */
    private static final long TIME_LIMIT_MS = 60_000;

    @RealObject
    private PrintManager realObject;

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        // No print service binder means no mService, and the call then logs and returns null as
        // the platform class does.
        if (ReflectionHelpers.getField(realObject, "mService") == null) {
            Log.w("PrintManager", "Feature android.software.print not available");
            return null;
        }
        Context context = ReflectionHelpers.getField(realObject, "mContext");
        // A context that is an Application or a Service fails here.
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("Can print only from an activity");
        }
        if (TextUtils.isEmpty(printJobName)) {
            throw new IllegalArgumentException("printJobName cannot be empty");
        }
        if (documentAdapter == null) {
            throw new IllegalArgumentException("documentAdapter cannot be null");
        }
        PrintJobInfo info = new PrintJobInfo();
        // Each call gets a new id, so two jobs with the same label stay distinct.
        info.setId(new PrintJobId());
        info.setLabel(printJobName);
        info.setAppId(ReflectionHelpers.getField(realObject, "mAppId"));
        info.setCreationTime(System.currentTimeMillis());
        info.setCopies(1);
        info.setAttributes(printerAttributes(attributes));
        String failure;
        try {
            failure = spool(documentAdapter, info);
        } catch (IOException e) {
            // IOExceptions from creating, opening or reading the output file become the failure
            // text, which names the exception's class.
            failure = e.toString();
        }
        if (failure == null) {
            info.setState(PrintJobInfo.STATE_COMPLETED);
        } else {
            info.setState(PrintJobInfo.STATE_FAILED);
            // The reason goes into the job's status as well as onto the console, so a test can
            // read it from the returned job.
            info.setStatus(failure);
            System.out.println("print failed: " + printJobName + ": " + failure);
        }
        // PrintJob's constructor isn't public, so the job is built by reflection around this info
        // and the real manager.
        return ReflectionHelpers.callConstructor(PrintJob.class,
                ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, realObject));
    }

    /** The printer's paper and settings, where the app's attributes leave them open. */
    private static PrintAttributes printerAttributes(PrintAttributes asked) {
        // These defaults fill every attribute, so the built attributes always have a media size, a
        // resolution, margins, a color mode and a duplex mode.
        PrintAttributes.Builder builder = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("300x300", "300 dpi", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setDuplexMode(PrintAttributes.DUPLEX_MODE_NONE);
        if (asked == null) {
            return builder.build();
        }
        PrintAttributes.MediaSize size = asked.getMediaSize();
        if (size != null) {
            // the UNKNOWN sizes ask only for an orientation of the printer's paper
            if (size.getId().startsWith("UNKNOWN_")) {
                // isPortrait compares the size's height with its width, so a landscape UNKNOWN
                // size becomes A4 turned to landscape.
                size = size.isPortrait() ? PrintAttributes.MediaSize.ISO_A4 : PrintAttributes.MediaSize.ISO_A4.asLandscape();
            }
            builder.setMediaSize(size);
        }
        if (asked.getResolution() != null) {
            builder.setResolution(asked.getResolution());
        }
        if (asked.getMinMargins() != null) {
            builder.setMinMargins(asked.getMinMargins());
        }
        // 0 means the app left the mode unset, since the platform's color and duplex constants are
        // nonzero flags.
        if (asked.getColorMode() != 0) {
            builder.setColorMode(asked.getColorMode());
        }
        if (asked.getDuplexMode() != 0) {
            builder.setDuplexMode(asked.getDuplexMode());
        }
        return builder.build();
    }

    /** Runs the adapter for [info]'s job; null when it printed, else why not. */
    private static String spool(PrintDocumentAdapter adapter, PrintJobInfo info) throws IOException {
        String name = info.getLabel();
        Answer answer = new Answer();
        // onStart runs outside the try, so onFinish runs only when onStart returned normally.
        adapter.onStart();
        try {
            Bundle extras = new Bundle();
            // Preview false tells the adapter that this layout is for the real print.
            extras.putBoolean(PrintDocumentAdapter.EXTRA_PRINT_PREVIEW, false);
            // The old attributes are empty, so the adapter sees a change from nothing, as on a
            // first layout.
            adapter.onLayout(new PrintAttributes.Builder().build(), info.getAttributes(), new CancellationSignal(),
                    new PrintDocumentAdapter.LayoutResultCallback() {
                        @Override
                        public void onLayoutFinished(PrintDocumentInfo document, boolean changed) {
                            answer.document = document;
                            answer.done = true;
                        }

                        @Override
                        public void onLayoutFailed(CharSequence error) {
                            answer.finish("layout failed: " + error);
                        }

                        @Override
                        public void onLayoutCancelled() {
                            answer.finish("layout cancelled");
                        }
                    }, extras);
            // await is false after a failed or cancelled layout, a timeout or an interrupt, and
            // failure then holds the reason.
            if (!answer.await("layout")) {
                return answer.failure;
            }
            info.setDocumentInfo(answer.document);
            File folder = new File("target/print").getAbsoluteFile();
            folder.mkdirs();
            File file;
            // Characters other than word characters, dots and hyphens become underscores, and
            // createNewFile is false while a name is taken, so "My Doc" gives My_Doc-1.pdf, then
            // My_Doc-2.pdf. Java's \w covers only ASCII here, so other letters become underscores
            // too.
            for (int n = 1; !(file = new File(folder, name.replaceAll("[^\\w.-]", "_") + "-" + n + ".pdf")).createNewFile(); n++) {
            }
            ParcelFileDescriptor destination = ParcelFileDescriptor.open(file,
                    ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
            // Without this reset, await would return at once on the done flag that the layout set.
            answer.done = false;
            adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            info.setPages(pages);
                            answer.done = true;
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            answer.finish("write failed: " + error);
                        }

                        @Override
                        public void onWriteCancelled() {
                            answer.finish("write cancelled");
                        }
                    });
            boolean written = answer.await("write");
            // The descriptor is closed whatever the answer, before the file is deleted or read
            // back.
            destination.close();
            if (!written) {
                // A failed or cancelled write leaves no partial file behind.
                file.delete();
                return answer.failure;
            }
            int pages;
            // Reading the file back with PDFBox counts the pages, and a file it can't parse fails
            // the job.
            try (PDDocument printed = Loader.loadPDF(file)) {
                pages = printed.getNumberOfPages();
            } catch (IOException e) {
                file.delete();
                return "the printer can't read the document: " + e.getMessage();
            }
            System.out.println("print: " + name + " -> " + file + " (" + pages + " pages)");
            return null;
        } finally {
            // onFinish runs on every way out after onStart, including the early return on a failed
            // layout and any exception.
            adapter.onFinish();
        }
    }

    private static class Answer {
        /**
         * The fields are volatile because a callback may come on another thread while await polls
         * them.
         */
        volatile boolean done;
        volatile String failure;
        volatile PrintDocumentInfo document;

        void finish(String failure) {
            // failure is written before done, so a waiter that sees done also sees the reason.
            this.failure = failure;
            done = true;
        }

        /** Waits for the adapter's answer, running the main looper; true when it succeeded. */
        boolean await(String step) {
            long end = System.currentTimeMillis() + TIME_LIMIT_MS;
            while (!done) {
                if (System.currentTimeMillis() > end) {
                    finish(step + ": no answer in " + TIME_LIMIT_MS / 1000 + " s");
                    break;
                }
                // Only the main looper's own thread may idle it; on any other thread this just
                // sleeps while that thread runs its messages.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // Checking again after idling spares a 20 ms sleep when a callback came during the
                // idle.
                if (!done) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // The interrupt flag is set again for the caller, and finish sets done,
                        // which ends the loop.
                        Thread.currentThread().interrupt();
                        finish(step + ": interrupted");
                    }
                }
            }
            // Success means no failure was set, so a timeout or an interrupt returns false.
            return failure == null;
        }
    }
}
