/*
 * Builds the exit confirmation dialog. Callers set the question text and the OK listener first.
 * Android runs onCreate on the first show, and onCreate copies those fields into the inflated
 * layout, sizes the window to nine tenths of the shorter screen side and centers it. The cancel
 * button always gets a listener, and the default one is used when none was given. Because onCreate
 * reads the fields only once, setter calls made after the dialog is created do not reach it.
 */
package com.obvitor.studio.dont.pileup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvitor.studio.newtetris.R;

public final class ExitDialog extends Dialog
{
	private Button okButton;
	private TextView messageView;
	private String message;
	private int messageLines = 4;
	private int messageColor = Color.WHITE;
	private String okText;
	private Button cancelButton;
	private View.OnClickListener okListener;
	private View.OnClickListener cancelListener;
	private View.OnClickListener defaultCancelListener = new DefaultCancelListener(this);
	private Context context;
	private LinearLayout buttonLayout;

	public ExitDialog(Context context)
	{
		super(context, R.style.new_dialog);
		this.context = context;
	}

	public final void loadQuestion()
	{
		this.message = context.getString(R.string.question);
	}

	public final void setOkListener(View.OnClickListener listener)
	{
		this.okListener = listener;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This call must come before setContentView, or Android rejects the window feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exit_alert_dialog);
		buttonLayout = (LinearLayout) findViewById(R.id.layout);
		buttonLayout.setBackgroundColor(Color.parseColor("#FF34C69E"));
		// 设置提示信息
		if (message != null)
		{
			messageView = (TextView) findViewById(R.id.message);
			messageView.setText(message);
			messageView.setLines(messageLines);
			messageView.setTextColor(messageColor);
		}
		// 设置确定按钮
		if (okListener != null)
		{
			// Without a listener, the OK button keeps the visibility and text that the layout
			// gives it.
			okButton = (Button) findViewById(R.id.ok);
			okButton.setOnClickListener(okListener);
			okButton.setVisibility(View.VISIBLE);
		}
		if (okText != null)
		{
			okButton.setText(okText);
		}
		// 设置取消按钮
		cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setVisibility(View.VISIBLE);
		if (cancelListener != null)
		{
			cancelButton.setOnClickListener(cancelListener);
		}
		else
		{
			cancelButton.setOnClickListener(defaultCancelListener);
		}
		Window mWindow = getWindow();
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		mWindow.setGravity(Gravity.CENTER);
		// With a 480x800 display, screenMin is 480 and the dialog is 432 pixels wide, while the
		// height follows the content.
		lp.width = MainActivity.screenMin * 9 / 10;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mWindow.setAttributes(lp);
	}

	@Override
	public final void show()
	{
		// On the first show buttonLayout is still null because onCreate has not run yet, so
		// onCreate sets the color itself.
		if (buttonLayout != null)
			buttonLayout.setBackgroundColor(Color.parseColor("#FF34C69E"));
		super.show();
	}
};
