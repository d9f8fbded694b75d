/*
 * Starts SaveDataService with an explicit intent for every broadcast delivered to this receiver,
 * whatever the intent's action.
 */
package com.rentedex.hernandez.adaptripfinal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AutoStart extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, SaveDataService.class);
        context.startService(service);
	}

}
