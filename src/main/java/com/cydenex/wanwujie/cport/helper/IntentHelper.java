/*
 * Starts an activity by class with a bare explicit intent that has no extras and no flags.
 */
package com.cydenex.wanwujie.cport.helper;

import android.content.Context;
import android.content.Intent;

/**
 * Starts screens by class.
 */
public final class IntentHelper
{

    public static void startActivity(Context context, Class<?> cls)
    {
        context.startActivity(new Intent(context, cls));
    }
}
