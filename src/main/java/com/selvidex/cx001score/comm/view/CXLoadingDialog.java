/*
 * Produces a loading dialog through createLoadingDialog, which applies the transparent dialog
 * theme, inflates the loading layout and makes the dialog non-cancelable, so neither the back key
 * nor an outside tap closes it and the caller must dismiss it.
 */
package com.selvidex.cx001score.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;

import com.selvidex.cx001score.R;

public class CXLoadingDialog extends Dialog {
	private CXLoadingDialog(@NonNull Context context) {
		this(context, 0);
	}

	public CXLoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
	}

	public static CXLoadingDialog createLoadingDialog(Context context) {
		CXLoadingDialog dialog = new CXLoadingDialog(context,
				R.style.CXBaseDialogTheme_Transparent);
		dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.loading_dialog, null));
		dialog.setCancelable(false);
		return dialog;
	}
}
