package app.core

import android.content.Context
import com.belvetec.ang.dto.entities.ProfileItem

/** Hears each address an import scan probed: its result, the probes done so far, and its index. */
interface ImportListener2 {
    fun onProfileImported(profile: ImportedProfile, count: Int, index: Int)
}

/** The probes done so far, shared by one import scan's tasks. */
class ImportState {
    @JvmField var count: Int = 0
}

/** testProfile where the guid, profile or address may be missing: then a failed result for the address. */
suspend fun CloudflareScanner.testProfile(context: Context, guid: String?, profile: ProfileItem?, address: String?): ImportedProfile =
    if (guid == null || profile == null || address == null) ImportedProfile(address.orEmpty())
    else testProfile(context, guid, profile, address)
