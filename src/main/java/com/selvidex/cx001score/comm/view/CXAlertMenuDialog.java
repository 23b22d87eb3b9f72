/*
 * Builds a bottom-anchored menu dialog with an optional title, message and cancel button above a
 * list of text items. Callers add items with addMenuItem and style the dialog through the setters,
 * then call show, which refreshes the inner adapter and caps the list height before the window
 * appears. The adapter reads the shared item list and the row style fields each time it builds a
 * row, so changes to them take effect at the next show. A tap on a row dismisses the dialog and
 * passes the position and item to the registered listener.
 */
package com.selvidex.cx001score.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class CXAlertMenuDialog extends Dialog implements AdapterView.OnItemClickListener {

	private TextView mTitleView;
	private TextView mMessageView;
	private Button mCancelButton;
	private ListView mListView;
	private View mDividerView;

	private OnAlertMenuItemClickListener mListener;
	/**
	 * Backing list for the adapter; items appended here are not drawn until show calls
	 * notifyDataSetChanged.
	 */
	private List<VZAlertMenuItem> mMenuList = new ArrayList<VZAlertMenuItem>();
	private CXAlertMenuDialogAdapter mAdapter;

	/**
	 * Colour string for row text, parsed with Color.parseColor each time a row is built; null
	 * keeps the layout's colour.
	 */
	private String mMenuItemTextColor;
	/**
	 * Style resource for row text; 0 means no style is applied.
	 */
	private int mMenuItemTextApearence;

	public CXAlertMenuDialog(Context context) {
		super(context, R.style.CXBaseDialogTheme_AlertMenuDialog);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.dialog_alert_menu);
		getWindow().setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = getWindow()
				.getAttributes();
		// Width is 90% of the screen width, so 1080 px gives 972 px; the height is left to the
		// layout.
		lp.width = (int) (CXDeviceUtil.getScreenWidth(getContext()) * 0.9);
		getWindow().setAttributes(lp);

		mTitleView = (TextView) findViewById(R.id.dialog_title);
		mMessageView = (TextView) findViewById(R.id.dialog_msg);
		mListView = (ListView) findViewById(R.id.dialog_listview);
		mCancelButton = (Button) findViewById(R.id.dialog_cancel);
		mDividerView = findViewById(R.id.dialog_divider);

		mCancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

		mListView.setOnItemClickListener(this);
		mAdapter = new CXAlertMenuDialogAdapter();

		mListView.setAdapter(mAdapter);
		mListView.setHeaderDividersEnabled(true);
	}

	public void addMenuItem(int id, String text) {
		mMenuList.add(new VZAlertMenuItem(id, text));
	}

	public void setOnAlertMenuItemClickListener(OnAlertMenuItemClickListener l) {
		mListener = l;
	}

	public void setTitle(int resId) {
		setTitle(getContext().getResources().getString(resId));
	}

	public void setTitle(String title) {
		mTitleView.setText(title);
	}

	public void setMessage(int resId) {
		setMessage(getContext().getResources().getString(resId));
	}

	public void setMessage(CharSequence message) {
		mMessageView.setText(message);
	}

	public void setTitleEnable(boolean enable) {
		if (enable) {
			mTitleView.setVisibility(View.VISIBLE);
		} else {
			mTitleView.setVisibility(View.GONE);
		}
	}

	/**
	 * The divider below the message is shown and hidden together with the message.
	 */
	public void setMessageEnable(boolean enable) {
		if (enable) {
			mMessageView.setVisibility(View.VISIBLE);
			mDividerView.setVisibility(View.VISIBLE);
		} else {
			mMessageView.setVisibility(View.GONE);
			mDividerView.setVisibility(View.GONE);
		}
	}

	public void setCancelButtonEnable(boolean enable) {
		if (enable) {
			mCancelButton.setVisibility(View.VISIBLE);
		} else {
			mCancelButton.setVisibility(View.GONE);
		}
	}

	public void setMenuItemTextColor(String mMenuItemTextColor) {
		this.mMenuItemTextColor = mMenuItemTextColor;
	}

	public void setMenuItemTextApearence(int mMenuItemTextApearence) {
		this.mMenuItemTextApearence = mMenuItemTextApearence;
	}

	public void setCancelButtonTextColor(String color) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
		// colour without its leading hash.
		mCancelButton.setTextColor(Color.parseColor(color));
	}

	public void setCancelButtonText(String text) {
		mCancelButton.setText(text);
	}

	public void setMessageTextColor(String color) {
		mMessageView.setTextColor(Color.parseColor(color));
	}

	public void setMessageTextSize(float autoSize) {
		// Size is taken in dip units, so it scales with screen density.
		mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, autoSize);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The dialog is dismissed first, then the listener gets the row position and the item the
		// adapter returns for it; with no listener a tap only closes the dialog.
		dismiss();
		if (mListener != null) {
			mListener.onAlertMenuItemClick(position,
					(VZAlertMenuItem) parent.getItemAtPosition(position));
		}
	}

	@Override
	public void show() {
		// Picks up items added since construction, and recalculates the list height before the
		// window is shown.
		mAdapter.notifyDataSetChanged();

		// resize listview height
		resetListViewHeight();
		super.show();
	}

	private void resetListViewHeight() {
		// With five or fewer items the list keeps its layout height; with more it is fixed to the
		// first five rows plus four dividers and the rest scroll, e.g. rows of 48 px with 2 px
		// dividers give 5*48 + 4*2 = 248 px.
		if (mAdapter.getCount() > 5) {
			int totalHeight = 0;
			for (int i = 0, len = 5; i < len; i++) { // 只计算前5个子项
				View listItem = mAdapter.getView(i, null, mListView);
				// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计前5个子项的总高度
			}
			ViewGroup.LayoutParams params = mListView.getLayoutParams();
			params.height = totalHeight
					+ (mListView.getDividerHeight() * (5 - 1));
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到显示5个子项需要的高度
			mListView.setLayoutParams(params);
		}
	}

	/**
	 * Adapter over mMenuList whose item ids equal positions; rows are recycled through a
	 * ViewHolder stored in the view tag.
	 */
	private class CXAlertMenuDialogAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mMenuList.size();
		}

		@Override
		public Object getItem(int position) {
			return mMenuList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.list_item_alert_menu, parent, false);
				holder.text = (TextView) convertView.findViewById(R.id.item_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (mMenuItemTextColor != null) {
				holder.text.setTextColor(Color.parseColor(mMenuItemTextColor));
			}

			// The appearance is applied after the colour, so a text colour defined in that style
			// replaces the custom one.
			if (mMenuItemTextApearence != 0) {
				holder.text.setTextAppearance(getContext(),
						mMenuItemTextApearence);

			}

			holder.text.setText(mMenuList.get(position).getText());
			return convertView;
		}

		class ViewHolder {
			private TextView text;
		}
	}

	public interface OnAlertMenuItemClickListener {
		public void onAlertMenuItemClick(int position, VZAlertMenuItem item);
	}

	/**
	 * Holds a caller-chosen id and the row text; the dialog never reads the id, it only travels
	 * back to the listener inside the item.
	 */
	public static class VZAlertMenuItem {
		private int id;
		private String text;

		public VZAlertMenuItem() {

		}

		public VZAlertMenuItem(int id, String text) {
			this.id = id;
			this.text = text;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

	}
}
