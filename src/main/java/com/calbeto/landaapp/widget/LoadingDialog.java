/*
 * Shows a dialog whose content is inflated from a loading layout in every constructor, with a text
 * view that callers can read or update. Each constructor calls initView after the superclass
 * setup, which binds loadingText to the inflated view and then sets that view as content, so
 * setText can be used right after construction.
 */
package com.calbeto.landaapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeto.landaapp.R;

public class LoadingDialog extends Dialog {
    @BindView(R.id.loading_text)
    TextView loadingText;

    public TextView getLoadingText() {
        return loadingText;
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        // Binding must come before any setText call, or loadingText stays null.
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public LoadingDialog(Context context) {
        super(context);
        initView();
    }

    public LoadingDialog(Activity activity) {
        super(activity);
        initView();
    }

    public void setText(String message) {
        this.loadingText.setText(message);
    }
}
