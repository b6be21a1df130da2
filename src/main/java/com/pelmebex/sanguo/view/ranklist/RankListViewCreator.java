package com.pelmebex.sanguo.view.ranklist;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;

/**
 * Opens the recharge ranking (event 19 of the activity panel) in the main window.
 */
public class RankListViewCreator implements IBindable {

	@Override
	public boolean isBindValid() {
		return true;
	}

	@BindToMessage(-6700)
	public void showRankList(Message msg) {
		// A new view each time, replacing the main window. It is inflated without a parent.
		GameMain.getInstance().getGameStage().setMainWindow(
				GameMain.getInstance().getActivity().getLayoutInflater().inflate(R.layout.recharge_ranklist, null), true);
	}
}
