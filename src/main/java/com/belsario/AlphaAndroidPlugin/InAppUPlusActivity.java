/*
 * Runs one purchase as a subclass of the store library's activity. onCreate replaces the built-in
 * ids with common.appID and common.productID, picks the server from common.developMode,
 * initializes with mClientListener and opens the purchase dialog. Every callback except the item
 * query finishes the activity through Hide, and only purchase completion sets
 * common.isPurchaseSuccess. An error with result code 1 and status 5 or 15 closes at once; any
 * other error closes after a 10-second timer.
 */
package com.belsario.AlphaAndroidPlugin;

import android.os.Bundle;

import com.feelingk.lguiab.LguIAPLib;
import com.feelingk.lguiab.util.Logger;
import com.feelingk.lguiab.vo.IAPLibSetting;
import com.feelingk.lguiab.vo.ProductItemInfo;
import com.feelingk.lguiab.vo.UseItemInfo;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InAppUPlusActivity extends LguIAPLib
{
	/**
	 * Assigned only by the delayed-close path in lguIABonError.
	 */
	private TimerTask MyTimerCallBack;
	private Timer timer;
	
     /**
      * Built in onCreate and passed both to the init call and to the dialog call.
      */
     private IAPLibSetting setting  = null;
     /**
      * These initial ids are overwritten in onCreate before any use.
      */
     private String mAppID          = "Q01010251864"; // 테스트  
     private String mPID            = "402007607472" ; 
     private boolean serverType     = false;                        // TRUE(상용서버), FALSE(개발자 서버)
   
      
	public void onCreate(Bundle saveInstanceState)
	{
			super.onCreate(saveInstanceState);
			
		     mAppID = common.appID;
		     mPID = common.productID;
		     // Develop mode off gives true, develop mode on gives false.
		     serverType = !common.developMode;
		     
		     setting     = new IAPLibSetting( this, mAppID, null, "0", serverType , mClientListener);                    
		     LguIAPLibInit(setting);
		     // The same settings object goes to the dialog, so it uses the listener and server
		     // chosen above.
		     lguIABpopPurchaseDlg( this, mAppID, mPID, null, null, setting);
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		common.isFinish = true;
	}
	
	private LguIAPLib.OnClientListener mClientListener = new LguIAPLib.OnClientListener(){
          @Override
          public boolean lguIABonItemQueryComplete()
          {
               Logger.i("onItemQueryComplete!!");  

               return true;
          }
          @Override
          public void lguIABonItemPurchaseComplete()
          {
               Logger.i( "onItemPurchaseComplete!!");
               // Success is set before Hide, so isFinish never turns true ahead of the result.
               common.isPurchaseSuccess = true;
               Hide();
          }

          @Override
          public void lguIABonWholeQuery(List<ProductItemInfo> list)
          {
               Logger.i("onWholeQuery!!");
               Hide();
          }

          @Override
          public void lguIABonItemUseQuery(UseItemInfo result) 
          {
        	  Hide();
          }          
          
          
          @Override
          public void lguIABonItemAuthInfo(ProductItemInfo result)
          {
        	  Hide();
          }

          @Override
          public void lguIABonError(int aResultCode, int aStatus)
          {
               String msg = String.format("onError ResultCode=%d Status=%d", aResultCode, aStatus);
               Logger.i(msg);
               // For example, (1, 5) and (1, 15) close immediately, while (1, 3) or (2, 5) close
               // 10000 ms later.
               if( aResultCode == 1 
                    && (aStatus == 5 || aStatus == 15))
               {
                    Hide();
               }
               else
               {
                    // close the purchase screen after a delay
                    MyTimerCallBack = new TimerTask()
                    {
                         public void run() {Hide();}
                    };
                    // Each error on this path creates its own Timer, which runs Hide once on the
                    // timer's thread.
                    timer = new Timer();
                    timer.schedule(MyTimerCallBack, 10000);
               }
          }

          @Override
          public void lguIABonDlgPurchaseCancel()
          {
        	  Hide();
          }

		@Override
		public void lguIABonDlgClick()
		{
        	  Hide();
		}
     };
	
	/**
	 * Sets the completion flag first, then closes; onDestroy sets it again.
	 */
	void Hide()
	{
		common.isFinish = true;
		finish();
	}
}
