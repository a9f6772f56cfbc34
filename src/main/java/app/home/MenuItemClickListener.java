/*
 * Handles a click on one category row by starting the activity that matches the category's order,
 * using the adapter's Context. The category and adapter are captured when the row is bound, so the
 * choice depends only on that category's order.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import util.AppConstants;

import com.valviria.sarasys.Foto;
import com.valviria.sarasys.Mmovil;
import com.valviria.sarasys.Qrcode;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final Category item;

    public MenuItemClickListener(Category category, CategoryAdapter categoryAdapter) {
        this.item = category;
        this.adapter = categoryAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Category category = this.item;
        // These checks throw if the captured category or adapter is null.
        Intrinsics.checkNotNullParameter(category, "$data");
        CategoryAdapter categoryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
        // The order value picks the screen: 91 opens Mmovil, 92 opens Foto and 93 opens Qrcode.
        // Any other value does nothing. Each screen receives AppConstants.EXTRA_VALUE under
        // "tekex".
        int order = category.order;
        Context context = categoryAdapter.context;
        // Each branch builds an explicit Intent for one activity class.
        if (order == 91) {
            Intent intent = new Intent(context, Mmovil.class);
            intent.putExtra("tekex", AppConstants.EXTRA_VALUE);
            context.startActivity(intent);
            // A line naming the opened screen is printed to standard output after each start.
            System.out.println("Form Abierto: Mmovil");
        } else if (order == 92) {
            Intent intent2 = new Intent(context, Foto.class);
            intent2.putExtra("tekex", AppConstants.EXTRA_VALUE);
            context.startActivity(intent2);
            System.out.println("Form Abierto: Foto");
        } else if (order == 93) {
            Intent intent3 = new Intent(context, Qrcode.class);
            intent3.putExtra("tekex", AppConstants.EXTRA_VALUE);
            context.startActivity(intent3);
            System.out.println("Form Abierto: Qrcode");
        }
    }
}
