/*
 * Builds the launch-style screen that looks up seven layout views, forces the light theme, runs
 * AppUtil setup including saving a device uid, shows one piece of a support text, and lists
 * categories from SQLite in a horizontal tile row. onCreate must run first because it creates the
 * binding and adapter used by showTitle and onResume. loadCategories appends rows to categoryList,
 * which onResume hands to the adapter by reference. The static AppConstants.EXTRA_VALUE read here
 * is passed on by the options menu, and permission results are logged with a toast for code 100.
 */
package com.valviria.sarasys;

import app.listeners.MainActivityClickListener;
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

public final class MainActivity extends AppCompatActivity {
   /**
    * Assigned only when all required views exist; every later view access depends on it.
    */
   public ScreenBinding binding;
   /**
    * Built in onCreate and refreshed in onResume.
    */
   public CategoryAdapter categoryAdapter;
   /**
    * Appended to by loadCategories and never cleared, so each call adds its rows again.
    */
   public final ArrayList categoryList = new ArrayList<>();

   /**
    * Appends a Category per row whose vacon is within 91 to 94 inclusive and whose accon equals 1,
    * in vacon order. Errors are printed instead of thrown, keeping rows added before the failure.
    */
   public final void loadCategories() {
      SQLiteDatabase bd = new AppDatabaseHelper(this).getReadableDatabase();

      try {
         Cursor fil = bd.rawQuery("SELECT obcon, decon, vacon FROM ttconfgw WHERE (vacon >= 91 AND vacon <= 94) AND accon = 1 ORDER BY vacon;", null);
         // With no rows the loop is skipped and the list is unchanged.
         if (fil != null && fil.getCount() > 0) {
            while(fil.moveToNext()) {
               this.categoryList.add(new Category(fil.getString(0), fil.getString(1), fil.getInt(2)));
            }
         }

         fil.close();
         bd.close();
      } catch (Exception fte) {
         // Makes sure the error path releases the database, without closing an already-closed
         // handle.
         if (bd.isOpen()) {
            bd.close();
         }

         String message = ErrorFormatter.format(fte, ErrorFormatter.withPrefix(fte, "MainActivity: buscCatego -> "));
         System.out.println(message);
      }

   }

   public final void showTitle() {
      // Keeps only the text before the first "|": "x|y|z" shows "x", and a string without a
      // separator is shown unchanged.
      String[] cont = StringsKt.split(AppUtil.fetchRandomSupport(this), new String[]{"|"}, false, 0).toArray(new String[0]);
      this.binding.phraseText.setText(cont[0]);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // No parent is given; setContentView attaches the root after validation.
      View root = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
      // Each required view is looked up in turn; the first missing id is reported below
      int id = R.id.main_imagen;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.main_imagen);
      if (imageView != null) {
         id = R.id.main_cabecera;
         if (ViewBindings.findChildViewById(root, R.id.main_cabecera) != null) {
            id = R.id.recycler_tiles;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_tiles);
            if (recyclerView != null) {
               id = R.id.main_frase;
               TextView phraseText = (TextView) ViewBindings.findChildViewById(root, R.id.main_frase);
               if (phraseText != null) {
                  id = R.id.main_linea1;
                  if (ViewBindings.findChildViewById(root, R.id.main_linea1) != null) {
                     id = R.id.main_titulo;
                     TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.main_titulo);
                     if (titleText != null) {
                        id = R.id.main_linea2;
                        if (ViewBindings.findChildViewById(root, R.id.main_linea2) != null) {
                           // This cast throws unless the root is a ConstraintLayout.
                           ConstraintLayout layout = (ConstraintLayout) root;
                           this.binding = new ScreenBinding(layout, imageView, recyclerView, phraseText, titleText, 0);
                           this.setContentView(layout);
                           ActionBar actionBar = this.getSupportActionBar();
                           if (actionBar != null) {
                              // Flattens the action bar by removing its shadow.
                              actionBar.setElevation(0.0F);
                           }

                           try {
                              // Applies the light theme app-wide regardless of the system setting.
                              AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                              AppUtil.resetParams(this, 0);
                              // Unlike Main2, this screen also saves the device uid before
                              // messaging setup.
                              AppUtil.saveDeviceUid(this);
                              AppUtil.initMessagingAndChannel(this);
                              // Later forwarded as the "tekex" extra by the profile and config
                              // menu entries.
                              AppConstants.EXTRA_VALUE = AppUtil.readParam(this, "rucrutw");
                              // Tags 0, 1 and 2 tell the shared listener class which of the three
                              // views was tapped.
                              this.binding.titleText.setOnClickListener(new MainActivityClickListener(this, 0));
                              this.binding.phraseText.setOnClickListener(new MainActivityClickListener(this, 1));
                              this.binding.imageView.setOnClickListener(new MainActivityClickListener(this, 2));
                              this.showTitle();
                              // Span count 1 with horizontal orientation (0) yields a single-row,
                              // sideways-scrolling list.
                              this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1, 0, false));
                              // Must be set before onResume, which writes its items.
                              CategoryAdapter adapter = this.categoryAdapter = new CategoryAdapter(this);
                              this.binding.recyclerView.setAdapter(adapter);
                              // Content changes never alter the RecyclerView's own size, which
                              // lets it avoid full relayouts.
                              this.binding.recyclerView.setHasFixedSize(true);
                              // Only fills categoryList; the first onResume makes the rows
                              // visible.
                              this.loadCategories();
                              AppUtil.requestLocationPermissions(this, this);
                           } catch (Exception fte) {
                              String message = ErrorFormatter.format(fte, new StringBuilder("MainActivity: onCreate -> "));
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

      // Hit when any lookup returned null; id still names that view, e.g. a missing main_frase
      // yields its resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = this.getMenuInflater();
      // Returning true shows the menu.
      inflater.inflate(R.menu.menu_main, menu);
      return true;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Closes a freshly built helper after the superclass teardown.
      new AppDatabaseHelper(this).close();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Intent data;
      // Profile and config receive EXTRA_VALUE as "tekex", while about and report also print a
      // navigation line. Unknown ids defer to the superclass, and true consumes the event.
      switch(item.getItemId()) {
      case R.id.acerca:
         data = new Intent(this, Acerca.class);
         this.startActivity(data);
         System.out.println("Nuevo form:: Acerca");
         return true;
      case R.id.cambiar:
         data = new Intent(this, Perfil.class);
         data.putExtra("tekex", AppConstants.EXTRA_VALUE);
         this.startActivity(data);
         return true;
      case R.id.configurar:
         Intent data2 = new Intent(this, Config.class);
         data2.putExtra("tekex", AppConstants.EXTRA_VALUE);
         this.startActivity(data2);
         return true;
      case R.id.reporte:
         Intent intent = new Intent(this, Repora.class);
         this.startActivity(intent);
         System.out.println("Nuevo form:: Repora");
         return true;
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      PrintStream out = System.out;
      // Logs the request code, whether results are non-empty, the first result if any, then "0".
      out.println(String.valueOf(requestCode));
      out.println(String.valueOf(!(grantResults.length == 0)));
      if (grantResults.length > 0) {
         out.println(String.valueOf(grantResults[0]));
      }
      out.println("0");
      // Other request codes are logged but get no toast.
      if (requestCode == 100) {
         boolean granted;
         // Counts as granted only when results are non-empty and the first is
         // PERMISSION_GRANTED. An empty array, as delivered when the request is interrupted, is
         // treated as denied.
         evaluate: {
            // For an empty array, true here short-circuits the next test so grantResults[0] is
            // never read, and control ends at false.
            if (grantResults.length == 0) {
               granted = true;
            } else {
               granted = false;
            }

            // {PERMISSION_GRANTED} exits the block with true; any other first result falls through
            // to false.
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
    * Runs after onCreate and again on each return, so the tiles are redrawn from categoryList
    * every time.
    */
   @Override
   public final void onResume() {
      super.onResume();

      try {
         // The adapter receives the same list object, not a copy.
         this.categoryAdapter.items = this.categoryList;
         // Tell the adapter's observers that the whole data set changed
         this.categoryAdapter.notifyDataSetChanged();
      } catch (Exception fte) {
         // A failure is printed and the earlier contents stay on screen.
         String message = ErrorFormatter.format(fte, ErrorFormatter.withPrefix(fte, "MainActivity: onResume -> "));
         System.out.println(message);
      }

   }
}
