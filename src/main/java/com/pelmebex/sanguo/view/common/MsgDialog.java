/*
 * A single app-wide message dialog: getInstance builds it once on the game activity, dismisses it
 * if showing, and resets every control to its defaults, so each caller starts from a clean dialog.
 * Callers then set the message, title, buttons, edit box, checkbox or a replacement layout, attach
 * click listeners to the buttons the setters return, and finish with showAuto or show. Every
 * button starts with a listener that just closes the dialog. Two flags defer choices to showAuto:
 * setConfirm("") schedules a default cancel button, and setCloseIcon(View.GONE) schedules turning
 * off the back key.
 */
package com.pelmebex.sanguo.view.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.BorderText;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.common.FaceText;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.view.union.UnionSet;

/**
 * 单例消息对话框
 * 
 * 点击窗口区域时是否关闭对话框由TouchClose决定:
 * 默认仅在确认、取消和关闭按钮都隐藏时关闭.
 */
public class MsgDialog extends Dialog
{
	/**
	 * Values for TouchClose; being private, they are not visible to callers of setTouchClose,
	 * which takes a plain byte.
	 */
	private static final byte		TOUCH_CLOSE_AUTO	= 0;
	private static final byte		TOUCH_CLOSE_YES		= 1;
	private static final byte		TOUCH_CLOSE_NOT		= 2;					// 点击时无反应

	/**
	 * Only getInstance creates the dialog, since the constructor is private;
	 * OriginalOnClickListener and OpenMessage go through this field, which is that same object.
	 */
	private static MsgDialog		_instance			= null;

	/**
	 * 确认按钮默认文本
	 * **/
	private final String			DEF_CONFIRM_TEXT	= "确定";
	/**
	 * 取消按钮默认文本
	 * **/
	private final String			DEF_CANCEL_TEXT		= "取消";

	private RelativeLayout			windowLayout		= null;
	private LinearLayout			msgLayout			= null;
	private FaceText				faceText			= null;															// 系统消息
	private EditText				editText			= null;															// 玩家输入
	private LinearLayout			btnOperateParent	= null;
	private LinearLayout			btnOperateParent1	= null;
	private Button					btnConfirm			= null;
	private ImageView				china_mobile_img	= null;
	private Button					btnCancel			= null;
	private Button					btnDefine1			= null;
	private Button					btnDefine2			= null;
	private Button					btnDefine3			= null;
	private LinearLayout			layBack				= null;
	private BorderText				dialog_title		= null;
	/** layBack中默认布局的控件,setLoadXml替换后由resetElements放回 **/
	private View[]					defaultViews		= null;
	// 默认事件
	private OriginalOnClickListener	originalOnClickListener;

	private View					ivClose				= null;
	private LinearLayout			dialog_btn_operate_parent456;
	private Button					btnDefine4;
	private Button					btnDefine5;
	private Button					btnDefine6;

	/**
	 * Decides what a tap on windowLayout does; resetElements sets it back to TOUCH_CLOSE_AUTO.
	 */
	private byte					TouchClose			= TOUCH_CLOSE_AUTO;
	/** 是否是默认的取消按钮，用于built之前设置设置默认文本 **/
	private boolean					isCancelButton		= false;
	/** 是否是默认的关闭传递boolean，用于build之前弹窗关闭 **/
	private boolean					isCancelBack		= false;

	/**
	 * Both heights are replaced in the constructor on small screens and on screens over 960x640;
	 * setEditText reads them.
	 */
	private int						editHeight			= 40;															// 输入框默认高度
	private int						editLineHeight		= 25;															// 输入框默认,多行情况

	class OriginalOnClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			_instance.close();
		}
	}

	private MsgDialog(Context context)
	{
		super(context, R.style.dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 必须在setContentView之前调用
		getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setBackgroundDrawableResource(R.drawable.empty_image);

		setContentView(R.layout.msgdialog);
		layBack = (LinearLayout) findViewById(R.id.dialog_iv_back);
		// Keeps the default children of the back panel so resetLoadXml can put them back after
		// setLoadXml swaps in another layout.
		defaultViews = new View[layBack.getChildCount()];
		for (int i = 0; i < defaultViews.length; i++)
			defaultViews[i] = layBack.getChildAt(i);
		// Small screens get a fixed 290x180 panel and smaller edit heights; the 960x640 check runs
		// after it and, when it holds, sets the edit heights from dip values instead.
		if (!ClientConfig.isOver800x480())
		{
			editHeight = 25;
			editLineHeight = 15;
			LinearLayout ivBg = (LinearLayout) findViewById(R.id.dialog_iv_bg);
			RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) layBack.getLayoutParams();
			ivParams.width = 290;
			ivParams.height = 180;
			layBack.setLayoutParams(ivParams);
			ivBg.setLayoutParams(ivParams);
		}
		if (ClientConfig.isOver960X640())
		{
			editHeight = ClientConfig.dip2px(24);
			editLineHeight = ClientConfig.dip2px(16);
		}
		dialog_title = (BorderText) findViewById(R.id.dialog_tv_title);
		msgLayout = (LinearLayout) findViewById(R.id.dialog_ly_message);
		faceText = (FaceText) findViewById(R.id.dialog_tv_speak);
		editText = (EditText) findViewById(R.id.dialog_et_input);
		btnOperateParent = (LinearLayout) findViewById(R.id.dialog_btn_operate_parent);
		btnOperateParent1 = (LinearLayout) findViewById(R.id.dialog_btn_operate_parent1);

		btnConfirm = (Button) findViewById(R.id.dialog_btn_confirm);
		china_mobile_img = (ImageView) findViewById(R.id.dialog_china_mobile_img);
		china_mobile_img.setVisibility(View.GONE);

		btnCancel = (Button) findViewById(R.id.dialog_btn_cancel);

		btnDefine1 = (Button) findViewById(R.id.dialog_btn_define1);
		btnDefine2 = (Button) findViewById(R.id.dialog_btn_define2);
		btnDefine3 = (Button) findViewById(R.id.dialog_btn_define3);

		ivClose = findViewById(R.id.dialog_iv_close);

		resetEditText();

		originalOnClickListener = new OriginalOnClickListener();

		// Define buttons 4 to 6 get no listener here; resetBtnOnClickListener, which getInstance
		// runs after construction, gives all eight buttons the closing listener.
		ivClose.setOnClickListener(originalOnClickListener);
		btnConfirm.setOnClickListener(originalOnClickListener);
		btnCancel.setOnClickListener(originalOnClickListener);

		btnDefine1.setOnClickListener(originalOnClickListener);
		btnDefine2.setOnClickListener(originalOnClickListener);
		btnDefine3.setOnClickListener(originalOnClickListener);

		windowLayout = (RelativeLayout) findViewById(R.id.dialog_ly_windows);
		dialog_btn_operate_parent456 = (LinearLayout) findViewById(R.id.dialog_btn_operate_parent456);
		btnDefine4 = (Button) findViewById(R.id.dialog_btn_define4);
		btnDefine5 = (Button) findViewById(R.id.dialog_btn_define5);
		btnDefine6 = (Button) findViewById(R.id.dialog_btn_define6);

		windowLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// Any TouchClose value other than 1 or 2 takes the automatic branch.
				if (TouchClose == TOUCH_CLOSE_NOT)
				{

				} else if (TouchClose == TOUCH_CLOSE_YES)
				{
					close();
				} else if (btnConfirm.getVisibility() == View.GONE && btnCancel.getVisibility() == View.GONE && ivClose.getVisibility() == View.GONE)
				{
					close();
				}
			}
		});

		// Smaller button text under this flag: 8 sp in high-definition mode, otherwise 10 px.
		if (UnionSet.isVietnamVersion)
		{
			if (ClientConfig.isHighDefinitionMode())
			{
				btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
				btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
			} else
			{
				btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
				btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
			}
		}
	}

	/**
	 * 单例模式获得对话框,已显示的对话框会先被关闭,所有控件被重置<br>
	 * 默认显示确认和取消按钮
	 * 
	 * @return MessageBox对话框对象
	 */
	public static MsgDialog getInstance()
	{
		// The activity from the first call is kept for the dialog's whole life.
		if (_instance == null)
		{
			_instance = new MsgDialog(GameMain.getInstance().getActivity());
		}

		// Any dialog already showing is dismissed and its settings are wiped by the reset below,
		// so configure and show right after fetching, with no other getInstance call in between.
		closeConditionally();

		// 不管MessageBox是否显示,都重置.否则显示多个MessageBox时,会不断关闭新的MessageBox
		_instance.resetElements();

		return _instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * 返回显示图文混排的控件
	 * */
	public FaceText getFaceText()
	{
		return faceText;
	}

	/**
	 * 设置对话框顶部的标题文本
	 */
	public void setDialogTitle(String str)
	{
		dialog_title.setText(str);
	}

	/**
	 * 不显示对话框的背景
	 */
	public void setFuzzy()
	{
		// resetElements clears this flag on the next getInstance.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);// 设置窗口flag
		windowLayout.setBackgroundColor(0);
	}

	/**
	 * 弹出确认信息,并使用了默认的确认按钮
	 * 
	 * @param msg
	 *            确认信息
	 * @param thisMsg
	 *            需要发送的数据
	 * @param sendType
	 *            需要发送的数据类型
	 */
	public void OpenConfirm(String msg, final Message thisMsg, final int sendType)
	{
		OpenConfirm(msg, thisMsg, sendType, 0);
	}

	/**
	 * 
	 * @param msg
	 * @param thisMsg
	 * @param sendType
	 * @param errcode
	 *            错误码（0,表示无错误，其他表示失败原因） 1,金币；2,银币
	 */
	public void OpenConfirm(String msg, final Message thisMsg, final int sendType, final int errcode)
	{
		setMessage(msg);
		// The empty string gives the default confirm text and marks the cancel button to be added
		// by showAuto.
		setConfirm("").setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (errcode == 0)
				{
					// The dialog closes only when the send call returns true; otherwise it stays
					// open.
					if (GameMain.getInstance().sendMsgToServerCheckWaiting(thisMsg, sendType))
						close();
				} else
				{
					// Codes other than 1 and 2 show no toast, but every non-zero code closes the
					// dialog without sending.
					switch (errcode)
					{
						case 1:
							ToastMgr.getInstance().showToast("金币不足");
							break;
						case 2:
							ToastMgr.getInstance().showToast("银币不足");
							break;
					}
					close();
				}
			}
		});
		showAuto();
	}

	/**
	 * 设置确认按钮的文本,如果不传递字符串,将隐藏确认按钮
	 * 
	 * @param text
	 *            确认按钮文本
	 * @return 确认按钮,用于设置点击事件
	 */
	public Button setConfirm(String text)
	{
		// Returns the button even when it is hidden, so a listener can still be attached.
		if (text == null)
		{
			btnConfirm.setVisibility(View.GONE);
		} else
		{
			btnConfirm.setVisibility(View.VISIBLE);
			// Only this empty-string case sets isCancelButton; custom text leaves the flag as it
			// was.
			if (text.equals(""))
			{
				isCancelButton = true;
				text = DEF_CONFIRM_TEXT;
			}
			btnConfirm.setText(text);
		}
		return btnConfirm;
	}

	/**
	 * 设置取消按钮的文本,如果不传递字符串,将隐藏取消按钮<br>
	 * 
	 * @param text
	 *            取消按钮文本
	 * @return 取消按钮,用于设置点击事件
	 */
	public Button setCancel(String text)
	{
		// Any explicit cancel setting, even null, drops the default cancel scheduled by
		// setConfirm("").
		isCancelButton = false;
		if (text == null)
		{
			btnCancel.setVisibility(View.GONE);
		} else
		{
			btnCancel.setVisibility(View.VISIBLE);
			if (text.equals(""))
			{
				text = DEF_CANCEL_TEXT;
			}
			btnCancel.setText(text);
		}

		return btnCancel;
	}

	/**
	 * 首次打开操作界面第二排按钮的框架程序,并隐藏界面第一排按钮框架的程序<br>
	 * 如果设置错误建议马上使用resetDefineBtnParent进行重置<br>
	 */
	public void openDefineBtnParent()
	{
		btnOperateParent.setVisibility(View.GONE);
		btnOperateParent1.setVisibility(View.VISIBLE);
	}

	/**
	 * 重置第二排操作按钮的一些排列结构的情況程序<br>
	 */
	public void resetDefineBtnParent()
	{
		// resetElements calls this, so the second button row starts hidden for every caller.
		btnOperateParent.setVisibility(View.VISIBLE);
		btnOperateParent1.setVisibility(View.GONE);
	}

	/**
	 * 隐藏或显示定制操作按钮1,并设置按钮上的文字
	 * 
	 * @param title
	 *            文本信息
	 * @return 设置点击事件
	 */
	public Button setDefine1(String title)
	{
		// An empty title hides this button, unlike setDefine3, where "" means the default cancel
		// text. Any other title shows it again.
		if (title == null || title.equals(""))
		{
			btnDefine1.setVisibility(View.GONE);
		} else
		{
			btnDefine1.setVisibility(View.VISIBLE);
			btnDefine1.setText(title);
		}

		return btnDefine1;
	}

	/**
	 * 隐藏或显示定制操作按钮2,并设置按钮上的文字
	 * 
	 * @param title
	 *            文本信息
	 * @return 设置点击事件
	 */
	public Button setDefine2(String title)
	{
		if (title == null || title.equals(""))
		{
			btnDefine2.setVisibility(View.GONE);
		} else
		{
			btnDefine2.setVisibility(View.VISIBLE);
			btnDefine2.setText(title);
		}
		return btnDefine2;
	}

	/**
	 * 隐藏或显示定制操作按钮3,并设置按钮上的文字
	 * 
	 * @param title
	 *            文本信息
	 * @return 设置点击事件
	 */
	public Button setDefine3(String title)
	{
		if (title == null)
		{
			btnDefine3.setVisibility(View.GONE);
		} else
		{
			btnDefine3.setVisibility(View.VISIBLE);
			if (title.equals(""))
			{
				title = DEF_CANCEL_TEXT;
			}
			btnDefine3.setText(title);
		}
		return btnDefine3;
	}

	/**
	 * 设置定制弹出框的外形
	 * 
	 * setLoadXml(R.layout.XX);<br>
	 * 原款大小不改尽量确保android:layout_marginLeft="10.0dip"<br>
	 * android:layout_marginRight="10.0dip"<br>
	 * android:layout_marginTop="10.0dip"<br>
	 * android:layout_marginBottom="20.0dip"<br>
	 * <br>
	 * 如果使用了默认框架里面的元素或空间要取得的话,用getViewById的方法重新获取即可<br>
	 * 
	 * @param layoutId
	 *            布局资源id
	 */
	public void setLoadXml(int layoutId)
	{
		LayoutInflater inflater = GameMain.getInstance().getActivity().getLayoutInflater();
		View content = inflater.inflate(layoutId, null);
		// Replaces everything inside the back panel; views from the default layout inside it are
		// detached until the next getInstance puts them back.
		layBack.removeAllViews();
		// Fields such as faceText and btnConfirm keep pointing at the detached default views, so
		// their setters change nothing on screen while this layout is in place.
		layBack.addView(content);
	}

	/**
	 * 设置输入框的输入类型
	 * 
	 * @param number
	 *            类型参考
	 */
	public void setEditType(int number)
	{
		// Takes an InputType bit mask, as used by EditText.setInputType.
		editText.setInputType(number);
	}

	/**
	 * 设置输入框的默认文本,如果不传递字符串,将隐藏输入框<br>
	 * 行数默认为1
	 * 
	 * @param text
	 *            默认文本
	 */
	public void setEditText(String text)
	{
		setEditText(text, null, 1);
	}

	/**
	 * 设置輸入框的默认文本和提示词,如果不传递字符串,将隐藏输入框<br>
	 * 行数默认为1
	 * 
	 * @param text
	 *            默认文本
	 * @param hint
	 *            提示词
	 */
	public void setEditText(String text, String hint)
	{
		setEditText(text, hint, 1);
	}

	/**
	 * 设置输入框的默认文本和行数
	 * 
	 * @param line
	 *            行数
	 */
	public void setEditText(String text, int line)
	{
		setEditText(text, null, line);
	}

	/**
	 * 设置输入框的默认文本,提示词,和输入行数<br>
	 * 单行使用editHeight作为高度<br>
	 * 多行按照行数乘以editLineHeight计算
	 * 
	 * @param line
	 *            行数
	 */
	public void setEditText(String text, String hint, int line)
	{
		if (text == null)
		{
			editText.setVisibility(View.GONE);
		} else
		{
			editText.setVisibility(View.VISIBLE);
			editText.setText(text);
			editText.setHint(hint);
			// Zero or negative line counts act as one line.
			editText.setSingleLine(line <= 1);

			// Example: with editLineHeight = 25, three lines give a height of 75; one line or fewer
			// uses editHeight instead.
			int height = line <= 1 ? editHeight : line * editLineHeight;// 设置高度

			LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) editText.getLayoutParams();
			layoutParam.height = height;
			editText.setLayoutParams(layoutParam);

			// Vertical centering is applied only while the edit box shows; resetGravity puts back
			// full centering.
			msgLayout.setGravity(Gravity.CENTER_VERTICAL);
		}

	}

	/**
	 * 取得输入框的字符串
	 * 
	 * @return
	 */
	public String getEditString()
	{
		return editText.getText().toString();
	}

	/**
	 * 设置关闭按钮的状态
	 * 
	 * @param goneVisible
	 *            View.GONE为隐藏,其他为显示
	 */
	public void setCloseIcon(int goneVisible)
	{
		// Only View.GONE hides the icon and marks the back key to be turned off by showAuto;
		// INVISIBLE or any other value shows it.
		if (goneVisible == View.GONE)
		{
			isCancelBack = true;
			ivClose.setVisibility(View.GONE);
		} else
		{
			ivClose.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置关闭按钮是否可用
	 * 
	 * @param isenable
	 * 
	 * **/
	public void setCloseAble(boolean isenable)
	{
		// Disabling leaves the icon visible but unclickable.
		ivClose.setEnabled(isenable);
	}

	/**
	 * 隐藏窗口后面的界面窗口
	 * 
	 */
	public void windowHidden()
	{
		// INVISIBLE keeps windowLayout's space; windowShow, also run by resetElements, makes it
		// visible again.
		windowLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示窗口后面的界面窗口
	 */
	public void windowShow()
	{
		windowLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置是否可以用返回键关闭对话框,默认可以.
	 * 
	 * <p>
	 * 注意此方法的调用一定要放在OpenMessage方法之前,否则无效.
	 * 
	 * @param flag
	 *            true为可以关闭
	 */
	public void setCancelAble(boolean flag)
	{
		// Clears the flag left by an earlier setCloseIcon(View.GONE), so showAuto keeps the
		// back-key choice made here.
		isCancelBack = false;
		setCancelable(flag);
	}

	/**
	 * 设置显示的消息,传递null将会隐藏消息区域
	 * 
	 * @param msg
	 *            消息内容
	 */
	public void setMessage(String msg)
	{
		if (msg == null)
		{
			faceText.setVisibility(View.GONE);
		} else
		{
			faceText.setVisibility(View.VISIBLE);
			// Newlines reach setFaceText as <br/> tags; for example "a\nb" becomes "a<br/>b".
			msg = msg.replace("\n", "<br/>");
			faceText.setFaceText(msg);
		}
	}

	/**
	 * 设置三个按钮时调用此函数
	 */
	public void setThreeButtons()
	{
		dialog_btn_operate_parent456.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the space of the message and default button row, so the
		// layout keeps their size.
		msgLayout.setVisibility(View.INVISIBLE);
		btnOperateParent.setVisibility(View.INVISIBLE);
	}

	/**
	 * 隐藏三个按钮区域,恢复消息和默认按钮区域
	 */
	public void hideThreeButtons()
	{
		// Restores the rows that setThreeButtons hid; resetElements runs this on every
		// getInstance.
		dialog_btn_operate_parent456.setVisibility(View.GONE);
		msgLayout.setVisibility(View.VISIBLE);
		btnOperateParent.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置定义按钮上面的文字
	 * 
	 * @param str
	 * 
	 */
	public Button setDefine4(String str)
	{
		// Only the text changes; these buttons show through the row that setThreeButtons makes
		// visible.
		btnDefine4.setText(str);
		return btnDefine4;
	}

	/**
	 * 设置定义按钮上面的文字
	 * 
	 * @param str
	 * 
	 */
	public Button setDefine5(String str)
	{
		btnDefine5.setText(str);
		return btnDefine5;
	}

	/**
	 * 设置定义按钮上面的文字
	 * 
	 * @param str
	 * 
	 */
	public Button setDefine6(String str)
	{
		btnDefine6.setText(str);
		return btnDefine6;
	}

	/**
	 * 点击空白处是否关闭弹窗
	 * 
	 * @param touchClose
	 */
	public void setTouchClose(byte touchClose)
	{
		// Takes effect on the next tap outside the panel, without needing showAuto.
		TouchClose = touchClose;
	}

	/**
	 * 显示对话框内容<br>
	 * 以下条件生效:<br>
	 * 取消按钮: 当没有调用setCancel()<br>
	 * 取消返回键: 当没有调用 setCancelAble()
	 * **/
	public void showAuto()
	{
		// Applies the flags deferred by setConfirm("") and setCloseIcon(View.GONE); setCancel("")
		// also clears isCancelButton, so the default cancel is added once.
		if (isCancelButton)
		{
			setCancel("");
		}

		if (isCancelBack)
		{
			setCancelable(false);
		}

		this.show();
	}

	/**
	 * 强制显示弹窗，会屏蔽掉一些默认的配置
	 * **/
	@Override
	public void show()
	{
		// Unlike showAuto, this skips the deferred cancel button and back-key flags.
		super.show();
	}

	private static void closeConditionally()
	{
		if (_instance.isShowing())
		{
			_instance.close();
		}
	}

	/**
	 * 关闭对话框
	 * 
	 */
	public void close()
	{
		dismiss();
	}

	/**
	 * 重置所有控件
	 */
	private void resetElements()
	{
		// Because the dialog is shared, any setter effect not undone in this list carries over to
		// the next getInstance caller; resetLoadXml runs first so the default views are back in
		// the panel.
		resetLoadXml();
		resetTitleText();
		resetEditText();
		resetGravity();
		resetBtnVisibility();
		resetBtnOnClickListener();
		resetBtnName();
		resetFaceTextSize();
		resetDefineBtnParent();
		hideCheckBox();
		setIsSelected(false);
		hideThreeButtons();
		setTouchClose(TOUCH_CLOSE_AUTO);
		china_mobile_img.setVisibility(View.GONE);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		windowShow();
	}

	/**
	 * 放回setLoadXml替换掉的默认布局
	 */
	private void resetLoadXml()
	{
		// setLoadXml removes every child, so a first child that is not the saved default means a
		// custom layout is in place.
		if (layBack.getChildAt(0) != defaultViews[0])
		{
			// The custom layout is removed before re-adding, and the default views can be added
			// because setLoadXml already detached them from their parent.
			layBack.removeAllViews();
			for (View v : defaultViews)
				layBack.addView(v);
		}
	}

	private void resetFaceTextSize()
	{
		// Only type 1 sets size 14; other types keep whatever size the text already has.
		if (Common.getTypes() == 1)
		{
			faceText.setTextSize(14);
		}
	}

	/**
	 * 重置按钮显示状态,设置为都显示
	 */
	private void resetBtnVisibility()
	{
		btnConfirm.setVisibility(View.VISIBLE);
		btnCancel.setVisibility(View.VISIBLE);
		// Goes through setCloseIcon, whose VISIBLE branch leaves isCancelBack unchanged, so
		// setCancelAble clears the flag and lets the back key close the dialog again.
		setCloseIcon(View.VISIBLE);
		setCancelAble(true);
		setCloseAble(true);

	}

	/**
	 * 重置title
	 */
	private void resetTitleText()
	{
		dialog_title.setText("");

	}

	/**
	 * 重置EditText.设置为不可见
	 */
	private void resetEditText()
	{
		if (editText.getVisibility() == View.VISIBLE)
		{
			editText.setVisibility(View.GONE);
		}
	}

	/**
	 * 重置内部布局的排列重心,设置为中心对齐
	 */
	private void resetGravity()
	{
		msgLayout.setGravity(Gravity.CENTER);
	}

	/**
	 * 将按钮点击事件重置为默认点击事件
	 */
	private void resetBtnOnClickListener()
	{
		// Drops any listener a caller attached, so a reused button never runs an earlier caller's
		// action.
		btnConfirm.setOnClickListener(originalOnClickListener);
		btnCancel.setOnClickListener(originalOnClickListener);
		btnDefine1.setOnClickListener(originalOnClickListener);
		btnDefine2.setOnClickListener(originalOnClickListener);
		btnDefine3.setOnClickListener(originalOnClickListener);
		btnDefine4.setOnClickListener(originalOnClickListener);
		btnDefine5.setOnClickListener(originalOnClickListener);
		btnDefine6.setOnClickListener(originalOnClickListener);
	}

	/**
	 * 重置按钮的按钮文字为默认的确认取消
	 */
	public void resetBtnName()
	{
		// Visibility is handled by resetBtnVisibility; this restores only the text.
		btnConfirm.setText(DEF_CONFIRM_TEXT);
		btnCancel.setText(DEF_CANCEL_TEXT);
	}

	/**
	 * 设置消息,并返回对话框
	 * 
	 * @param msg
	 */
	public MsgDialog OpenMessage(Context context, String msg)
	{
		// Sets the message without showing the dialog; the caller still needs showAuto or show.
		_instance.setMessage(msg);
		return _instance;
	}

	/**
	 * 显示消息,只有确认按钮
	 * 
	 * @param msg
	 */
	public void OpenMessage(String msg)
	{
		_instance.setCancel(null);//取消则隐藏，否则显示默认值“取消”
		_instance.setMessage(msg);
		// Confirm stays as the reset left it, visible with default text, and setCancel(null)
		// cleared isCancelButton, so showAuto adds no cancel.
		_instance.showAuto();
	}

	/**
	 * 设置联运图片
	 */
	public void setMobileImage()
	{
		// resetElements hides the image again for the next caller.
		if (UnionSet.isMMBChannel)
		{
			china_mobile_img.setBackgroundResource(R.drawable.china_mobile_img);
			china_mobile_img.setVisibility(View.VISIBLE);
		}
	}

	/** 显示checkBox **/
	public void showCheckBox()
	{
		// The checkbox is looked up by id on every call rather than kept in a field; resetElements
		// hides and unchecks it.
		CheckBox checkBox = (CheckBox) findViewById(R.id.dialog_ck);
		checkBox.setVisibility(View.VISIBLE);
		if (ClientConfig.isOver1920X1080())
		{
			// On screens over 1920x1080 the box is also passed to Common.setCompoundDrawables.
			Common.setCompoundDrawables(checkBox);
		}
	}

	/** 隐藏checkBox **/
	public void hideCheckBox()
	{
		findViewById(R.id.dialog_ck).setVisibility(View.GONE);
	}

	/** checkBox是否选中 **/
	public boolean isCheck()
	{
		CheckBox ck = (CheckBox) findViewById(R.id.dialog_ck);
		return ck.isChecked();
	}

	/**
	 * checkBox设置是否选中
	 * 
	 * @param checked
	 */
	public void setIsSelected(boolean checked)
	{
		CheckBox ck = (CheckBox) findViewById(R.id.dialog_ck);
		ck.setChecked(checked);
	}
}
