package com.fenvonix.zuma.pay.mm;

import com.kk.entity.group.EntityGroup;
import com.kk.ui.activity.GameActivity;
import com.fenvonix.zuma.pay.IPayConstant;
import com.fenvonix.zuma.pay.Vo_Pay;
import com.fenvonix.zuma.pay.dialog.FuHuoDialog;
import com.fenvonix.zuma.pay.dialog.PauseDialog;
import com.fenvonix.zuma.pay.dialog.PayDialog;
import com.fenvonix.zuma.sevenday.SevenDaysDialog;

import java.util.HashMap;
import java.util.Map;

public class MMSDK implements IPayConstant{
	private GameActivity activity;
	private static MMSDK instance;
	public static HashMap<String, Vo_Pay> mVoPayMap = new HashMap<String, Vo_Pay>();
	private static PayDialog mPayDialog = null;
	public static boolean isSdkInitFinish = false;
	
	/** 计费点配置表 */
	Map<String, String> mPayCodeMap = new HashMap<String, String>(); 
	
	private MMSDK(){
		
	}
	
	public static MMSDK getInstance(){
		if(instance == null){
			instance = new MMSDK();
		}
		return instance;
	}
	
	public void initSDK(GameActivity pActivity){
		mPayCodeMap = TxtConfigurationUtil.readTxtConfiguration(pActivity, "mm.info");
		activity = pActivity;
		initVoPayMap();
	}
	
	private void initVoPayMap(){
		putVoPayMap(new Vo_Pay("101", mPayCodeMap.get("101_price")));
		putVoPayMap(new Vo_Pay("201", mPayCodeMap.get("201_price")));
		putVoPayMap(new Vo_Pay("202", mPayCodeMap.get("202_price")));
		putVoPayMap(new Vo_Pay("203", mPayCodeMap.get("203_price")));
		putVoPayMap(new Vo_Pay("204", mPayCodeMap.get("204_price")));
		putVoPayMap(new Vo_Pay("301", mPayCodeMap.get("301_price")));
	}
	
	
	private void putVoPayMap(Vo_Pay pVoPay){
		mVoPayMap.put(pVoPay.getProductId(), pVoPay);
	}
	
	public void showPayDialog(EntityGroup pParent, String pProductId){
		Vo_Pay vo_Pay = mVoPayMap.get(pProductId);
		if(pProductId.equals("101")){
			mPayDialog = new FuHuoDialog(pParent, vo_Pay);
		}else if(pProductId.equals("201") || pProductId.equals("202") 
				|| pProductId.equals("203")){
			// 这些计费点不创建新的对话框; nor do they show the last one again
			return;
		}else if(pProductId.equals("204")){
			mPayDialog = new PauseDialog(pParent, vo_Pay);
		}else if(pProductId.equals("301")){
			mPayDialog = new SevenDaysDialog(pParent, vo_Pay);
		}
		
		if(mPayDialog != null){
			mPayDialog.show();
		}
	}
	
	public boolean isPayDialogShow(){
		if(mPayDialog != null){
			return mPayDialog.isShowing();
		}
		return false;
	}
	
	public void buy(String propId, MMSDKCallBack callBack){
		callBack.paySuccess("0");
	}
	
	public void onDestroy(){
		mVoPayMap = null;
		mPayDialog = null;
		isSdkInitFinish = false;
		
		instance = null;
	}
	

	public interface MMSDKCallBack {
		public void paySuccess(String pCode);
		
		public void payFailed(String pCode);
	}

	
}
