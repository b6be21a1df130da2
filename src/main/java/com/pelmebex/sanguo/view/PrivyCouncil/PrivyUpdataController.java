/*
 * Controls the privy council upgrade view. On each attach it binds its processor and requests
 * 8801, whose reply 18801 is parsed with Gson into a council model for the view; detaching
 * unbinds. The upgrade reply 18802 shows a toast on success and then repeats the 8801 request so
 * the view is refreshed. Otherwise it shows a failure toast.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

/**
* <枢密院升级>
*/
public class PrivyUpdataController extends GameViewControllerBase<IPrivyUpdataView> {
    private BindProcessor _bindProcessor = new BindProcessor();

    private BindManager _bindManager = new BindManager(_bindProcessor);

    public PrivyUpdataController(IPrivyUpdataView viewInterface) {
		super(viewInterface);
	}

    @Override
    public void onViewFirstAttachedToWindow() {
        super.onViewFirstAttachedToWindow();
    }

    @Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
        // Bound before sending, so the 18801 reply is handled.
        _bindManager.bindIBindableToData(_bindProcessor);
        _bindManager.bindIBindableToMessage(_bindProcessor);

        GameMain.getInstance().sendMsgToServer(
                ProtocolDefine.makeProtocolMsg(8801),
                18801);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
        _bindManager.unbindAll();
	}

    private class BindProcessor implements IBindable
    {
        @Override
        public boolean isBindValid()
        {
            return true;
        }

        @BindToMessage(18801)
        public void receiver_all_resource_info_resp(Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            // The -1 default makes a missing code a failure, which is ignored without a message.
            int result = ja.optInt(0, -1);
            if (result == 0) {
                String json = ja.optJSONObject(1).toString();
                ProvyCouncilModel data = AssetsFileLoader.getInstance().getGson().fromJson(json, ProvyCouncilModel.class);

                getViewInterface().updateData(data);
            }
        }

        @BindToMessage(18802)
        public void receiver_privy_council_upgrade_department_resp(Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            // With no default given, a missing result code reads as 0 and is taken as success.
            int result = ja.optInt(0);
            if (result == 0) {
                getViewInterface().showUpgradeToast();
                // Level, costs and holdings changed: ask for them again.
                GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8801), 18801);
            } else {
                ToastMgr.getInstance().showToast("升级失败");
            }
        }

    }
}
