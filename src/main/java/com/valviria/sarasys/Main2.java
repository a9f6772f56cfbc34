/*
 * Builds a screen that checks that seven views exist in its layout, forces the light theme, runs
 * AppUtil setup calls, shows the first "|"-separated piece of a support text, and fills a one-row
 * horizontal RecyclerView with categories read from SQLite. onCreate creates the binding and the
 * adapter that showTitle and onResume later use, so it must run first. loadCategories fills
 * categoryList, and onResume gives that same list to the adapter and redraws it.
 * AppConstants.EXTRA_VALUE is set in onCreate and passed on by two options-menu entries.
 * Permission results are logged and, for request code 100, reported with a toast.
 */
package com.valviria.sarasys;

import app.listeners.Main2ClickListener;
import app.home.Category;
import app.home.CategoryAdapter;
import app.database.AppDatabaseHelper;
import ui.ScreenBinding;
import util.AppConstants;
import app.util.AppUtil;
import errors.ErrorFormatter;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.PrintStream;
import java.util.ArrayList;

public final class Main2 extends AppCompatActivity {
   /**
    * Set only after every required view is found in onCreate; showTitle and the listener wiring
    * read views through it, so they cannot run before it.
    */
   public ScreenBinding binding;
   /**
    * Created in onCreate; onResume replaces its items with categoryList and redraws.
    */
   public CategoryAdapter categoryAdapter;
   /**
    * Holds Category rows; loadCategories appends to it without clearing it, and onResume gives the
    * adapter this same object.
    */
   public final ArrayList categoryList = new ArrayList<>();

   /**
    * Reads rows whose vacon is between 91 and 94 inclusive and whose accon is 1, sorted by vacon,
    * and appends one Category per row from columns 0 to 2. Failures are printed, not thrown, so
    * the caller goes on with whatever rows were added before the error.
    */
   public final void loadCategories() {
      SQLiteDatabase bd = new AppDatabaseHelper(this).getReadableDatabase();

      try {
         Cursor fil = bd.rawQuery("SELECT obcon, decon, vacon FROM ttconfgw WHERE (vacon >= 91 AND vacon <= 94) AND accon = 1 ORDER BY vacon;", null);
         // An empty result skips the loop and leaves the list as it was.
         if (fil != null && fil.getCount() > 0) {
            while(fil.moveToNext()) {
               this.categoryList.add(new Category(fil.getString(0), fil.getString(1), fil.getInt(2)));
            }
         }

         fil.close();
         bd.close();
      } catch (Exception fte) {
         // Closes the handle on the error path too; the isOpen check avoids closing it twice.
         if (bd.isOpen()) {
            bd.close();
         }

         String message = ErrorFormatter.format(fte, ErrorFormatter.withPrefix(fte, "Main2: buscCatego -> "));
         System.out.println(message);
      }

   }

   public final void showTitle() {
      // Splits the AppUtil text on every "|" (no limit, case-sensitive) and shows only the first
      // piece: "abc|def" shows "abc", and text without "|" is shown whole.
      String[] cont = StringsKt.split(AppUtil.fetchRandomSupport(this), new String[]{"|"}, false, 0).toArray(new String[0]);
      this.binding.phraseText.setText(cont[0]);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated without a parent; setContentView attaches it once all lookups succeed.
      View root = this.getLayoutInflater().inflate(R.layout.activity_main2, null, false);
      // Each required view is looked up in turn; the first missing id is reported below
      int id = R.id.main2_imagen;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.main2_imagen);
      if (imageView != null) {
         id = R.id.main2_cabecera;
         if (ViewBindings.findChildViewById(root, R.id.main2_cabecera) != null) {
            id = R.id.recycler_tiles;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_tiles);
            if (recyclerView != null) {
               id = R.id.main2_frase;
               TextView phraseText = (TextView) ViewBindings.findChildViewById(root, R.id.main2_frase);
               if (phraseText != null) {
                  id = R.id.main2_linea1;
                  if (ViewBindings.findChildViewById(root, R.id.main2_linea1) != null) {
                     id = R.id.main2_titulo;
                     TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.main2_titulo);
                     if (titleText != null) {
                        id = R.id.main2_linea2;
                        if (ViewBindings.findChildViewById(root, R.id.main2_linea2) != null) {
                           // The root must be a ConstraintLayout, or this cast throws.
                           ConstraintLayout layout = (ConstraintLayout) root;
                           this.binding = new ScreenBinding(layout, imageView, recyclerView, phraseText, titleText, 1);
                           this.setContentView(layout);
                           ActionBar actionBar = this.getSupportActionBar();
                           if (actionBar != null) {
                              // Zero elevation removes the action bar's shadow.
                              actionBar.setElevation(0.0F);
                           }

                           try {
                              // Forces the light theme app-wide before the screen is filled.
                              AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                              AppUtil.resetParams(this, 0);
                              AppUtil.initMessagingAndChannel(this);
                              // Stored in a static field that onOptionsItemSelected later sends as
                              // the "tekex" extra.
                              AppConstants.EXTRA_VALUE = AppUtil.readParam(this, "rucrutw");
                              // Each of the three tappable views gets its own listener, tagged 0,
                              // 1 or 2, with this activity as owner.
                              this.binding.titleText.setOnClickListener(new Main2ClickListener(this, 0));
                              this.binding.phraseText.setOnClickListener(new Main2ClickListener(this, 1));
                              this.binding.imageView.setOnClickListener(new Main2ClickListener(this, 2));
                              this.showTitle();
                              // A span count of 1 with orientation 0 (horizontal) puts the tiles
                              // in a single scrolling row.
                              this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1, 0, false));
                              // Assigned before loadCategories runs and before onResume reads it.
                              CategoryAdapter adapter = this.categoryAdapter = new CategoryAdapter(this);
                              this.binding.recyclerView.setAdapter(adapter);
                              // Declares that content changes never resize the RecyclerView, so it
                              // can skip full relayouts.
                              this.binding.recyclerView.setHasFixedSize(true);
                              // Rows go only into categoryList; the adapter sees them once
                              // onResume assigns the list and notifies.
                              this.loadCategories();
                              AppUtil.requestLocationPermissions(this, this);
                           } catch (Exception fte) {
                              String message = ErrorFormatter.format(fte, new StringBuilder("Main2: onCreate -> "));
                              System.out.println(message);
                           }

                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup above returned null; id holds that view's id, so a missing
      // recycler_tiles puts its resource name in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = this.getMenuInflater();
      // Returning true makes the inflated menu visible.
      inflater.inflate(R.menu.menu_main, menu);
      return true;
   }

   @Override
   public final void onDestroy() {
      // Builds a helper only to close it, before the superclass teardown.
      new AppDatabaseHelper(this).close();
      super.onDestroy();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Intent data;
      // The profile and config screens get EXTRA_VALUE as "tekex", while about and report get no
      // extras. Returning true marks the item as handled, and other ids go to the superclass.
      switch(item.getItemId()) {
      case R.id.acerca:
         data = new Intent(this, Acerca.class);
         this.startActivity(data);
         return true;
      case R.id.cambiar:
         data = new Intent(this, Perfil.class);
         data.putExtra("tekex", AppConstants.EXTRA_VALUE);
         this.startActivity(data);
         return true;
      case R.id.configurar:
         Intent configIntent = new Intent(this, Config.class);
         configIntent.putExtra("tekex", AppConstants.EXTRA_VALUE);
         this.startActivity(configIntent);
         return true;
      case R.id.reporte:
         Intent reportIntent = new Intent(this, Repora.class);
         this.startActivity(reportIntent);
         return true;
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      PrintStream out = System.out;
      // Diagnostic output: the request code, whether any result came back, the first result if
      // present, then a fixed "0".
      out.println(String.valueOf(requestCode));
      out.println(String.valueOf(!(grantResults.length == 0)));
      if (grantResults.length > 0) {
         out.println(String.valueOf(grantResults[0]));
      }
      out.println("0");
      // Only request code 100 produces a toast; other codes are only logged.
      if (requestCode == 100) {
         boolean granted;
         // Resolves to granted only when at least one result exists and the first one is
         // PERMISSION_GRANTED. An empty result array, as delivered when the request is
         // interrupted, counts as denied.
         evaluate: {
            // An empty array sets granted to true here, so the next condition short-circuits
            // before reading grantResults[0] and control falls through to false.
            if (grantResults.length == 0) {
               granted = true;
            } else {
               granted = false;
            }

            // Example: {PERMISSION_GRANTED} leaves granted false here, the first result matches,
            // and the block exits with true; {PERMISSION_DENIED} reaches the final false.
            if (!granted && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               granted = true;
               break evaluate;
            }

            granted = false;
         }

         if (granted) {
            Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
         } else {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
         }
      }

   }

   /**
    * Runs after onCreate on first start and on each return to this screen, redrawing from
    * categoryList every time.
    */
   @Override
   public final void onResume() {
      super.onResume();

      try {
         // Shares the list by reference, so the adapter shows exactly what loadCategories
         // appended.
         this.categoryAdapter.items = this.categoryList;
         // Tell the adapter's observers that the whole data set changed
         this.categoryAdapter.notifyDataSetChanged();
      } catch (Exception fte) {
         // Failures here are printed and the screen keeps its previous tiles.
         String message = ErrorFormatter.format(fte, ErrorFormatter.withPrefix(fte, "Main2: onResume -> "));
         System.out.println(message);
      }

   }
}
