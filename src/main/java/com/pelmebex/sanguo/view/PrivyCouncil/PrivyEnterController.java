/*
 * Controls the privy council entry view. Each time the view attaches, the nested processor is
 * bound to data and server messages and request 8804 is sent; detaching unbinds everything.
 * Replies arrive as JSON arrays whose first element is a result code, with 0 meaning success. The
 * department reply is parsed with Gson and pushed to the view, while the open, auto-dispatch and
 * retreat replies only show a toast.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

/**
 * <进入枢密院>
 */
public class PrivyEnterController extends GameViewControllerBase<IPrivyEnterView> {
    private BindProcessor _bindProcessor = new BindProcessor();

    private BindManager _bindManager = new BindManager(_bindProcessor);

    public PrivyEnterController(IPrivyEnterView viewInterface) {
        super(viewInterface);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Binding happens before the request is sent, so the 18804 reply has a handler when it
        // arrives.
        _bindManager.bindIBindableToData(_bindProcessor);
        _bindManager.bindIBindableToMessage(_bindProcessor);

        GameMain.getInstance().sendMsgToServer(
                ProtocolDefine.makeProtocolMsg(8804),
                18804);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Unbinding on detach stops replies reaching a view that is off screen; the next attach
        // binds again and requests the data again.
        _bindManager.unbindAll();
    }

    @Override
    public void onViewFirstAttachedToWindow() {
        super.onViewFirstAttachedToWindow();
    }

    private class BindProcessor implements IBindable {
        @Override
        public boolean isBindValid() {
            // Always valid, so bindings last until unbindAll.
            return true;
        }

        @BindToMessage(18804)
        public void receiver_privy_council_update_departments_info_resp(Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            // A missing result code defaults to -1 and is treated as failure; failures are ignored
            // without a message.
            int result = ja.optInt(0, -1);
            if (result == 0) {
                String json = ja.optJSONObject(1).toString();
                ProvyDepartmentModel data = AssetsFileLoader.getInstance().getGson().fromJson(json, ProvyDepartmentModel.class);
                // The same element 1 object is both converted to the model and searched for its
                // "gh" object, which is passed alongside it.
                getViewInterface().updateData(data, ja.optJSONObject(1).optJSONObject("gh"));
            }
        }

        /**
         * 开启职位回复
         */
        @BindToMessage(18808)
        public void receiver_privy_council_open_department_position_resp(Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            int result = ja.optInt(0, -1);
            if (result == 0) {
                ToastMgr.getInstance().showToast("开启成功");
            }
        }

        /**
         * 自动派遣武将协防回复
         */
        @BindToMessage(18807)
        public void receiver_privy_council_auto_dispatch_garrison_resp(Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            // Here no default is given, so a missing result code reads as 0 and counts as success.
            int result = ja.optInt(0);
            if (result == 0) {
                ToastMgr.getInstance().showToast("一键驻将成功！");
            }
        }

        /**
         * 全部撤离武将回复
         */
        @BindToMessage(18806)
        public void receiver_privy_council_retreat_all_garrison_resp(Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            int result = ja.optInt(0, -1);
            if (result == 0) {
                ToastMgr.getInstance().showToast("所有驻守武将撤离成功！");
            }
        }
    }
}
