/*
 * Shows a screen with about text and a fixed version label. onCreate inflates the layout and looks
 * up seven child views in a fixed order. It wraps them in a binding only when all are found;
 * otherwise it throws an error naming the first missing view. After that it sets up the action
 * bar, composes the detail text, and runs the night-mode, version and permission steps inside one
 * try block. The action bar's home item finishes the activity.
 */
package com.valviria.sarasys;

import androidx.viewbinding.ViewBindings;

import app.database.AppDatabaseHelper;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivityAcercaBinding;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.AppUtil;

import java.io.PrintStream;

public final class Acerca extends AppCompatActivity {
   /**
    * Stays null until every lookup in onCreate succeeds; later steps in onCreate read views
    * through it.
    */
   public ActivityAcercaBinding binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with a null parent and attachToRoot false, so the tree stays detached until
      // setContentView attaches it.
      View root = this.getLayoutInflater().inflate(R.layout.activity_acerca, null, false);
      // Each lookup records its id so that a missing view can be reported
      int viewId = R.id.acerca_imagen;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(root, R.id.acerca_imagen);
      // Each lookup runs only after the previous one succeeded, so viewId holds the id of
      // whichever view stopped the chain.
      if (imageView != null) {
         viewId = R.id.pie_relat;
         RelativeLayout container = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.pie_relat);
         if (container != null) {
            viewId = R.id.pie_texto1;
            TextView firstText = (TextView)ViewBindings.findChildViewById(root, R.id.pie_texto1);
            if (firstText != null) {
               viewId = R.id.pie_texto2;
               TextView secondText = (TextView)ViewBindings.findChildViewById(root, R.id.pie_texto2);
               if (secondText != null) {
                  viewId = R.id.acerca_texto1;
                  TextView thirdText = (TextView)ViewBindings.findChildViewById(root, R.id.acerca_texto1);
                  if (thirdText != null) {
                     viewId = R.id.acerca_version;
                     TextView versionText = (TextView)ViewBindings.findChildViewById(root, R.id.acerca_version);
                     if (versionText != null) {
                        viewId = R.id.acerca_detalle;
                        TextView aboutText = (TextView)ViewBindings.findChildViewById(root, R.id.acerca_detalle);
                        if (aboutText != null) {
                           // The layout's root is expected to be a ConstraintLayout; any other
                           // root type would throw ClassCastException here.
                           ConstraintLayout layout = (ConstraintLayout)root;
                           this.binding = new ActivityAcercaBinding(layout, imageView, container, firstText, secondText, thirdText, versionText, aboutText);
                           this.setContentView(layout);
                           // An empty title leaves the action bar showing only the up arrow.
                           this.setTitle("");
                           ActionBar actionBar = this.getSupportActionBar();
                           if (actionBar != null) {
                              actionBar.setDisplayHomeAsUpEnabled(true);
                           }

                           // Each action bar setting is guarded separately, since
                           // getSupportActionBar returns null when the theme provides no bar.
                           actionBar = this.getSupportActionBar();
                           if (actionBar != null) {
                              actionBar.setElevation(0.0F);
                           }

                           // The detail text is the string resource, a blank line, then the value
                           // AppUtil.getConfigText returns for the given key.
                           this.binding.aboutText.setText(this.getString(R.string.acerca_texto) + "\n\n" + AppUtil.getConfigText(this, "rucrutw"));

                           // An exception in any step here is printed and swallowed, so the screen
                           // still shows, but the steps after the failing one are skipped.
                           try {
                              AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                              int buildNumber = 12;
                              PrintStream out = System.out;
                              out.println(buildNumber);
                              out.println("3.0");
                              // The label uses the same two values printed above, 3.0 and build
                              // 12.
                              this.binding.versionText.setText("ver 3.0.12");
                              // This activity is passed for both arguments.
                              AppUtil.requestStoragePermissions(this, this);
                           } catch (Exception e) {
                              String message = e.getMessage();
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

      // Reached only when a lookup returned null; the recorded id becomes its resource name in the
      // message.
      String resourceName = root.getResources().getResourceName(viewId);
      NullPointerException missingView = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      throw missingView;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // A new helper is created for this context and closed straight away.
      AppDatabaseHelper helper = new AppDatabaseHelper(this);
      helper.close();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Starts true so the home item reports handled; other items get the superclass result.
      boolean handled = true;
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }
}
