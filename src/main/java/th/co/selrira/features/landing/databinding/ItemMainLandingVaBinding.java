/*
 * Binds the item_main_landing_va layout, a LinearLayout root, to a holder with the tvBalance text
 * view. inflate builds the tree and calls bind, which looks up tvBalance and either returns the
 * filled holder or throws naming the missing id.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingVaBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final AppCompatTextView tvBalance;

   private ItemMainLandingVaBinding(@NonNull LinearLayout rootView,
       @NonNull AppCompatTextView tvBalance) {
      this.rootView = rootView;
      this.tvBalance = tvBalance;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemMainLandingVaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMainLandingVaBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_main_landing_va, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
   }

   @NonNull
   public static ItemMainLandingVaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
     id = R.id.tvBalance;
     AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
     if (tvBalance == null) {
       break missingId;
     }

     // The root is cast to LinearLayout only after the lookup, so a wrong root type surfaces as
     // ClassCastException once tvBalance has been found.
     return new ItemMainLandingVaBinding((LinearLayout) rootView, tvBalance);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
