/*
 * Shows a settings screen with three switches. onCreate inflates the layout and checks sixteen
 * child views in a fixed order, and throws an error naming the first one missing. Only the root
 * and the three switches go into the binding; the other views are only checked for presence. It
 * then reads a required string extra from the launching intent into keyApp. A stored config flag
 * sets the first switch's initial state, and change listeners are attached to all three switches.
 * Errors in that last stage are formatted and printed instead of ending the activity.
 */
package com.valviria.sarasys;

import databinding.ActivityConfigBinding;

import app.util.AppUtil;

import errors.ErrorFormatter;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatDelegate;

import app.listeners.CheckChangeListener;

import androidx.viewbinding.ViewBindings;

import app.database.AppDatabaseHelper;

public final class Config extends AppCompatActivity {
   /**
    * Null until all sixteen lookups succeed; holds only the root and the three switches.
    */
   public ActivityConfigBinding binding;
   /**
    * Assigned in onCreate only when the intent carries a non-null extra under the given key;
    * otherwise it stays null.
    */
   public String keyApp;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_config, null, false);
      // Each lookup records its id so that a missing view can be reported
      int viewId = R.id.config_imagen;
      // Presence checks for layout-only views; their results are not kept, but a null one still
      // stops the chain with its id in viewId.
      if (ViewBindings.findChildViewById(root, R.id.config_imagen) != null) {
         viewId = R.id.config_fila1;
         if (ViewBindings.findChildViewById(root, R.id.config_fila1) != null) {
            viewId = R.id.config_fila2;
            if (ViewBindings.findChildViewById(root, R.id.config_fila2) != null) {
               viewId = R.id.config_fila3;
               if (ViewBindings.findChildViewById(root, R.id.config_fila3) != null) {
                  viewId = R.id.pie_relat;
                  if (ViewBindings.findChildViewById(root, R.id.pie_relat) != null) {
                     viewId = R.id.remote_assist_switch;
                     // The three switches are the only looked-up views cast and kept, since the
                     // binding and listeners need them.
                     Switch firstSwitch = (Switch)ViewBindings.findChildViewById(root, R.id.remote_assist_switch);
                     if (firstSwitch != null) {
                        viewId = R.id.profile_edit_switch;
                        Switch secondSwitch = (Switch)ViewBindings.findChildViewById(root, R.id.profile_edit_switch);
                        if (secondSwitch != null) {
                           viewId = R.id.frege_switch;
                           Switch thirdSwitch = (Switch)ViewBindings.findChildViewById(root, R.id.frege_switch);
                           if (thirdSwitch != null) {
                              viewId = R.id.config_texto1;
                              if (ViewBindings.findChildViewById(root, R.id.config_texto1) != null) {
                                 viewId = R.id.config_texto2;
                                 if (ViewBindings.findChildViewById(root, R.id.config_texto2) != null) {
                                    viewId = R.id.config_texto3;
                                    if (ViewBindings.findChildViewById(root, R.id.config_texto3) != null) {
                                       viewId = R.id.config_texto4;
                                       if (ViewBindings.findChildViewById(root, R.id.config_texto4) != null) {
                                          viewId = R.id.config_texto5;
                                          if (ViewBindings.findChildViewById(root, R.id.config_texto5) != null) {
                                             viewId = R.id.config_texto6;
                                             if (ViewBindings.findChildViewById(root, R.id.config_texto6) != null) {
                                                viewId = R.id.pie_texto1;
                                                if (ViewBindings.findChildViewById(root, R.id.pie_texto1) != null) {
                                                   viewId = R.id.pie_texto2;
                                                   if (ViewBindings.findChildViewById(root, R.id.pie_texto2) != null) {
                                                      // The inflated root must be a ConstraintLayout, or
                                                      // this cast throws ClassCastException.
                                                      ConstraintLayout layout = (ConstraintLayout)root;
                                                      this.binding = new ActivityConfigBinding(layout, firstSwitch, secondSwitch, thirdSwitch);
                                                      this.setContentView(layout);
                                                      this.setTitle("Configuracion");
                                                      ActionBar actionBar = this.getSupportActionBar();
                                                      if (actionBar != null) {
                                                         actionBar.setDisplayHomeAsUpEnabled(true);
                                                      }

                                                      // Each action bar call checks for null on its own,
                                                      // because themes without a bar return null.
                                                      actionBar = this.getSupportActionBar();
                                                      if (actionBar != null) {
                                                         actionBar.setElevation(0.0F);
                                                      }

                                                      try {
                                                         AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                                         // A missing extra makes checkNotNull throw
                                                         // NullPointerException. The catch below prints it,
                                                         // so keyApp, the switch state and the listeners are
                                                         // all left unset.
                                                         String stringExtra = this.getIntent().getStringExtra("tekex");
                                                         Intrinsics.checkNotNull(stringExtra);
                                                         this.keyApp = stringExtra;
                                                         // Any nonzero flag counts as on: 1 or -1 give
                                                         // checked true, and 0 gives false.
                                                         int flag = AppUtil.getConfigFlag(this, "maremow");

                                                         boolean checked;
                                                         if (flag != 0) {
                                                            checked = true;
                                                         } else {
                                                            checked = false;
                                                         }

                                                         // The state is set before any listener is attached,
                                                         // so this initial setChecked fires no change
                                                         // callback.
                                                         this.binding.remoteAssistSwitch.setChecked(checked);
                                                         // The same listener class is built with a distinct
                                                         // index per switch (frege 0, profile edit 1, remote
                                                         // assist 2), each holding this activity.
                                                         this.binding.fregeSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
                                                         this.binding.profileEditSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
                                                         this.binding.remoteAssistSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
                                                         String flagText = String.valueOf(flag);
                                                         System.out.println(flagText);
                                                      } catch (Exception e) {
                                                         // The prefix passed to ErrorFormatter names the
                                                         // method where the failure occurred.
                                                         StringBuilder prefix = new StringBuilder("Config: onCreate -> ");
                                                         String errorText = ErrorFormatter.format(e, prefix);
                                                         System.out.println(errorText);
                                                      }

                                                      return;
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the recorded id into a
      // readable name for the message.
      String resourceName = root.getResources().getResourceName(viewId);
      NullPointerException missingView = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      throw missingView;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // A fresh helper is built from this context and closed at once, after the superclass
      // teardown.
      AppDatabaseHelper helper = new AppDatabaseHelper(this);
      helper.close();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // True covers the home item, which finishes this activity; any other item returns whatever
      // the superclass reports.
      boolean handled = true;
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }
}
