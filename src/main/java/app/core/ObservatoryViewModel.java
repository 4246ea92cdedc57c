/*
 * View model that checks a user-entered duration against PendingList.durationPattern after
 * trimming it.
 */
package app.core;

import android.app.Application;

import com.quietstorm.ng.R;

public final class ObservatoryViewModel extends BaseViewModel {
   public ObservatoryViewModel(Application app) {
      super(app);
   }

   public final String parseDuration(String duration) {
      // The trimmed text is both what gets matched and what gets returned. A mismatch shows a
      // toast and returns null, so callers must handle null.
      duration = StringUtils.trim(duration).toString();
      if (PendingList.durationPattern.matches(duration)) {
         return duration;
      } else {
         this.showToast(R.string.toast_invalid_observatory_duration);
         return null;
      }
   }
}
