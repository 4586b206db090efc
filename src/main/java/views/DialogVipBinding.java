/*
 * Inflates the VIP dialog layout and keeps typed references to its root and its three child views,
 * each looked up by id once in the private constructor.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_vip, the VIP purchase dialog. */
public final class DialogVipBinding {
    public final LinearLayout root;
    public final TextView statusText;
    public final MaterialButton closeButton;
    public final MaterialButton purchaseButton;

    private DialogVipBinding(View root) {
        // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
        this.root = (LinearLayout) root;
        this.statusText = root.findViewById(R.id.tvVipStatus);
        this.closeButton = root.findViewById(R.id.btnVipClose);
        this.purchaseButton = root.findViewById(R.id.btnVipPurchase);
    }

    public static DialogVipBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the view comes back unattached and the caller must attach it.
        return new DialogVipBinding(inflater.inflate(R.layout.dialog_vip, null, false));
    }
}
