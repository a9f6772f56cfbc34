/*
 * Tests the Repora report screen under Robolectric. seed resets ttconfgw, sets the company and
 * user rows, and inserts four marks: two for the configured user today, stored out of time order,
 * one for another user today, and one for the user on an earlier fixed date. The tests check the
 * list, switching dates, the emptying of ttrepoaw on destroy, and PDF export. For the export, the
 * PdfStandIn shadow replaces PdfDocument's native methods so a file can be written and its pages
 * counted.
 */
package com.valviria.sarasys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.pdf.PdfDocument;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database.AppDatabaseHelper;
import app.home.TextAdapter;
import app.home.TextItem;
import app.util.AppUtil;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReporaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The date is formatted like the fhorx prefix, so it matches the marks seeded for today.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private void exec(String sql, Object... args) {
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase()) {
            db.execSQL(sql, args);
        }
    }

    /**
     * The values go in the order the parameter name spells out: fhorx, tipox, posix, direx, obsex,
     * codex.
     */
    private void mark(Object... fhorxTipoxPosixDirexObsexCodex) {
        exec("INSERT INTO ttmarqaw (fhorx, tipox, posix, direx, obsex, codex) VALUES (?, ?, ?, ?, ?, ?)", fhorxTipoxPosixDirexObsexCodex);
    }

    @Before
    public void seed() {
        AppUtil.resetParams(app, 0);
        exec("UPDATE ttconfgw SET obcon = ?, decon = ? WHERE nmcon = 'rucrutw'", "20100", "Empresa SA");
        exec("UPDATE ttconfgw SET obcon = ?, decon = ? WHERE nmcon = 'usuarow'", "U01", "Ana");
        // The evening mark is inserted first, so the expected order shows the list is sorted by
        // time, and the other user's mark must not show.
        mark(today + " 17:30:00", "SALIDA", "", "", "tarde", "Ana");
        mark(today + " 08:05:00", "ENTRADA", "-12.1,-77.0", "Av. Lima 1", "", "Ana");
        mark(today + " 09:00:00", "ENTRADA", "", "", "", "Luis");
        mark("2024-05-03 08:00:00", "ENTRADA", "", "", "", "Ana");
    }

    /**
     * Reads the adapter's items rather than the views, so rows scrolled off screen still count.
     */
    private static List<String> items(Repora repora) {
        List<String> out = new ArrayList<>();
        for (Object item : ((TextAdapter) repora.binding.content.getAdapter()).items) out.add(((TextItem) item).text);
        return out;
    }

    private static List<String> header(String date) {
        // The header rows are: company decon, the date, user decon and obcon joined by five
        // spaces, and a blank row.
        return Arrays.asList("Empresa SA", date, "Ana     U01", "");
    }

    @Test
    public void listsTheUsersMarksOfTheDayAfterTheHeaderAndEmptiesOnDestroy() {
        ActivityController<Repora> controller = Robolectric.buildActivity(Repora.class).setup();
        Repora repora = controller.get();
        List<String> expected = new ArrayList<>(header(today));
        // Each mark reads type, five spaces and HH:mm. Position, address and note follow on their
        // own lines only when they are not empty.
        expected.addAll(Arrays.asList("ENTRADA     08:05\n-12.1,-77.0\nAv. Lima 1", "SALIDA     17:30\ntarde"));
        assertEquals(expected, items(repora));
        RecyclerView list = repora.binding.content;
        assertEquals("Empresa SA", ((TextView) list.getChildAt(0).findViewById(R.id.tvr_wfeca)).getText().toString());

        // Home finishes the screen, and destroying it leaves ttrepoaw empty.
        shadowOf(repora).clickMenuItem(android.R.id.home);
        assertTrue(repora.isFinishing());
        controller.destroy();
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getReadableDatabase()) {
            assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM ttrepoaw", null));
        }
    }

    @Test
    public void pickingAnotherDateReloadsTheList() {
        Repora repora = Robolectric.buildActivity(Repora.class).setup().get();
        shadowOf(repora).clickMenuItem(R.id.menu_fecha);
        DatePickerDialog dialog = repora.datePicker.dialog;
        assertTrue(dialog.isShowing());
        // The month is zero-based, so 4 selects May.
        dialog.updateDate(2024, 4, 3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the reload posted by the dialog run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2024-05-03", repora.currentDate);
        List<String> expected = new ArrayList<>(header("2024-05-03"));
        expected.add("ENTRADA     08:00");
        assertEquals(expected, items(repora));
    }

    /** Robolectric has no PdfDocument natives: this stand-in counts finished pages and writes a PDF skeleton. */
    @Implements(PdfDocument.class)
    public static class PdfStandIn {
        /**
         * Counts finished pages for nativeWriteTo.
         */
        private int pages;

        /**
         * Any nonzero handle lets PdfDocument go on as if the document opened.
         */
        @Implementation protected long nativeCreateDocument() { return 1; }
        @Implementation protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
            return new android.graphics.Canvas().getNativeCanvasWrapper(); // a canvas the legacy graphics shadows know
        }

        @Implementation protected void nativeFinishPage(long doc) { pages++; }
        /**
         * Writes a header, one page object per finished page, and an end marker; the test counts
         * pages by the /Type /Page text.
         */
        @Implementation protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws Exception {
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            for (int i = 0; i < pages; i++) pdf.append(i + 1).append(" 0 obj << /Type /Page >> endobj\n");
            out.write(pdf.append("%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        }
        @Implementation protected void nativeClose(long doc) {}
    }

    @Test
    @Config(shadows = PdfStandIn.class)
    public void exportBreaksPagesAsWriteLineDoesAndOpensThePdf() throws Exception {
        // Page 1: 4 header rows (76..130), the 3-line 08:05 mark (148), 10:00..10:31 (214..772);
        // past 782 the rest goes to page 2, starting again at 76.
        for (int i = 0; i < 35; i++) mark(String.format("%s 10:%02d:00", today, i), "ENTRADA", "", "", "", "Ana");
        // No storage permission is granted: the app's own directory needs none.
        Repora repora = Robolectric.buildActivity(Repora.class).setup().get();
        // Export runs from the menu and writes the file before the click returns.
        shadowOf(repora).clickMenuItem(R.id.menu_exportar);

        // The file sits in the app's own external files directory.
        File pdf = new File(app.getExternalFilesDirs(null)[0], "alf_report.pdf");
        String body = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // With limit -1, split keeps trailing empty pieces, so the number of pieces minus one
        // equals the number of matches.
        assertEquals(2, body.split("/Type /Page", -1).length - 1);
        // repora.canvas is the last page's canvas, and its shadow records only the text drawn on
        // that page.
        ShadowCanvas lastPage = shadowOf(repora.canvas);
        StringBuilder page2 = new StringBuilder();
        for (int i = 0; i < lastPage.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent t = lastPage.getDrawnTextEvent(i);
            page2.append((int) t.y).append(' ').append(t.text).append('|');
        }
        // On page 1, 10:31 sits at 772 (214 plus 31 times 18); 10:32 would land at 790, past 782,
        // so it starts page 2 at 76. The 10:32, 10:33 and 10:34 lines then step by 18 to 112,
        // SALIDA follows at 130, and its note sits 16 lower at 146.
        assertEquals("76 ENTRADA     10:32|94 ENTRADA     10:33|112 ENTRADA     10:34|130 SALIDA     17:30|146 tarde|", page2.toString());
        assertEquals("PDF Generado", ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(repora).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is shared through a content URI under the app's provider authority, with the
        // external_files path name.
        assertEquals("content://com.valviria.sarasys.provider/external_files/alf_report.pdf", view.getData().toString());
        assertEquals("application/pdf", view.getType());
        // The flags must be exactly no-history plus read grant, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
    }
}
