/*
 * Shows the activity-reward entrance: a flash image plus two text labels with the same text, one
 * styled as a thick dark copy of the other. onFinishInflate finds and styles the children through
 * setupViews, then passes this view to a new ActiveEntranceViewController. The IActiveEntranceView
 * methods are the entry points for showing or hiding the flash, hiding the whole entrance, setting
 * the click listener and re-checking visibility. Visibility depends on the player's game step read
 * from GameModel: below 1000, the view and both labels are set GONE.
 */
package com.pelmebex.sanguo.view.active;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.GameViewBase;

public class ActiveEntranceView  extends GameViewBase<IActiveEntranceView> implements IActiveEntranceView {
	/**
	 * Holds the flash image, whose background is the animation kept in animationDrawable;
	 * setupViews and updateVisibility both reassign these two fields.
	 */
	private ImageView _ivFlash = null;
	private AnimationDrawable animationDrawable = null;
	private TextView player_activeEntranceName,player_activeEntranceNameBack;
	
	public ActiveEntranceView(Context context){
		super(context);
	}
	
	public ActiveEntranceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActiveEntranceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// setupViews runs before the controller is created, so the child references are already
		// set when the controller receives this view.
		setupViews();
		
		setController(new ActiveEntranceViewController(this));
	}
	
	@Override
	public void onDetachedFromWindow(){
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onAttachedToWindow(){
		super.onAttachedToWindow();
	}

	@Override
	public void showFlash() {
		// Runs on the view's message queue. From INVISIBLE, a call only reveals the flash; the
		// animation starts on a later call once the flash is not INVISIBLE, which includes when it
		// is GONE.
		_ivFlash.post(new Runnable() {
			@Override
			public void run() {
				if (_ivFlash.getVisibility() == View.INVISIBLE) {
					_ivFlash.setVisibility(View.VISIBLE);
				} else {
					animationDrawable.start();
				}
			}
		});
	}

	@Override
	public void hideFlash() {
		// Uses INVISIBLE rather than GONE, so the next showFlash takes the reveal branch instead
		// of starting the animation.
		_ivFlash.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void hide() {
		setVisibility(View.GONE);
		// The labels are set GONE as well, and updateVisibility never makes them visible again.
		player_activeEntranceName.setVisibility(View.GONE);
		player_activeEntranceNameBack.setVisibility(View.GONE);
	}

	@Override
	public void onClickListener(View.OnClickListener l) {
		 setOnClickListener(l);
	}
	
	private void setupViews() {
		_ivFlash = (ImageView) findViewById(R.id.activeEntrance_ivFlash);
		_ivFlash.setBackgroundResource(R.drawable.active_entrance_flash);
		animationDrawable = (AnimationDrawable) _ivFlash.getBackground();
		
		player_activeEntranceName = (TextView)findViewById(R.id.player_activeEntranceName);
		player_activeEntranceNameBack = (TextView)findViewById(R.id.player_activeEntranceNameBack);
		player_activeEntranceName.setText("活跃奖励");
		player_activeEntranceNameBack.setText("活跃奖励");
		// The last applicable rule sets the text size: 15 px by default, 10 sp in high-definition
		// mode, and 10 px when Common.getTypes() returns 1, which overrides the high-definition
		// size.
		player_activeEntranceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
		player_activeEntranceNameBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
		if (ClientConfig.isHighDefinitionMode()) {
			player_activeEntranceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			player_activeEntranceNameBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
		
		if(Common.getTypes()==1){
			player_activeEntranceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
			player_activeEntranceNameBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
		}
		
		player_activeEntranceName.setTextColor(Color.parseColor("#ffe953"));
		player_activeEntranceNameBack.setTextColor(Color.parseColor("#452512"));
		// The back label gets a dark colour, a stroke width of 3, fill-and-stroke and fake bold,
		// so its glyphs are drawn thicker than those of the yellow front label.
		player_activeEntranceNameBack.getPaint().setStrokeWidth(3);        //加粗
		player_activeEntranceNameBack.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);		
		player_activeEntranceNameBack.getPaint().setFakeBoldText(true);
		
		int gameStep = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep();
		if(gameStep >= 1000){
			setVisibility(View.VISIBLE);
		}else{
			setVisibility(View.GONE);
			player_activeEntranceName.setVisibility(View.GONE);
			player_activeEntranceNameBack.setVisibility(View.GONE);
		}         
	}

	@Override
	public void updateVisibility() {

		// Repeats the lookups and styling from setupViews; setting the background again replaces
		// the drawable held in animationDrawable, so a later showFlash starts the new one.
		_ivFlash = (ImageView) findViewById(R.id.activeEntrance_ivFlash);
		_ivFlash.setBackgroundResource(R.drawable.active_entrance_flash);
		animationDrawable = (AnimationDrawable) _ivFlash.getBackground();
		
		player_activeEntranceName = (TextView)findViewById(R.id.player_activeEntranceName);
		player_activeEntranceNameBack = (TextView)findViewById(R.id.player_activeEntranceNameBack);
		player_activeEntranceName.setText("活跃奖励");
		player_activeEntranceNameBack.setText("活跃奖励");
		player_activeEntranceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
		player_activeEntranceNameBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
		if (ClientConfig.isHighDefinitionMode()) {
			player_activeEntranceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			player_activeEntranceNameBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
		
		if(Common.getTypes()==1){
			player_activeEntranceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
			player_activeEntranceNameBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
		}
		
		player_activeEntranceName.setTextColor(Color.parseColor("#ffe953"));
		player_activeEntranceNameBack.setTextColor(Color.parseColor("#452512"));
		player_activeEntranceNameBack.getPaint().setStrokeWidth(3);        //加粗
		player_activeEntranceNameBack.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);		
		player_activeEntranceNameBack.getPaint().setFakeBoldText(true);
		
		int gameStep = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep();
		if(gameStep >= 1000){
			// Unlike setupViews, this leaves a view that is already GONE (for example after hide)
			// GONE; only VISIBLE or INVISIBLE become VISIBLE. Example: a game step of 1500 after
			// hide leaves the entrance hidden.
			if(getVisibility()!= View.GONE){
				setVisibility(View.VISIBLE);
			}
		}else{
			setVisibility(View.GONE);
			player_activeEntranceName.setVisibility(View.GONE);
			player_activeEntranceNameBack.setVisibility(View.GONE);
		}         
	}

	
}
