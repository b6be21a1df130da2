/*
 * Opens a page window as the main window, holding the single activity card, when the entrance is
 * clicked. While the view is attached, it listens to the game step data so the view can recompute
 * whether the entrance shows. Binding starts again on every attach, and all bindings are dropped
 * on every detach.
 */
package com.pelmebex.sanguo.view.active;

import android.view.View;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * The activity entrance: a click opens the activity page; a change of the game step shows or hides
 * the entrance again.
 */
public class ActiveEntranceViewController extends GameViewControllerBase<IActiveEntranceView> {

	/**
	 * The processor and its manager live as long as the controller, so each new attach binds the
	 * same processor again.
	 */
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);

	public ActiveEntranceViewController(IActiveEntranceView viewInterface) {
		super(viewInterface);
		viewInterface.onClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
				pageCard.addCard("活跃奖励", R.layout.active);
				// The card was added without an id of its own, so its layout id is also its card
				// id.
				pageCard.selectCard(R.layout.active);
				GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
			}
		});
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		_bindManager.bindIBindableToData(_bindProcessor);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		_bindManager.unbindAll();
	}

	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}

		@BindToData("pi.gs")
		public void gameStepChanged(Object oldValue, Object newValue, Object[] locateKeys) {
			getViewInterface().updateVisibility();
		}
	}
}
