/*
 * Returns an application-level Context matched to the caller's device id and attribution tag. One
 * context per combination is cached in a static map guarded by LOCK. The map holds weak
 * references, so a cached context can be collected and is then rebuilt on the next call with the
 * same key.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class ContextCache
{
    public static final Object LOCK;
    public static final HashMap<String, WeakReference<Context>> contexts = new HashMap<String, WeakReference<Context>>();

    static
    {
        LOCK = new Object();
    }

    public static Context getCachedContext(Context context)
    {
        String tag = null;

        Context applicationContext = context.getApplicationContext();
        int hashCode = context.getApplicationContext().hashCode();

        // Before API 34 the device id stays 0, and before API 30 the tag stays null, which the
        // format writes as null. For example, hash 1234 with neither gives the key 1234-0-null.
        int deviceId = 0;
        if (Build.VERSION.SDK_INT >= 34)
        {
            deviceId = DeviceContexts.getDeviceId(context);
        }

        if (Build.VERSION.SDK_INT >= 30)
        {
            tag = AttributionContexts.getAttributionTag(context);
        }

        // Cache key: application context hash, device id and attribution tag.
        String key = String.format("%d-%d-%s", Integer.valueOf(hashCode), Integer.valueOf(deviceId), tag);

        synchronized(LOCK)
        {
            Context cached = null;
            WeakReference<Context> weakCache = contexts.get(key);
            if(weakCache != null)
            {
                Context referent = weakCache.get();
                if (referent != null)
                {
                    cached = referent;
                }
                else
                {
                    // A cleared reference leaves a stale entry; it is removed so that a fresh
                    // context is built below.
                    contexts.remove(key);
                }
            }

            if(cached == null)
            {
                if (Build.VERSION.SDK_INT >= 34)
                {
                    applicationContext = DeviceContexts.createDeviceContext(applicationContext, DeviceContexts.getDeviceId(context));
                }

                if(Build.VERSION.SDK_INT >= 30)
                {
                    String processName_1 = AttributionContexts.getAttributionTag(context);
                    String processName_2 = AttributionContexts.getAttributionTag(applicationContext);
                    // An attribution context is created only when the tags differ, so the result
                    // carries the caller's tag.
                    if(!Objects.equals(processName_1,processName_2))
                    {
                        applicationContext = AttributionContexts.createAttributionContext(applicationContext, processName_1);
                    }
                }

                // The key is still based on the plain application context's hash, not on the
                // derived context stored here.
                contexts.put(key,new WeakReference<>(applicationContext));
                return applicationContext;
            }
            else
            {
                return cached;
            }
        }

    }
}
