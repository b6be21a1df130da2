/*
 * Drives the daily prayer wheel screen by pairing button listeners on the view with server replies
 * delivered to BindProcessor. On each attach the processor is bound and protocol 3400 is sent; its
 * 13400 reply fills in remaining tries, the conversion flag and the upgrade flag. Detaching
 * unbinds everything. Spinning sends 3401 and starts MyThread, which re-enables the stop button
 * through a Handler, while the 13401 reply drives the wheel animation. Successful 13403 and 13402
 * replies both re-send 3400, so the view refreshes from server state.
 */
package com.pelmebex.sanguo.view.quest.dailylottery;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;
import org.json.JSONObject;

public class LotteryViewController extends GameViewControllerBase<ILotteryView> {
        /**
         * _bindProcessor is the only IBindable registered with _bindManager. Its isBindValid
         * returns true, so it stays eligible for as long as it is bound.
         */
        private BindProcessor _bindProcessor=new BindProcessor();
        private BindManager _bindManager=new BindManager(_bindProcessor);
        /**
         * Set from the ct field of the 13400 reply; the spin click checks the view's
         * getLotteryTime() instead of this field.
         */
        private int lotteryTime = -1;//初始免费次数为 -1
        private int conversionResult = 0;
        private int upResult = 0 ;
        /**
         * ticks and timerRunning are read and written both by the click listeners and by
         * MyThread's background thread.
         */
        int ticks = 0;
        boolean timerRunning = false;
        public LotteryViewController(ILotteryView viewInterface) {
            super(viewInterface);
        }

        /**
         * Listeners are installed only on the first attach; later attaches only rebind and
         * refresh.
         */
        @Override
        public void onViewFirstAttachedToWindow() {
            super.onViewFirstAttachedToWindow();
            setAllOnClickListener();
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            // Binding happens before the 3400 request is sent, so the 13400 reply has a receiver.
            _bindManager.bindIBindableToData(_bindProcessor);
            _bindManager.bindIBindableToMessage(_bindProcessor);
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3400),
					13400);
        }

        @Override
        public void onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow();
            // After unbinding, server replies no longer reach BindProcessor until the next attach.
            _bindManager.unbindAll();
        }
        //前端定时    点 免费次数或积分领取奖励按钮 时执行
        private Handler handler = new Handler(){
			  public void handleMessage(Message msg) 
			     { 
			      super.handleMessage(msg);
			      getViewInterface().enableEndBtn();// bt状态激活
			     } 
			};
        private void setAllOnClickListener() {
            // 免费次数或积分领取奖励按钮
        	getViewInterface().setBeginBtnOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                	//判断是否打开
                	if(LotteryView.buttonsOpen){
                		// Both wheel buttons share the static buttonsOpen gate: a click closes it and
                		// records server time plus one, and a second click while it is closed only
                		// toasts.
                		LotteryView.onClickTime = GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime()+1;
                		//关闭
                		LotteryView.buttonsOpen = false;
                		// With tries left, the stop button stays disabled until MyThread's first
                		// tick, about one second later. With no tries left, buttonsOpen stays
                		// false here and only the start button background is reset.
                		if(getViewInterface().getLotteryTime()>0){
                			timerRunning = true;
                			ticks = 0;
                			getViewInterface().disableEndBtn();//打开获奖按钮 接口
                			getViewInterface().setEndBtnBackground();//更改领取按钮背景
        					GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3401),
        							0);              				
        					new Thread(new MyThread()).start();//线程 控制 领取按钮 点击时长
        	        	}
				        else{
				        	ToastMgr.getInstance().showToast("您的祈福次数已用完!");
				        	getViewInterface().setBeginBtnBackground();//更改开始按钮背景
				        } 
                	}else{  
                		ToastMgr.getInstance().showToast("点击太快，请稍候!");
                	}
                }
        	});
        	//领取奖励按钮
        	getViewInterface().setEndBtnOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(LotteryView.buttonsOpen){
						LotteryView.onClickTime = GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime()+1;
						LotteryView.buttonsOpen =false;
	                	// Clearing timerRunning lets a running MyThread exit after its current
	                	// one-second sleep.
	                	timerRunning = false;
	                	ticks = 0;	
	                	getViewInterface().stopAnimation();   	                	
						getViewInterface().setBeginBtnBackground();
					}else{
						ToastMgr.getInstance().showToast("点击太快，请稍候!");
					}		
				}
			});
        	//转换奖励种类按钮
        	getViewInterface().setConversionBtnOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Two separate checks: below level 106 only a toast is shown. At 106 or above,
					// the dialog also needs game step 16000 or more.
					int level = GameModel.getInstance().getModelDataRoot()
							.getPlayerInfoData().getLevel();
					if(level<106){ 
						ToastMgr.getInstance().showToast("需要等级达到106级才可以转换奖励种类");
					}
					if(level>=106){
						if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep()>=16000){
							getViewInterface().showConversionDialog();//创建 对话框
						}else{
							ToastMgr.getInstance().showToast("需要通关山越势力才可以转换奖励种类！");
						}
					}
				}
			});
        	//升级奖励按钮
        	getViewInterface().setUpBtnOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// upResult comes from the iu field of the last 13400 reply. A value of 0
					// allows the upgrade dialog, and any other value blocks it with a toast.
					if(upResult == 0){
        				getViewInterface().showUpgradeDialog();//创建 对话框
        			}else{
        				ToastMgr.getInstance().showToast("$奖励已升级，无法再次提升！$"); 
        			}
				}
			});
        }
	    /**
	     * Ticks once a second while timerRunning holds: the first tick posts to the handler, and the
	     * second clears timerRunning and resets ticks, so the thread ends after about two seconds.
	     */
	    public class MyThread implements Runnable {  
	        public void run() {  
	            while (timerRunning) {  
	                try {
	                    Thread.sleep(1000);  // 线程休眠1秒  
	                    ticks++;  
	                    if (ticks == 1) { 
	                    	Message message =handler.obtainMessage();
	                    	handler.sendMessage(message);
	                    }  
	                    if (ticks == 2) {  
	                    	timerRunning = false;
	                    	ticks = 0;
	                    } 
	                } catch (InterruptedException e) {
	                	e.printStackTrace();
	                }  
	            }  
	        }  
	    }
        private class BindProcessor implements IBindable {

               @Override
               public boolean isBindValid() {

                      return true;
               }
               @BindToMessage(13400)
	    			public void receive_wheel_update_req(Message msg){
            		   //获取消息的内容
		    			JSONArray ja=(JSONArray) msg.obj;
		    			if(Log.enable)
			    			Log.i("lottery","收到消息13400");
			    			// Only a zero status in element 0 updates state; element 1 then
			    			// carries the ct, ic and iu fields.
			    			if (ja.optInt(0) == 0) {
			    				JSONObject object = ja.optJSONObject(1);
			    				lotteryTime = object.optInt("ct");
			    				conversionResult = object.optInt("ic");
			    				upResult = object.optInt("iu");
			    				getViewInterface().setConversionResult(conversionResult);
			    				// The upgrade state is passed together with the conversion result,
			    				// so setConversionResult is called first to keep both views
			    				// consistent.
			    				getViewInterface().setUpResult(upResult,conversionResult);
			    				// initLotteryTime runs after both flags have been applied to the
			    				// view.
			    				getViewInterface().initLotteryTime(lotteryTime);
			    				
			    			}
	    				}
               
               @BindToMessage(13401)
 	   			public void receive_wheel_reward_req(Message msg){

 	   			JSONArray ja = (JSONArray)msg.obj;

 	   			
 	   			// The reply is [status, wheel index, reward amount, critical flag]. All three
 	   			// values are stored in the outer fields before the status is checked.
 	   			int result = ja.optInt(0);
 	   			index = ja.optInt(1);
 	   			

 	   			rewardNum = ja.optInt(2);
 	   			
 	   			isCritical = ja.optBoolean(3);
 	   			if(0 == result){
 	   				
 	   			// The wheel rotation and the stop marker both use the same index, so they land on
 	   			// the same slot.
 	   			getViewInterface().setRotateEffect(index, rewardNum, isCritical);	   			
 	   			getViewInterface().setAnimDownTag(index);
 	   			}
 	   			else{
 	   				ToastMgr.getInstance().showToast("祈福失败,非法操作");
 	   			}
 	   		}
              
               @BindToMessage(13403)
 	   			public void receive_wheel_change_reward_req(Message msg){
            	   //获取消息的内容
	   			JSONArray ja=(JSONArray) msg.obj;
	   			if(Log.enable)
		   			Log.i("lottery","收到消息13401");
	   				// A zero status triggers a fresh 3400 request, whose 13400 reply refreshes the
	   				// tries and both flags; any other status only shows a toast.
	   				if (ja.optInt(0) == 0) {
	   					GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3400),
	   							0);
	   				} else {
	   					ToastMgr.getInstance().showToast("非法操作!");
	   				}
   				}
               
               @BindToMessage(13402)
	   			public void receive_wheel_upgrade_req(Message msg){
        	   //获取消息的内容
		   			JSONArray ja=(JSONArray) msg.obj;
		   			if(Log.enable)
			   			Log.i("lottery","收到消息13402");
		   			int upgraderesult = ja.optInt(0);
		   			// Same refresh path as the 13403 reply: success re-requests the wheel state
		   			// instead of updating fields directly.
		   			if(upgraderesult == 0){
		   				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3400),
	   							0);
		   			}else{
		   				ToastMgr.getInstance().showToast("非法操作!");
		   			}
   				}
       }
       /**
        * These hold the last 13401 reply's wheel index, amount and critical flag. Each reply
        * overwrites them, even when its status is non-zero.
        */
       int index;
       int rewardNum;
       boolean isCritical;

}
