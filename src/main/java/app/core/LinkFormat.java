package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

/** A share-link format: reads one link of its scheme into a new profile. */
public interface LinkFormat {
    /** The profile the link holds, or null when the link lacks what the format needs. */
    ProfileItem parse(String link) throws Exception;
}
