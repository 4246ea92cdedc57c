/*
 * Turns service status broadcasts into ServiceEvent objects and emits them on the events stream of
 * the AppStore passed in. The int extra "key" picks the event kind and the "content" extra carries
 * any payload; a null intent, an unmatched key or an unusable payload emits nothing.
 */
package com.belvetec.ang.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belvetec.ang.dto.ConnectionTestResult;

import java.io.Serializable;
import java.util.List;

import app.core.AppStore;
import app.core.MeasureDelayResult;
import app.core.ServiceEvent;
import app.core.ServiceNotRunning;
import app.core.ServiceRunning;
import app.core.ServiceStartFailed;
import app.core.ServiceStarted;
import app.core.ServiceStopped;
import app.core.StatusCleared;
import app.core.StatusDetail;
import app.core.StatusMessage;
import app.core.StringSearch;
import app.core.StringUtils;
import app.core.TrafficStats;

public final class MainRepository$serviceReceiver$1 extends BroadcastReceiver {
   public final AppStore repository;

   public MainRepository$serviceReceiver$1(AppStore repository) {
      this.repository = repository;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (intent != null) {
         // A missing key reads as 0, which matches no case.
         int key = intent.getIntExtra("key", 0);
         ServiceEvent event = null;
         switch (key) {
            case 11:
               event = ServiceRunning.INSTANCE;
               break;
            case 12:
               event = ServiceNotRunning.INSTANCE;
               break;
            case 31:
               event = ServiceStarted.INSTANCE;
               break;
            case 32:
               // The failure text is passed on as found and may be null.
               event = new ServiceStartFailed(intent.getStringExtra("content"));
               break;
            case 41:
               event = ServiceStopped.INSTANCE;
               break;
            case 61:
               ConnectionTestResult it;
               // API 33 and above use the typed lookup; older releases read the untyped extra and
               // keep it only if it is a ConnectionTestResult, so any other payload gives no
               // event.
               if (Build.VERSION.SDK_INT >= 33) {
                  it = intent.getSerializableExtra("content", ConnectionTestResult.class);
               } else {
                  Serializable extra = intent.getSerializableExtra("content");
                  it = extra instanceof ConnectionTestResult ? (ConnectionTestResult)extra : null;
               }
               if (it != null) {
                  event = new MeasureDelayResult(it);
               }
               break;
            case 62:
               String content = intent.getStringExtra("content");
               if (content == null) {
                  content = "";
               }

               // Four '|'-separated numbers; unparsable parts count as 0
               List parts = StringSearch.split(content, new char[]{'|'}, 6);
               // Example: "10|20|300|400" gives up 10, down 20 and totals 300 and 400;
               // "10|x|300|400" gives down 0; "10|20" has too few parts and emits nothing. Parts
               // after the fourth are never read.
               if (parts.size() >= 4) {
                  Long parsed = StringUtils.toLongOrNull((String)parts.get(0));
                  long up = parsed != null ? parsed : 0L;
                  parsed = StringUtils.toLongOrNull((String)parts.get(1));
                  long down = parsed != null ? parsed : 0L;
                  parsed = StringUtils.toLongOrNull((String)parts.get(2));
                  long uploadTotal = parsed != null ? parsed : 0L;
                  parsed = StringUtils.toLongOrNull((String)parts.get(3));
                  long downloadTotal = parsed != null ? parsed : 0L;
                  event = new TrafficStats(up, down, uploadTotal, downloadTotal);
               }
               break;
            case 72:
               event = StatusCleared.INSTANCE;
               break;
            case 73:
               String message = intent.getStringExtra("content");
               // Null text becomes empty, so StatusMessage always carries a string, unlike
               // StatusDetail below, whose text may stay null.
               if (message == null) {
                  message = "";
               }

               event = new StatusMessage(message);
               break;
            case 74:
               String detail = intent.getStringExtra("content");
               event = new StatusDetail(detail);
         }

         if (event != null) {
            this.repository.events.emit(event);
         }
      }
   }
}
