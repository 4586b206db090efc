/*
 * Binds the dialog_sms_label layout without implementing ViewBinding: inflate makes the layout
 * with no parent and the constructor resolves every view with findViewById on the root. Field
 * names differ from the ids, e.g. titleText comes from tvLabelTitle, and a missing id leaves its
 * field null.
 */
package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_sms_label, the label dialog that teaches a template. */
public final class DialogSmsLabelBinding {
    /**
     * Typed as View, so no cast is made and the layout's root may be of any class.
     */
    public final View root;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView bodyText;
    public final EditText etLabelBillAmount;
    public final EditText etLabelCardTail;
    public final EditText etLabelMinPayment;
    public final EditText etLabelBankName;
    public final TextView dueDayText;
    public final LinearLayout currencyCells;
    public final MaterialButton saveButton;
    public final MaterialButton importButton;

    private DialogSmsLabelBinding(View root) {
        this.root = root;
        // findViewById also matches the root itself and searches all descendants; each result
        // takes the field's type, so a view of another class under that id throws
        // ClassCastException.
        this.titleText = root.findViewById(R.id.tvLabelTitle);
        this.hintText = root.findViewById(R.id.tvLabelHint);
        this.bodyText = root.findViewById(R.id.tvLabelSmsBody);
        this.etLabelBillAmount = root.findViewById(R.id.etLabelBillAmount);
        this.etLabelCardTail = root.findViewById(R.id.etLabelCardTail);
        this.etLabelMinPayment = root.findViewById(R.id.etLabelMinPayment);
        this.etLabelBankName = root.findViewById(R.id.etLabelBankName);
        this.dueDayText = root.findViewById(R.id.tvLabelDueDay);
        this.currencyCells = root.findViewById(R.id.layoutLabelCurrency);
        this.saveButton = root.findViewById(R.id.btnLabelSave);
        this.importButton = root.findViewById(R.id.btnLabelImport);
    }

    public static DialogSmsLabelBinding inflate(LayoutInflater inflater) {
        return new DialogSmsLabelBinding(inflater.inflate(R.layout.dialog_sms_label, null, false));
    }
}
