package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.belvetec.ang.AngApplication;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.SubscriptionCache;
import com.belvetec.ang.dto.entities.SubscriptionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Stored profiles and subscriptions outlive the process: a second Application start reads them from the files. */
@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {
    /** Starts a second Application on the first one's files, as a new process would. */
    private static void restartApp() throws Exception {
        AngApplication first = ApplicationProvider.getApplicationContext();
        AngApplication second = new AngApplication();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(second, first.getBaseContext());
        second.onCreate();
    }

    @Test
    public void savedProfileAndSubscriptionAreReadAfterRestart() throws Exception {
        // The server form saves through StorageManager.saveServerConfig, the subscription form
        // through StorageManager.saveSubscription (DispatchFunction).
        ProfileItem item = ProfileItem.create(ConfigType.VLESS);
        item.setRemarks("edge");
        item.setServer("example.com");
        item.setServerPort("443");
        String guid = StorageManager.saveServerConfig(item, "");
        SubscriptionItem sub = new SubscriptionItem("Mine", "https://sub.example/list", true, 0L, 0L, false, 0L, null, null, null, false, null, null, 8184, null);
        String subId = StorageManager.saveSubscription("", sub);

        restartApp();

        // ServerActivity and VpnConnector read the profile back; ProfileSyncJob the subscriptions.
        assertEquals(item, MmkvManager.findProfile(guid));
        assertEquals(guid, MmkvManager.getSelectedServer());
        SubscriptionCache read = null;
        for (SubscriptionCache cache : MmkvManager.getSubscriptionCaches()) {
            if (cache.getGuid().equals(subId)) read = cache;
        }
        assertEquals("https://sub.example/list", read.getSubscription().getUrl());
        assertEquals(sub, read.getSubscription());
    }

    @Test
    public void deletedSubscriptionTakesItsProfilesAlong() throws Exception {
        SubscriptionItem sub = new SubscriptionItem("Mine", "https://sub.example/list", true, 0L, 0L, false, 0L, null, null, null, false, null, null, 8184, null);
        String subId = StorageManager.saveSubscription("", sub);
        ProfileItem item = ProfileItem.create(ConfigType.TROJAN);
        item.setSubscriptionId(subId);
        String guid = StorageManager.saveServerConfig(item, "");

        MmkvManager.deleteSubscription(subId);
        restartApp();

        assertNull(MmkvManager.getSubscription(subId));
        assertNull(MmkvManager.findProfile(guid));
        assertEquals(0, MmkvManager.getAllGuids().size());
        assertNull(MmkvManager.getSelectedServer());
    }
}
