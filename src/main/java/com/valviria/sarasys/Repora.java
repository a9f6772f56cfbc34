/*
 * Shows one day's report of records for the configured user in a list, and exports the same lines
 * to a PDF file that it then opens in a viewer. Both paths go through loadReports. It first has
 * fillReportTable rebuild the scratch table ttrepoaw for the date, then reads the table back in
 * ordex order and turns each row into one multi-line entry. That entry is either added to the list
 * (opt 0) or drawn with writeLine (opt 1). The PDF state (document, current page, canvas, paint,
 * cursorY, pageNumber) is shared by startPdfDocument, writeLine and savePdfDocument, so an export
 * calls them in that order.
 */
package com.valviria.sarasys;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ReporaBinding;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.database.AppDatabaseHelper;

import androidx.appcompat.app.ActionBar;
import ui.ReportDatePicker;
import androidx.appcompat.app.AppCompatActivity;

import errors.ErrorFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.NoSuchElementException;

import app.listeners.ReportDateListener;

import app.home.TextItem;
import app.home.TextAdapter;

import app.util.AppUtil;

import androidx.core.app.ActivityCompat;

public final class Repora extends AppCompatActivity {
   public ReporaBinding binding;
   public ReportDatePicker datePicker;
   /**
    * Report date as yyyy-MM-dd, the same form fillReportTable compares against
    * STRFTIME('%Y-%m-%d', fhorx); both the list and the export use it.
    */
   public String currentDate;
   public ArrayList<TextItem> reportList;
   public PdfDocument document;
   public Paint paint;

   public PdfDocument.Page currentPage;

   public Canvas canvas;
   /**
    * Text size and vertical step in points; in writeLine, a cursorY equal to this value marks a
    * fresh page.
    */
   public final float textSize = 16.0f;
   public final float marginLeft = 60.0f;
   public final float marginBottom = 60.0f;
   /**
    * Baseline y of the next line on the current PDF page, growing downward; it is reset to
    * textSize at each new page and before each export.
    */
   public float cursorY = textSize;
   /**
    * Page size in PostScript points, 595 by 842 being A4; writeLine breaks to a new page once
    * cursorY exceeds 842 - 60 = 782.
    */
   public final int pageHeight = 842;
   public final int pageWidth = 595;
   /**
    * Number given to the next page created; writeLine increments it on each page break.
    */
   public int pageNumber = 1;

   public Repora() {
      this.currentDate = "";
   }

   /**
    * opt 0 rebuilds reportList and shows it in the RecyclerView; any other value draws each entry
    * into the open PDF with writeLine, so startPdfDocument must have run first.
    */
   public final void loadReports(String pdate, int opt) {
      if (opt == 0) {
        this.reportList = new ArrayList<>();
      }

      SQLiteDatabase mydb = new AppDatabaseHelper(this).getReadableDatabase();

      try {
         String ttl;
         String ttl1;
         // Refills ttrepoaw for the date before reading it, so each call reflects the current
         // data.
         this.fillReportTable(pdate);
         // Ordering by ordex puts rows in report order: 0 from config rucrutw, 1 the date, 2 from
         // config usuarow, 3 a blank row, then 4 the day's records sorted by time.
         Cursor fil = mydb.rawQuery("SELECT fhorx, tipox, posix, direx, obsex, ordex FROM ttrepoaw ORDER BY ordex, fhorx, tipox;", null);

         while(fil.moveToNext()) {
            String tt1 = fil.getString(0);
            ttl = fil.getString(1);
            // A nonblank tipox goes first, five spaces before the time: tipox A and fhorx 08:15
            // give "A     08:15". With a blank tipox the raw fhorx stays as the text.
            if (!StringsKt.trim(ttl).toString().equals("")) {
               ttl = StringsKt.trim(fil.getString(1)).toString();
               ttl1 = StringsKt.trim(fil.getString(0)).toString();
               tt1 = ttl + "     " + ttl1;
            }

            // posix, direx and obsex are each appended on their own line only when nonblank;
            // writeLine later splits these newlines into separate PDF lines.
            ttl1 = fil.getString(2);
            if (!StringsKt.trim(ttl1).toString().equals("")) {
               ttl = StringsKt.trim(tt1).toString();
               String position = StringsKt.trim(fil.getString(2)).toString();
               tt1 = ttl + "\n" + position;
            }

            ttl1 = fil.getString(3);
            if (!StringsKt.trim(ttl1).toString().equals("")) {
               ttl1 = StringsKt.trim(tt1).toString();
               ttl = StringsKt.trim(fil.getString(3)).toString();
               tt1 = ttl1 + "\n" + ttl;
            }

            ttl1 = fil.getString(4);
            if (!StringsKt.trim(ttl1).toString().equals("")) {
               ttl1 = StringsKt.trim(tt1).toString();
               ttl = StringsKt.trim(fil.getString(4)).toString();
               tt1 = ttl1 + "\n" + ttl;
            }

            // The all-blank ordex 3 row yields an empty entry, which acts as a spacer in both the
            // list and the PDF.
            if (opt == 0) {
               this.reportList.add(new TextItem(tt1));
            } else {
               this.writeLine(tt1);
            }
         }

         fil.close();
         mydb.close();
         // A fresh adapter is attached on every list load, so the shown list is replaced rather
         // than appended to.
         if (opt == 0) {
            this.binding.content.setAdapter(new TextAdapter(this.reportList));
            this.binding.content.setLayoutManager(new LinearLayoutManager(this));
            this.binding.content.setHasFixedSize(true);
            Adapter adapter = this.binding.content.getAdapter();
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }
         }
      } catch (Exception e) {
         // Errors are only logged, not shown, and the caller carries on.
         if (mydb.isOpen()) {
            mydb.close();
         }
         String message = ErrorFormatter.format(e, new StringBuilder("ErrorRA: buscaRepoa -> "));
         System.out.println(message);
      }

   }

   /**
    * Rebuilds the scratch table ttrepoaw for one yyyy-MM-dd date, deleting old rows first so a new
    * date never mixes with the previous one. Each insert carries an ordex rank that loadReports
    * sorts on.
    */
   public final void fillReportTable(String mdate) {
      SQLiteDatabase mydb = new AppDatabaseHelper(this).getReadableDatabase();

      try {
         // The record filter compares codex with the trimmed config value usuarow, so only that
         // user's records of the day are copied.
         String facil = StringsKt.trim(AppUtil.getConfigText(this, "usuarow")).toString();
         mydb.execSQL("DELETE FROM ttrepoaw;");
         // Times are cut to HH:MM, which is the form the report shows next to each type.
         mydb.execSQL("INSERT INTO ttrepoaw(fhorx, tipox, posix, direx, obsex, ordex) SELECT STRFTIME('%H:%M',a.fhorx) fhorx, a.tipox, a.posix, a.direx, a.obsex, 4 ordex FROM ttmarqaw a WHERE STRFTIME('%Y-%m-%d',a.fhorx) = ? AND codex = ?;", new Object[]{mdate, facil});
         // UNION joins the two config rows; the usuarow row puts obcon in fhorx and decon in
         // tipox, so it prints as decon followed by obcon.
         mydb.execSQL("INSERT INTO ttrepoaw(fhorx, tipox, posix, direx, obsex, ordex) SELECT a.decon, '', '', '', '', 0 FROM ttconfgw a WHERE a.nmcon = 'rucrutw' UNION SELECT b.obcon, b.decon, '', '', '', 2 FROM ttconfgw b WHERE b.nmcon = 'usuarow';");
         // The ordex 1 row holds the date itself; the ordex 3 row is all blank and separates the
         // header from the records.
         mydb.execSQL("INSERT INTO ttrepoaw(fhorx, tipox, posix, direx, obsex, ordex) SELECT ?, '', '', '', '', 1 UNION SELECT '', '', '', '', '', 3;", new Object[]{mdate});
         mydb.close();
      } catch (Exception e) {
         if (mydb.isOpen()) {
            mydb.close();
         }

         String message = ErrorFormatter.format(e, new StringBuilder("Repora: creaRepoa -> "));
         System.out.println(message);
      }

   }

   /**
    * Opens a new PdfDocument with its first page at pageNumber and sets up the one Paint that
    * writeLine draws with: black, 16 point, left-aligned monospace, so columns built with spaces
    * line up.
    */
   public final void startPdfDocument() {
      this.document = new PdfDocument();
      PdfDocument.PageInfo pageInfo = (new PdfDocument.PageInfo.Builder(this.pageWidth, this.pageHeight, this.pageNumber)).create();
      PdfDocument doc = this.document;

      PdfDocument.Page page = doc.startPage(pageInfo);
      this.currentPage = page;
      Canvas pageCanvas = page.getCanvas();
      this.canvas = pageCanvas;
      this.paint = new Paint();
      Paint textPaint = this.paint;

      textPaint.setColor(Color.BLACK);

      textPaint.setTextSize(this.textSize);

      textPaint.setTextAlign(Paint.Align.LEFT);
      Typeface typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);

      textPaint.setTypeface(typeface);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout is inflated and bound by hand; a missing RecyclerView makes the activity fail
      // at once, with the resource name in the message.
      View view = this.getLayoutInflater().inflate(R.layout.activity_repora, null, false);
      RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_repora);
      if (list == null) {
         String resourceName = view.getResources().getResourceName(R.id.recycler_repora);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         ConstraintLayout layout = (ConstraintLayout)view;
         this.binding = new ReporaBinding(layout, list, 21);

         this.setContentView(layout);
         this.setTitle("Reporte");
         ActionBar actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
         }

         actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setElevation(0.0F);
         }

         try {
            Date today = new Date();
            // Today in yyyy-MM-dd, the same format the SQL date filter produces, so the first load
            // shows today's records.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            this.currentDate = dateFormat.format(today).toString();
            this.datePicker = new ReportDatePicker(this);
            this.loadReports(this.currentDate, 0);
         } catch (Exception e) {
            String message = ErrorFormatter.format(e, new StringBuilder("Repoa: onCreate -> "));
            System.out.println(message);
         }

      }
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_repora, menu);
      return true;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Empties the scratch table so no report rows remain after the screen closes; errors are
      // only logged.
      SQLiteDatabase mydb = (new AppDatabaseHelper(this)).getReadableDatabase();

      try {
         mydb.execSQL("DELETE FROM ttrepoaw;");
         mydb.close();
      } catch (Exception e) {
         if (mydb.isOpen()) {
            mydb.close();
         }
         String message = ErrorFormatter.format(e, new StringBuilder("Repoa: onDestroy -> "));
         System.out.println(message);
      }

   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      boolean handled = true;
      switch(itemId) {
      case android.R.id.home:
         this.finish();
         break;
      case R.id.menu_fecha:
         Calendar c = Calendar.getInstance();
         // MONTH is zero-based, as DatePicker expects; the picker is set to today.
         int cyear = c.get(Calendar.YEAR);
         int cmonth = c.get(Calendar.MONTH);
         int cday = c.get(Calendar.DAY_OF_MONTH);
         // The dialog opens on today's date, not on currentDate.
         ReportDatePicker picker = this.datePicker;

         // The result of the picker is handled by ReportDateListener.
         picker.listener = new ReportDateListener(this);
         picker.dialog.getDatePicker().init(cyear, cmonth, cday, null);
         picker.dialog.show();
         break;
      case R.id.menu_exportar:
         try {
            // The app-specific directory needs no permission, and from Android 13 on the legacy
            // write permission is never granted, so it is asked for only before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
               // PDF fields persist between exports, so the cursor and page number are reset
               // before a new document is started.
               this.cursorY = this.textSize;
               this.pageNumber = 1;
               this.startPdfDocument();
               // opt 1 rebuilds ttrepoaw and draws every entry through writeLine, which may finish
               // and start pages on the way.
               this.loadReports(this.currentDate, 1);
               // The last page is still open after drawing and must be finished before the
               // document is written.
               this.document.finishPage(this.currentPage);
               this.savePdfDocument();
            } else {
               // Without the permission the export does not run; the request result is only logged
               // in onRequestPermissionsResult, so the user has to choose export again.
               System.out.println("Permiso Rechazado");
               Toast.makeText(this, "Permiso Rechazado", Toast.LENGTH_SHORT).show();
               String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
               ActivityCompat.requestPermissions(this, permissions, 1);
            }
         } catch (Exception e) {
            String message = ErrorFormatter.format(e, new StringBuilder("ErrorRA: onOptionsItemSelected -> "));
            System.out.println(message);
         }
         break;
      default:
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only logs a granted first result; it does not start the export.
      if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         String message = "ErrorRA: onRequestPermissionsResult -> Permission: " + permissions[0] + " was " + grantResults[0];
         System.out.println(message);
      }

   }

   /**
    * Writes the finished document to alf_report.pdf in the first app-specific external files
    * directory, replacing any earlier export, then asks a PDF viewer to open it.
    */
   public final void savePdfDocument() {
      File[] dirs = this.getExternalFilesDirs(null);
      if (dirs.length == 0) {
         // This is thrown before the try below, so it is caught by the export handler in
         // onOptionsItemSelected.
         throw new NoSuchElementException("Array is empty.");
      }
      String externalFilesDirs = dirs[0].toString();
      File rutaPDF = new File(externalFilesDirs);
      if (!rutaPDF.exists()) {
         rutaPDF.mkdirs();
      }

      String filePath = externalFilesDirs + File.separator + "alf_report.pdf";
      File reportFile = new File(filePath);

      try {
         PdfDocument doc = this.document;

         FileOutputStream out = new FileOutputStream(reportFile);
         // Try-with-resources closes the stream even if writeTo fails.
         try (out) {
            doc.writeTo(out);
         }
         Toast.makeText(this, "PDF Generado", Toast.LENGTH_SHORT).show();
         Intent pdfIntent = new Intent("android.intent.action.VIEW");
         // The file is shared as a FileProvider content URI under this authority, and the read
         // grant lets the viewer open it.
         pdfIntent.setDataAndType(FileProvider.getUriForFile(this, "com.valviria.sarasys.provider", reportFile), "application/pdf");
         // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
         pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
         pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         this.startActivity(pdfIntent);
      } catch (Throwable e) {
         String message = "Repora: savePdfDocument -> " + e.getMessage();
         System.out.println(message);
         Toast.makeText(this, "Ocurre Un Error", Toast.LENGTH_SHORT).show();
      }

      // The document is closed whether or not writing succeeded; startPdfDocument makes a new one
      // for the next export.
      this.document.close();
   }

   /**
    * Draws one report entry at cursorY, putting each newline-separated part on its own line, and
    * moves the cursor down.
    */
   public final void writeLine(String text) {
      float y = this.cursorY;
      int height = this.pageHeight;
      float bottom = this.marginBottom;
      float top = this.textSize;
      // Past the bottom margin: close this page and start the next one
      if (y > (float)height - bottom) {
         PdfDocument doc = this.document;

         doc.finishPage(this.currentPage);
         ++this.pageNumber;
         // The new page keeps the same size and takes the next number; cursorY back at textSize
         // signals the fresh page below.
         PdfDocument.PageInfo pageInfo = (new PdfDocument.PageInfo.Builder(this.pageWidth, height, this.pageNumber)).create();
         PdfDocument.Page page = doc.startPage(pageInfo);
         this.currentPage = page;
         Canvas pageCanvas = page.getCanvas();
         this.canvas = pageCanvas;
         this.cursorY = top;
      }

      y = this.cursorY;
      float left = this.marginLeft;
      // The first entry of a page is drawn below a top margin
      if (y == top) {
         // The 60 point margin is added once per page, so the first entry of a page starts at
         // baseline 16 + 60 = 76.
         this.cursorY += bottom;
         if (StringsKt.contains(text, "\n", false)) {
            // Each part is drawn textSize lower than the last; two lines at the top of a page land
            // at 76 and 92, leaving cursorY at 108.
            for (String part : StringsKt.split(text, new String[]{"\n"}, false, 0)) {
               this.canvas.drawText(part, left, this.cursorY, this.paint);
               this.cursorY += this.paint.getTextSize();
            }
         } else {
            this.canvas.drawText(text, left, this.cursorY, this.paint);
         }
      } else if (StringsKt.contains(text, "\n", false)) {
         for (String part : StringsKt.split(text, new String[]{"\n"}, false, 0)) {
            this.canvas.drawText(part, left, this.cursorY, this.paint);
            this.cursorY += this.paint.getTextSize();
         }
      } else {
         this.canvas.drawText(text, left, this.cursorY, this.paint);
      }

      // Gap between entries: a single-line entry at 76 leaves the cursor at 76 + 18 = 94, and the
      // two-line example above moves it from 108 to 126.
      this.cursorY += this.textSize + 2.0F;
   }
}
