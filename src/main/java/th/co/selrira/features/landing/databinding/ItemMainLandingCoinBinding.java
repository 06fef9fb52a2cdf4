/*
 * Binds the item_main_landing_coin layout, whose root is a LinearLayout, to a holder that exposes
 * that root twice, once as llCoinWalletParent, along with the tvCoinBalance text view. inflate
 * builds the tree and passes it to bind. bind checks its one child lookup and either returns a
 * complete holder or throws naming the missing id.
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

public final class ItemMainLandingCoinBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout llCoinWalletParent;

   @NonNull
   public final AppCompatTextView tvCoinBalance;

   private ItemMainLandingCoinBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout llCoinWalletParent, @NonNull AppCompatTextView tvCoinBalance) {
      this.rootView = rootView;
      this.llCoinWalletParent = llCoinWalletParent;
      this.tvCoinBalance = tvCoinBalance;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemMainLandingCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMainLandingCoinBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view itself is returned. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_main_landing_coin, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
   }

   @NonNull
   public static ItemMainLandingCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
     // llCoinWalletParent is the root cast, not a lookup, so it can never be missing. A root that
     // is not a LinearLayout fails here with ClassCastException before tvCoinBalance is searched.
     LinearLayout llCoinWalletParent = (LinearLayout) rootView;
     id = R.id.tvCoinBalance;
     AppCompatTextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
     if (tvCoinBalance == null) {
       break missingId;
     }

     return new ItemMainLandingCoinBinding((LinearLayout) rootView, llCoinWalletParent,
         tvCoinBalance);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
