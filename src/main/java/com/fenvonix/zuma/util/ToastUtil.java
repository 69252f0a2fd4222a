/*
 * Shows a centered toast built from a custom layout. Every public method ends in toastOnUIThread.
 * On the main thread it calls crearToast directly; on any other thread it posts crearToast to the
 * main looper, because a Toast needs a thread with a Looper.
 */
package com.fenvonix.zuma.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
	
	public static void toastOnUIThread(final Activity context, final String pText, final int pDuration) {
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			//当输入的线程为主线程时，直接提示!
			crearToast(context, pText, pDuration);
		} else {
			// A Handler on the main looper runs the Runnable later on the UI thread, so this call
			// returns before the toast appears.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					crearToast(context, pText, pDuration);
				}
			});
		}
	}
	
	public static void showLongToast(final Activity context, int text){
		toastOnUIThread(context, context.getResources().getString(text), Toast.LENGTH_LONG);
	}
	public static void showShortToast(final Activity context, String text){
		toastOnUIThread(context, text, Toast.LENGTH_SHORT);
	}
	public static void showLongToast(final Activity context, String text){
		toastOnUIThread(context, text, Toast.LENGTH_LONG);
	}
    /**
     * The layout and view ids are looked up by resource name at run time, not through generated R
     * constants.
     */
    private static void crearToast(final Activity context, String text, int pDuration){
		// Layout文件  
        LayoutInflater inflater = context.getLayoutInflater(); 
        //通过名称获取
		View layout = inflater.inflate(  
		        context.getResources().getIdentifier("toast_layout", "layout", context.getPackageName()),  
		        (ViewGroup)context.findViewById(context.getResources().getIdentifier("myToast", "id", context.getPackageName())));  
		//设置文本框  
		TextView mToastText = (TextView) layout.findViewById(context.getResources().getIdentifier("toast_view", "id", context.getPackageName()));  
		mToastText.setText(text);
		//设置toast
		Toast toast = new Toast(context.getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0); 
		toast.setDuration(pDuration);  
		toast.setView(layout);  
		// setTextSize with a single float uses scaled pixels. The size is set before show is
		// called.
		mToastText.setTextSize(15);
		
		toast.show();
    }
}
