/*
 * Adapts the dialog library's button callback to optional listeners that callers assign through
 * public fields; each override passes the dialog to its listener and does nothing when that field
 * is null.
 */
package com.syrovio.docs;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogCallback extends MaterialDialog.ButtonCallback {
    public OnClickListener onPositiveListener;
    public OnClickListener onNegativeListener;
    public OnClickListener onNeutralListener;
    public OnClickListener onAnyListener;

    @Override
    public void onAny(MaterialDialog dialog) {
        if (onAnyListener != null) onAnyListener.onClick(dialog);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        if (onPositiveListener != null) onPositiveListener.onClick(dialog);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        if (onNegativeListener != null) onNegativeListener.onClick(dialog);
    }

    @Override
    public void onNeutral(MaterialDialog dialog) {
        if (onNeutralListener != null) onNeutralListener.onClick(dialog);
    }

    /**
     * Receives the dialog whose button was pressed.
     */
    public interface OnClickListener {
        public void onClick(MaterialDialog dialog);
    }
}
